/*
 * Finds registered users among the device's phone contacts and lets the user open a profile or
 * send a friend request. Once READ_CONTACTS is granted, each contact number is reduced to digits
 * and the numbers are joined with commas, then posted with the session token. Returned users get
 * initial letters and are sorted into mAll, which the current search keyword copies into mShown,
 * the list the adapter shows. Typing re-runs the filter over mAll without a new request, and a
 * successful friend request posts a sticky "更新好友" event.
 */
package com.veltera.im.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.misarex.SendRequest;
import com.misarex.asynchttp.APIUrls;
import com.misarex.callbacks.StringCallback;
import com.misarex.utils.OkHttpUtils;
import com.veltera.baseim.model.UniteUpdateDataModel;
import com.veltera.baseim.model.UserInfo;
import com.veltera.im.Adapter.PhoneContactsAdpter;
import com.veltera.im.CustomEvents.ItemClickListener;
import com.veltera.im.R;
import com.veltera.im.activity.base.FitterBaseActivity;
import com.veltera.im.application.ImApplication;
import com.veltera.im.databinding.ActivityAddPhoneContactsBinding;
import com.veltera.im.utils.CommonUtil;
import com.veltera.im.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;

/**
 * 手机联系人：通讯录中的号码与服务器匹配出的用户，可查看资料或添加好友
 */
public class PhoneContactsActivity extends FitterBaseActivity implements View.OnClickListener {

    private static final int REQUEST_CONTACTS = 100;

    private ActivityAddPhoneContactsBinding mBinding;
    private PhoneContactsAdpter mAdapter;
    /**
     * Full matched list from the last server response; mShown is always rebuilt from it by filter.
     */
    private final List<UserInfo> mAll = new ArrayList<>();
    /**
     * The adapter holds this same list instance, so it is only cleared and refilled, never
     * replaced, and each refill must be followed by notifyDataSetChanged.
     */
    private final List<UserInfo> mShown = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = getViewData(this, R.layout.activity_add_phone_contacts);
        mBinding.back.setOnClickListener(this);
        mBinding.ivmenu.setOnClickListener(this);
        mBinding.searchBack.setOnClickListener(this);
        mAdapter = new PhoneContactsAdpter(this, mShown);
        mAdapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                Intent intent = new Intent(PhoneContactsActivity.this, UserInfoActivity.class);
                Bundle bundle = new Bundle();
                // The adapter hands back the clicked UserInfo as an Object; its id reaches the
                // profile screen as "friendId".
                bundle.putString("friendId", ((UserInfo) o).getId());
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void onButtonClick(Object o, int position) {
                addFriend((UserInfo) o);
            }
        });
        mBinding.phoneContacts.setLayoutManager(new LinearLayoutManager(this));
        mBinding.phoneContacts.setAdapter(mAdapter);
        mBinding.search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                filter(s.toString().trim());
            }
        });
        // Without the permission the list stays empty until onRequestPermissionsResult reads the
        // contacts after a grant.
        if (checkPermissions(Manifest.permission.READ_CONTACTS, REQUEST_CONTACTS)) {
            matchUserPhone(readPhones());
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mBinding.back) {
            finish();
        } else if (v == mBinding.ivmenu) {
            mBinding.searchContainer.setVisibility(View.VISIBLE);
        } else if (v == mBinding.searchBack) {
            // Clearing the text fires afterTextChanged, which filters with an empty keyword and
            // restores the full list before the bar hides.
            mBinding.search.setText("");
            mBinding.searchContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CONTACTS) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                matchUserPhone(readPhones());
            } else {
                ToastUtils.show("需要通讯录权限");
            }
        }
    }

    private String readPhones() {
        StringBuilder phones = new StringBuilder();
        Cursor cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String number = cursor.getString(0);
                if (number != null) {
                    // Null numbers are skipped and every non-digit is stripped. Example: "+86
                    // 138-0000" and "(010) 1234" give "861380000,0101234".
                    phones.append(phones.length() > 0 ? "," : "").append(number.replaceAll("[^0-9]", ""));
                }
            }
            cursor.close();
        }
        return phones.toString();
    }

    private void matchUserPhone(String phones) {
        // An empty string means no contacts or no cursor, so no request is sent.
        if (phones.isEmpty()) {
            return;
        }
        OkHttpUtils.post().url(APIUrls.URL_POST_USER_MATCH_USER_PHONE)
                .addParams("token", ImApplication.userInfo.getToken())
                .addParams("phones", phones)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.show("请求错误");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONArray data = new JSONObject(response).optJSONArray("data");
                            // Each response replaces the previous result rather than merging, so
                            // repeated calls cannot duplicate entries.
                            mAll.clear();
                            // A missing "data" array leaves mAll empty, and the filter then shows
                            // nothing.
                            for (int i = 0; data != null && i < data.length(); i++) {
                                UserInfo user = UserInfo.getInstanceFromJson(data.getJSONObject(i));
                                // Initial letters are assigned before sorting; a fresh UserInfo
                                // instance serves as the Comparator.
                                CommonUtil.setUserInitialLetter(user);
                                mAll.add(user);
                            }
                            Collections.sort(mAll, new UserInfo());
                            // Re-applies the current keyword, so a search typed before the
                            // response arrived still takes effect.
                            filter(mBinding.search.getText().toString().trim());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void filter(String keyword) {
        mShown.clear();
        for (UserInfo user : mAll) {
            // Plain substring match on name or phone; String.valueOf keeps a null name or phone
            // from throwing.
            if (keyword.isEmpty() || String.valueOf(user.getName()).contains(keyword)
                    || String.valueOf(user.getPhone()).contains(keyword)) {
                mShown.add(user);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    private void addFriend(final UserInfo user) {
        SendRequest.addFriends(ImApplication.userInfo.getToken(), user.getId(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.show("请求错误");
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject json = new JSONObject(response);
                    // The server's "msg" is shown whether or not the request succeeded; a missing
                    // "msg" or "success" key throws and is only logged.
                    ToastUtils.show(json.getString("msg"));
                    if (json.getBoolean("success")) {
                        UniteUpdateDataModel update = new UniteUpdateDataModel();
                        update.setKey("更新好友");
                        // Posted sticky so that a subscriber registering later still receives the
                        // friend-list update.
                        EventBus.getDefault().postSticky(update);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
