/*
 * Searches for a user by a typed number or phone keyword, sending it with the session token to the
 * friend-search endpoint. The search runs when the keyboard sends search or done, or when Enter is
 * pressed. If the reply succeeds and holds at least one user, the first match's profile opens in
 * UserInfoActivity. Otherwise a toast shows the server message, a not-found notice or a network
 * error.
 */
package com.veltera.im.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.hjq.bar.OnTitleBarListener;
import com.misarex.asynchttp.APIUrls;
import com.misarex.callbacks.StringCallback;
import com.misarex.utils.OkHttpUtils;
import com.veltera.im.utils.CommonUtil;
import com.veltera.im.utils.ToastUtils;
import com.veltera.im.R;
import com.veltera.im.activity.base.FitterBaseActivity;
import com.veltera.im.application.ImApplication;
import com.veltera.im.databinding.ActivityAddFriendLayoutBinding;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Call;

/**
 * 添加好友：按号码/手机号搜索用户，找到后打开其资料页
 */
public class AddFriendActivity extends FitterBaseActivity {

    private ActivityAddFriendLayoutBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = getViewData(this, R.layout.activity_add_friend_layout);
        // Binds the logged-in user from ImApplication to the layout. The same object later
        // supplies the token for the search, so it must be set before this screen opens.
        mBinding.setUserinfo(ImApplication.userInfo);
        mBinding.titlebar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {
            }

            @Override
            public void onRightClick(View v) {
            }
        });
        mBinding.searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts IME search or done, and also a raw Enter key. The event can be null when
                // the action comes from the IME, so it is null-checked before its key code is
                // read.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE
                        || event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    // Leading and trailing spaces are trimmed before searching. Returning true
                    // consumes the action so the editor does nothing further with it.
                    search(v.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });
    }

    private void search(String keyword) {
        // A blank keyword stops here with a toast, and no request is made.
        if (CommonUtil.isBlank(keyword)) {
            ToastUtils.show("请输入号码或手机号");
            return;
        }
        OkHttpUtils.post().url(APIUrls.URL_POST_FRIENDS_SEARCH_FRIENDS)
                .addParams("token", ImApplication.userInfo.getToken())
                .addParams("keyword", keyword)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.show("网络错误");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject json = new JSONObject(response);
                            JSONArray users = json.optJSONArray("data");
                            // The server failure is checked before the result count. Example:
                            // {"success":true,"data":[]} gives "该用户不存在". Because getBoolean is
                            // used, a reply without "success" throws and goes to the catch.
                            if (!json.getBoolean("success")) {
                                ToastUtils.show(json.optString("msg"));
                            } else if (users == null || users.length() == 0) {
                                ToastUtils.show("该用户不存在");
                            } else {
                                Intent intent = new Intent(AddFriendActivity.this, UserInfoActivity.class);
                                Bundle bundle = new Bundle();
                                // Only the first returned user is opened, even when several match.
                                // Its "id" is passed as "friendId".
                                bundle.putString("friendId", users.getJSONObject(0).getString("id"));
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                        } catch (JSONException e) {
                            // A malformed reply is only logged, and the user sees no message.
                            e.printStackTrace();
                        }
                    }
                });
    }
}
