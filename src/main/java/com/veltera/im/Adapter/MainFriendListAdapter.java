/*
 * Binds a contact list of UserInfo rows, grouping them into alphabetical sections by the first
 * character of each pinyin string, with a header on the first row of a section and a divider on
 * the last. Section lookups scan the adapter's own list, so the header logic relies on that list
 * being sorted by initial. In the "添加" mode set through setType, each row also shows an add-friend
 * button. That button sends a request, updates the row in place and posts a sticky event so other
 * screens can refresh the friend list.
 */
package com.veltera.im.Adapter;

import android.content.Context;
import android.view.View;

import com.misarex.SendRequest;
import com.misarex.callbacks.StringCallback;
import com.veltera.baseim.model.UniteUpdateDataModel;
import com.veltera.baseim.model.UserInfo;
import com.veltera.im.CustomEvents.AdapterEvents;
import com.veltera.im.R;
import com.veltera.im.application.ImApplication;
import com.veltera.im.databinding.ItemContactListBinding;
import com.veltera.im.utils.GlideLoader;
import com.veltera.im.utils.ToastUtils;

import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class MainFriendListAdapter extends BaseRecyclerAdapter<UserInfo, ItemContactListBinding> {

    /**
     * Set only by the two-argument constructor; with the context-only constructor these stay null,
     * so onBindItem skips the header, divider and avatar step.
     */
    private Context mContext;
    private List<UserInfo> mList;
    private AdapterEvents mEvents;

    /**
     * Only the exact value "添加" turns on the add-friend button; null or any other value leaves it
     * untouched.
     */
    private String mtype;

    public MainFriendListAdapter(Context context) {
        super(context);
    }

    public MainFriendListAdapter(Context context, List data) {
        super(context, data);
        this.mContext = context;
        this.mList = data;
    }

    public void setType(String type){
        mtype = type;
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.item_contact_list;
    }

    @Override
    protected void onBindItem(ItemContactListBinding binding, final UserInfo userinfo, int position) {
        if (mList != null && mList.size() > 0) {
            // A row gets a header when it is the first index of its section, e.g. pinyin Anna,
            // Alex, Bob: row 0 is the first 'A' and shows "A", and row 2 is the first 'B' and
            // shows "B".
            int s = getSectionForPosition(position);
            // Reset first because rows are recycled; the else branch turns the divider back on
            // only where it is needed.
            binding.division.setVisibility(View.GONE);
            if(position == getPositionForSection(s)){
                binding.header.setVisibility(View.VISIBLE);
                binding.header.setText(userinfo.getPingin().charAt(0)+"");
            }else{
                binding.header.setVisibility(View.GONE);
                // A non-header row shows a divider when the next row's upper-cased initial
                // differs, e.g. Alex at row 1 before Bob; the bounds check keeps the last row from
                // reading past the list.
                if(position+1 < mList.size()) {
                    if (userinfo.getPingin().toUpperCase().charAt(0) != mList.get(position + 1).getPingin().toUpperCase().charAt(0)) {
                        binding.division.setVisibility(View.VISIBLE);
                    }
                }
            }
            GlideLoader.LoderAvatar(mContext, userinfo.getIcon(), binding.ivAvatar,100);
        }

        // The click listener is attached only if setEvents ran before this row was bound.
        if(mEvents != null){
            binding.viewLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mEvents.Click(userinfo);
                }
            });
        }

        // A non-empty remark hides the plain name in favour of the remark view; null and "" both
        // fall back to the name.
        if(userinfo.getRemark() != null && !userinfo.getRemark().equals("")){
            binding.tvName.setVisibility(View.GONE);
            binding.tvRemark.setVisibility(View.VISIBLE);
        }else{
            binding.tvName.setVisibility(View.VISIBLE);
            binding.tvRemark.setVisibility(View.GONE);
        }


        binding.setUserinfo(userinfo);

        if(mtype != null && mtype.equals("添加")){
            binding.addStatus.setVisibility(View.VISIBLE); // 0 : 未添加 1 : 已添加 3 : 拒绝
            // Only 0 leaves the button enabled; a disabled view does not fire its click listener,
            // so states 1 and 3 never send a request. Other values keep whatever state the
            // recycled view last had.
            if(userinfo.isFriends == 0){
                binding.addStatus.setSelected(true);
                binding.addStatus.setEnabled(true);
                binding.addStatus.setText("添加");
            }
            if(userinfo.isFriends == 1){
                binding.addStatus.setSelected(false);
                binding.addStatus.setEnabled(false);
                binding.addStatus.setText("已添加");
            }

            if(userinfo.isFriends == 3){
                binding.addStatus.setSelected(false);
                binding.addStatus.setEnabled(false);
                binding.addStatus.setText("已拒绝");
            }
            
            binding.addStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the logged-in user's token and the target id; network errors only show
                    // a toast.
                    SendRequest.addFriends(ImApplication.userInfo.getToken(), userinfo.getId(), new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ToastUtils.show("请求错误");
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            try {
                                JSONObject json = new JSONObject(response);
                                // On success the button is changed directly to "已发送" and disabled,
                                // and a sticky UniteUpdateDataModel keyed "更新好友" is posted so
                                // subscribers registered later still receive it. A failure shows
                                // the server's msg, and malformed JSON is only printed.
                                if (json.getBoolean("success")) {
                                    binding.addStatus.setSelected(false);
                                    binding.addStatus.setEnabled(false);
                                    binding.addStatus.setText("已发送");
                                    ToastUtils.show("已发送");
                                    UniteUpdateDataModel update = new UniteUpdateDataModel();
                                    update.setKey("更新好友");
                                    EventBus.getDefault().postSticky(update);
                                } else {
                                    ToastUtils.show(json.getString("msg"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            });
        }
    }

    public void setEvents(AdapterEvents events){
        mEvents = events;
    }

    // First position whose upper-cased pinyin initial equals the section character, or -1.
    public int getPositionForSection(int sectionIndex) {
        // A linear scan on every call. sectionIndex is compared as a char code, e.g. 65 matches an
        // upper-cased initial 'A'.
        for (int i = 0; i < getItemCount(); i++) {
            String sortStr = mList.get(i).getPingin().substring(0, 1);
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == sectionIndex) {
                return i;

            }
        }
        return -1;

    }

    // Section of an item is the first character of its pinyin.
    public int getSectionForPosition(int position) {
        // An empty or missing list yields section 0.
        if (mList == null || mList.size() == 0) {
            return 0;
        }
        // Returns the raw first character's code without upper-casing, e.g. "bob" gives 98.
        return mList.get(position).getPingin().charAt(0);
    }
}
