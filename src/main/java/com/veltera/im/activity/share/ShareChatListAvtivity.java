/*
 * Lets the user choose a recent friend or group chat as the target for forwarding one message.
 * onCreate requires a "ChatMessage" in the extras and finishes at once without one. It then keeps
 * only the friend and group entries of the current user's main chat list and shows each as a plain
 * text row. Tapping a row passes the message, type and target to
 * ShareUserListActivity.confirmSend. "More contacts" opens ShareUserListActivity with the same
 * extras; when that returns RESULT_OK, this screen passes the data on and closes.
 */
package com.veltera.im.activity.share;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veltera.baseim.manager.IMChatManager;
import com.veltera.baseim.model.ChatMessage;
import com.veltera.im.R;
import com.veltera.im.activity.ShareUserListActivity;
import com.veltera.im.activity.base.FitterBaseActivity;
import com.veltera.im.application.ImApplication;
import com.veltera.im.databinding.ActivityShareChatListBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 转发/分享：选择最近聊天，或 "更多联系人"（好友）。
 * Bundle: "ChatMessage"、"type"、"shareType"、"name"、"friend"；发送成功以 RESULT_OK 返回原 Bundle。
 */
public class ShareChatListAvtivity extends FitterBaseActivity {

    private static final int REQUEST_SHARE = 1;

    private ActivityShareChatListBinding mBinding;
    private ChatMessage mChatMessage;
    private String mType = "";
    /**
     * Filled once in onCreate and not refreshed while the screen is open; the adapter reads it by
     * position.
     */
    private final List<ChatMessage> mChats = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = getViewData(this, R.layout.activity_share_chat_list);
        Bundle bundle = getIntent().getExtras();
        // Closing before any view is wired keeps the click handlers from running with a null
        // message.
        if (bundle == null || bundle.getSerializable("ChatMessage") == null) {
            finish();
            return;
        }
        mChatMessage = (ChatMessage) bundle.getSerializable("ChatMessage");
        // String.valueOf turns a missing "type" into the text "null", never a null reference.
        mType = String.valueOf(bundle.getString("type"));
        mBinding.menu.setVisibility(View.GONE);
        mBinding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBinding.tvMorefriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ShareChatListAvtivity.this, ShareUserListActivity.class);
                // The whole incoming Bundle is forwarded, so the contact list sees the same
                // message and type keys.
                intent.putExtras(getIntent().getExtras());
                startActivityForResult(intent, REQUEST_SHARE);
            }
        });
        for (ChatMessage chat : IMChatManager.getInstance(this).getMainChatList(ImApplication.userInfo.getId())) {
            // Entries of any other chat type are left out of the list.
            if ("friend".equals(chat.getType()) || "group".equals(chat.getType())) {
                mChats.add(chat);
            }
        }
        mBinding.shareUserList.setLayoutManager(new LinearLayoutManager(this));
        mBinding.shareUserList.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView row = new TextView(parent.getContext());
                // Rows are bare TextViews with 40 px padding on every side, one full-width line
                // per chat.
                row.setPadding(40, 40, 40, 40);
                row.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                final ChatMessage chat = mChats.get(position);
                ((TextView) holder.itemView).setText(name(chat));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The target's id, display name, avatar and chat type all come from the
                        // tapped chat row.
                        ShareUserListActivity.confirmSend(ShareChatListAvtivity.this, mChatMessage, mType,
                                chat.getFriendID(), name(chat), chat.getAvatar(), chat.getType());
                    }
                });
            }

            @Override
            public int getItemCount() {
                return mChats.size();
            }
        });
    }

    /** The remark or name of the other side, a friend or a group. */
    private static String name(ChatMessage chat) {
        // When the stored message's sender is the list owner, the other party is the "to" side;
        // otherwise it is the "from" side.
        boolean own = chat.getFromuser().equals(chat.getMaster());
        String remark = own ? chat.getTouserremark() : chat.getFromuserremark();
        // A non-empty remark wins over the nickname of the same side; for example, own with an
        // empty touserremark and tousernick "Ann" gives "Ann".
        return remark != null && !remark.isEmpty() ? remark : own ? chat.getTousernick() : chat.getFromusernick();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from the contact list closes this screen; a cancel there
        // returns to this list.
        if (requestCode == REQUEST_SHARE && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
