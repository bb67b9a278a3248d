/*
 * Shows one conversation's notice messages from the local chat_history table, newest first, and
 * pages in older rows as the user scrolls to the end. startChat puts the owner, message type and
 * peer id into the launch Intent. initData reads them back on each resume, loads the newest 20
 * matching rows, marks the conversation's unread rows as read and hands the list to NoticeAdapter.
 * The scroll listener calls scrollLoadMore when the last item is visible, which runs LoadMoreChat
 * off the main thread and appends its page through the adapter.
 */
package com.veltera.im.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.hjq.bar.OnTitleBarListener;
import com.veltera.baseim.manager.IMChatManager;
import com.veltera.baseim.model.ChatMessage;
import com.veltera.baseim.utils.ChatDBHelper;
import com.veltera.baseim.utils.LogUtil;
import com.veltera.im.Adapter.NoticeAdapter;
import com.veltera.im.R;
import com.veltera.im.activity.base.FitterBaseActivity;
import com.veltera.im.databinding.ActivityImNoticeBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ImNoticeActivity extends FitterBaseActivity {

    private static final String TAG = "ImNoticeActivity";
    private List<ChatMessage> chatMsgs;
    private NoticeAdapter adapter;
    private LinearLayoutManager layoutManager;
    private String master = "";
    private String chatType  = "";
    private String friend = "";
    /**
     * Starts true, so an onScrolled callback that arrives while the last item is already visible
     * loads the next page at once. Any scroll that ends short of the last item clears it, and so
     * does onPostExecute after each page.
     */
    private boolean isLoadingMore = true;
    /**
     * True while a LoadMoreChat task is in flight; scrollLoadMore returns early while it is set,
     * so the two scroll callbacks together start at most one task at a time.
     */
    private boolean isLoadRunning;
    private ActivityImNoticeBinding mBinding;

    public ImNoticeActivity() {
        this.chatMsgs = new ArrayList();
    }

    /**
     * These extras keys must match the ones initData reads; a missing extra reaches the query as
     * the text "null" through String.valueOf.
     */
    public static void startChat(Activity act, String master, String type, String userId) {
        Bundle bundle = new Bundle();
        bundle.putString("master", master);
        bundle.putString("chat_type", type);
        bundle.putString("chat_friend",userId);
        Intent intent = new Intent();
        intent.setClass(act, ImNoticeActivity.class);
        intent.putExtras(bundle);
        act.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = (ActivityImNoticeBinding) getViewData(this,R.layout.activity_im_notice);
        mBinding.titlebar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                onBackPressed();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mBinding.recyclerView.setLayoutManager(layoutManager);

        adapter = new NoticeAdapter(this);
        mBinding.recyclerView.setAdapter(adapter);

        mBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Fires when a drag or fling settles with the last adapter item visible, e.g. 20
                // items and last visible position 19, since 19 + 1 == 20.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && !isLoadingMore
                        && findLastVisibleItemPosition(layoutManager) + 1 == adapter.getItemCount()) {
                    scrollLoadMore();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LogUtil.d(TAG, "onScrolled: ");
                // While isLoadingMore is still set, reaching the last item pages again. The first
                // scroll that stops short of the end clears the flag and leaves paging to the
                // idle-state check above.
                if (isLoadingMore && findLastVisibleItemPosition(layoutManager) + 1 == adapter.getItemCount()) {
                    scrollLoadMore();
                } else if (isLoadingMore) {
                    isLoadingMore = false;
                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so chatMsgs is rebuilt from the newest page each time the screen
        // returns.
        initData();
    }

    private void initData() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            master = extras.getString("master");
            chatType = extras.getString("chat_type");
            friend = extras.getString("chat_friend");
        }

        ChatDBHelper cdh = new ChatDBHelper(getApplicationContext());
        SQLiteDatabase db = cdh.getWritableDatabase();
        // Fills the six placeholders in order: owner, message type, then both directions of the
        // conversation (owner to peer, peer to owner); the UPDATE below reuses the same array.
        String[] args = {String.valueOf(master), String.valueOf(chatType), String.valueOf(master),
                String.valueOf(friend), String.valueOf(friend), String.valueOf(master)};
        // The inner query takes the 20 rows with the highest _id and the outer one sorts just
        // those by msg_time ascending, e.g. ids 81 to 100 ordered oldest to newest.
        Cursor cursor = db.rawQuery(
                "SELECT * FROM (SELECT * FROM chat_history WHERE username=? AND msg_type=? AND ((msg_from=? AND msg_to=?) OR (msg_from=? AND msg_to=?)) ORDER BY _id DESC LIMIT 0,20) ORDER BY msg_time"
                , args);
        chatMsgs.clear();
        while (cursor.moveToNext()) {
            ChatMessage chatMessage = IMChatManager.getInstance(getApplication()).cursorToChatMessage(cursor);
            chatMsgs.add(chatMessage);
        }
        //设置已读消息
        db.execSQL("UPDATE chat_history SET msg_state='read' WHERE username=? AND msg_type=? AND msg_state='unread' AND ((msg_from=? AND msg_to=?) OR (msg_from=? AND msg_to=?))", args);
        cursor.close();
        db.close();
        // Reversing the time-ascending rows gives newest-first order for the adapter.
        Collections.reverse(this.chatMsgs);
        adapter.refreshData(this.chatMsgs);
    }
    /**
     * 找出RecyclerView最后一条可见item的位置。
     */
    private int findLastVisibleItemPosition(RecyclerView.LayoutManager layoutManager) {
        // Stays -1 for any other layout manager, so the "+ 1 == getItemCount" checks then match
        // only an empty adapter.
        int lastPosition = -1;
        if (layoutManager instanceof LinearLayoutManager) {
            lastPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            int[] listPositions = staggeredGridLayoutManager.findLastVisibleItemPositions(null);
            lastPosition = findMax(listPositions);
        }
        return lastPosition;
    }

    private int findMax(int[] listPositions) {
        // Needs a non-empty array with one entry per span; e.g. {7, 9, 8} yields 9.
        int maxSize = listPositions[0];
        for (int pos : listPositions) {
            if (pos > maxSize) {
                maxSize = pos;
            }
        }
        return maxSize;
    }
    private void scrollLoadMore() {
        if (isLoadRunning) {
            return;
        }
        isLoadRunning = true;
        LoadMoreChat loadMoreChat = new LoadMoreChat();
        loadMoreChat.execute();
    }

    /**
     * 分页加载聊天记录
     */
    private class LoadMoreChat extends AsyncTask<Void, Void, List<ChatMessage>> {

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected List<ChatMessage> doInBackground(Void... params) {
            // The current list length becomes the LIMIT offset, so with 20 loaded messages the
            // page covers rows 21 to 40 in descending _id order. It is then sorted and reversed
            // the same way as in initData.
            int size=chatMsgs.size();
            ChatDBHelper cdh = new ChatDBHelper(getApplicationContext());
            SQLiteDatabase db = cdh.getReadableDatabase();
            String[] args = {String.valueOf(master), String.valueOf(chatType), String.valueOf(master),
                    String.valueOf(friend), String.valueOf(friend), String.valueOf(master)};
            Cursor cursor = db.rawQuery(
                    "SELECT * FROM (SELECT * FROM chat_history WHERE username=? AND msg_type=? AND ((msg_from=? AND msg_to=?) OR (msg_from=? AND msg_to=?)) ORDER BY _id DESC LIMIT "+size+",20) ORDER BY msg_time"
                    , args);
            List<ChatMessage> list = new ArrayList();

            while (cursor.moveToNext()) {
                ChatMessage chatMessage = IMChatManager.getInstance(getApplication()).cursorToChatMessage(cursor);
                list.add(chatMessage);
            }
            cursor.close();
            db.close();
            Collections.reverse(list);

            return list;
        }

        @Override
        protected void onPostExecute(List<ChatMessage> result) {
            // Both flags reset even for an empty page, so a later scroll to the end queries again.
            // The page is appended only when it has rows and the activity is not finishing.
            isLoadingMore=false;
            isLoadRunning = false;
            if (!isFinishing() && result.size()>0) {
                adapter.loadMoreData(result);
            }
        }
    }

}
