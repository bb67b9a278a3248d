/*
 * Shows the signed-in user's collected chat messages in a list, with paging on scroll, a search
 * box and a long-press popup to forward or delete an entry. onCreate wires the title bar, the
 * RecyclerView, the scroll listener and the search views, then initData loads the first page
 * through IMChatManager. Scrolling to the last item calls scrollLoadMore, which appends a page
 * only while the search text is blank. A search reads the chat_collect table directly and shows
 * the matches in searchList. A long press stores the item in the message field; the popup's Click
 * handler uses that field and then clears it.
 */
package com.veltera.im.activity;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import com.hjq.bar.OnTitleBarListener;
import com.veltera.baseim.manager.IMChatManager;
import com.veltera.baseim.model.ChatMessage;
import com.veltera.baseim.utils.ChatDBHelper;
import com.veltera.baseim.utils.CommonUtil;
import com.veltera.baseim.utils.ToastUtils;
import com.veltera.im.Adapter.MyCollectionListAdpter;
import com.veltera.im.CustomEvents.CustomClickEvents;
import com.veltera.im.CustomEvents.OnClickListener;
import com.veltera.im.R;
import com.veltera.im.activity.base.FitterBaseActivity;
import com.veltera.im.activity.share.ShareChatListAvtivity;
import com.veltera.im.databinding.ActivityMyCollectionListLayoutBinding;
import com.veltera.im.utils.UnitUtils;
import com.veltera.im.view.CollectionOnLongPopup;
import com.veltera.im.view.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

public class MyCollectionListActivity extends FitterBaseActivity implements OnClickListener, CustomClickEvents {

    private static final String TAG = "MyCollectionListActivit";

    private  ActivityMyCollectionListLayoutBinding mBinding;

    private MyCollectionListAdpter mAdapter;

    private LinearLayoutManager layoutManager;

    /**
     * Starts true, so the first onScrolled either loads another page at once, when the first page
     * already reaches the last item, or clears the flag. Nothing here sets it back to true, so
     * later pages come only from onScrollStateChanged.
     */
    private boolean isLoadingMore = true;

    /**
     * Unfiltered list from initData. It is handed back to the adapter when the search text becomes
     * empty, and deleted entries are removed from it.
     */
    private List<ChatMessage> mList = new ArrayList<>();
    /**
     * Search results. They are cleared on every text change and refilled by searchCollectData.
     */
    private List<ChatMessage> searchList = new ArrayList<>();
    /**
     * Latest search text. While it is non-blank, scrollLoadMore does not page.
     */
    private String content;
    private CollectionOnLongPopup popup;
    /**
     * Item picked by the last long press. It is kept until a popup action runs, and each action
     * resets it to null.
     */
    private ChatMessage message;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_my_collection_list_layout);
        mBinding.titlebar.getTitleView().getPaint().setFakeBoldText(true);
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
        mAdapter = new MyCollectionListAdpter(this);
        mAdapter.setOnClickListener(this);
        layoutManager = new LinearLayoutManager(this);
        mBinding.recyclerlist.setLayoutManager(layoutManager);
        // Gap between rows is 10dp converted to pixels, drawn in a light grey.
        int divHeight = UnitUtils.dip2px(this, 10);
        RecycleViewDivider itemLineDecoration = new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, divHeight, Color.parseColor("#F1F1F1"));
        mBinding.recyclerlist.addItemDecoration(itemLineDecoration);
        mBinding.recyclerlist.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mBinding.recyclerlist.setAdapter(mAdapter);

        mBinding.recyclerlist.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.e(TAG, "onScrollStateChanged: " );
                // Loads only once scrolling stops at the end. For example, with 10 items the last
                // visible index 9 gives 9 + 1 == 10, which matches the count.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !isLoadingMore) {

                    if (findLastVisibleItemPosition(layoutManager) + 1 == mAdapter.getItemCount()) {
                        scrollLoadMore();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.e(TAG, "onScrolled: " );
                if (isLoadingMore) {
                    if (findLastVisibleItemPosition(layoutManager) + 1 == mAdapter.getItemCount()) {
                        scrollLoadMore();
                    } else {
                        isLoadingMore = false;
                    }
                }
            }
        });

        // Tapping the placeholder swaps it for the edit text, focuses it and opens the keyboard.
        mBinding.searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBinding.etSearch.setVisibility(View.VISIBLE);
                mBinding.searchView.setVisibility(View.GONE);
                mBinding.etSearch.requestFocus();
                mBinding.etSearch.setFocusable(true);
                CommonUtil.showKeyboard(view);
            }
        });
        mBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing first keeps matches from earlier keystrokes from piling up, because
                // searchCollectData only adds.
                searchList.clear();
                if (s != null) {
                    content = s.toString();
                    // Empty text restores the full list rather than running a search that would
                    // match everything.
                    if (s.toString().equals("")) {
                        mAdapter.refreshData(mList);
                    } else {
                        searchCollectData(content);
                        mAdapter.refreshData(searchList);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        initData();
    }
    /**
     * With an empty adapter LinearLayoutManager gives -1, so -1 + 1 equals the count 0 and the
     * callers attempt a load. Other layout managers also give -1.
     */
    private int findLastVisibleItemPosition(RecyclerView.LayoutManager layoutManager) {

        if (layoutManager instanceof LinearLayoutManager) {

            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {

            return findMax(((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null));
        }

        return -1;
    }

    /**
     * Returns the largest last position across spans; for example {7, 9} gives 9. It reads index 0
     * first, so the array must have at least one entry.
     */
    private int findMax(int[] lastPositions) {

        int max = lastPositions[0];
        for (int value : lastPositions) {

            if (value > max) {
                max = value;
            }
        }

        return max;
    }

    /**
     * Paging is skipped during a search, so the adapter count used as the offset is that of the
     * collect list and not of the search results.
     */
    private void scrollLoadMore(){
        if(CommonUtil.isBlank(content)){
            loadMoreChatCollect();
        }

    }

    /**
     * Asks IMChatManager for the rows after those already shown and clears the loading flag even
     * when nothing comes back. Only a non-empty result is appended to the adapter.
     */
    private void loadMoreChatCollect(){
        // The adapter's current count is the offset, so the next page follows what is shown; after
        // a first page of 10 the call passes 10 and 30, and gets up to 20 rows.
        int size = mAdapter.getItemCount();
        List<ChatMessage> list = new ArrayList<>();
        list = IMChatManager.getInstance(this).getMoreChatCollect(getUserInfo().id,size,(size+20));
        isLoadingMore = false;
        if(list.size() > 0){
           mAdapter.loadMoreData(list);
        }
    }

    /**
     * The first page is limited to 10 rows and replaces mList, which is also what the adapter
     * shows.
     */
    private void initData() {
        mList = IMChatManager.getInstance(this).getChatCollect(getUserInfo().id,10);
        mAdapter.refreshData(mList);
    }



    /**
     * 删除收藏记录
     */
    private void deleteChatCollect(ChatMessage message){
        ChatDBHelper helper = new ChatDBHelper(getApplication());
        SQLiteDatabase db = helper.getWritableDatabase();
        // Matches on owner, type, content and time, with the two users in either direction. Every
        // row that fits is removed, duplicates included.
        db.execSQL("DELETE FROM chat_collect WHERE username=? AND msg_type=? AND msg_content=? AND msg_time=? AND ((msg_from=? AND msg_to=?) OR (msg_from=? AND msg_to=?))",
                new Object[]{String.valueOf(getUserInfo().id), String.valueOf(message.getType()), message.getContent(),
                        String.valueOf(message.getTime()), String.valueOf(message.getFromuser()), String.valueOf(message.getTouser()),
                        String.valueOf(message.getTouser()), String.valueOf(message.getFromuser())});
        db.close();
        // Updates the adapter first, then mList. The loop walks backwards so removing an entry
        // does not shift indices it has yet to visit.
        mAdapter.changedData(message);
        for (int i = mList.size() - 1; i >= 0; i--) {
            if (isSameCollect(mList.get(i), message)) {
                mList.remove(i);
            }
        }
    }

    /**
     * Same match as the delete statement: type, content, time and the two users in either order.
     */
    private boolean isSameCollect(ChatMessage a, ChatMessage b) {
        // Each field is compared as text, the same way the delete statement binds it.
        String af = String.valueOf(a.getFromuser());
        String at = String.valueOf(a.getTouser());
        String bf = String.valueOf(b.getFromuser());
        String bt = String.valueOf(b.getTouser());
        return String.valueOf(a.getType()).equals(String.valueOf(b.getType()))
                && String.valueOf(a.getContent()).equals(String.valueOf(b.getContent()))
                && String.valueOf(a.getTime()).equals(String.valueOf(b.getTime()))
                && ((af.equals(bf) && at.equals(bt)) || (af.equals(bt) && at.equals(bf)));
    }

    /**
     * Reads all of the user's collect rows with no paging, so matches can include items not yet
     * scrolled into the list. A row matches when its nickname contains the text, or, for txt and
     * location rows only, when its content does. indexOf is case-sensitive; for example "ab"
     * matches the nickname "Tab".
     */
    private void searchCollectData(String content) {
        ChatDBHelper helper = new ChatDBHelper(getApplicationContext());
        SQLiteDatabase db = helper.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM chat_collect WHERE username=?",
                new String[]{String.valueOf(getUserInfo().id)});
        while (cursor.moveToNext()) {
            ChatMessage message = IMChatManager.getInstance(this).cursorToChatMessage(cursor);
            if (message.getNickname().indexOf(content) != -1){
                searchList.add(message);
            }else if (message.getContentType().equals("txt") || message.getContentType().equals("location")){
                if (message.getContent().indexOf(content) != -1 ) {
                    searchList.add(message);
                }
            }
        }
        cursor.close();
        db.close();
    }

    /**
     * The whole message goes to the detail screen as a Serializable under "info", the key that
     * screen reads.
     */
    @Override
    public void onClick(Object object, int position) {
        ChatMessage message = (ChatMessage) object;
        Bundle bundle = new Bundle();
        bundle.putSerializable("info",message);
        Intent intent = new Intent();
        intent.putExtras(bundle);
        intent.setClass(this,MyCollectionListLtemInfoActivity.class);
        startActivity(intent);
    }

    @Override
    public void onLongClick(Object object, int position) {
        // The popup is created once and reused for every long press.
        if (popup == null) {
            popup = new CollectionOnLongPopup(this);
            popup.setCustomClickEvents(this);
        }
        // Shown at the bottom of the window, anchored on the title bar, with a y offset of 20dp
        // converted to pixels.
        popup.showAtLocation(mBinding.titlebar, Gravity.BOTTOM, 0, - UnitUtils.dip2px(this, 20));
        message = (ChatMessage) object;
    }

    @Override
    public void Click(View view, String data) {
        // Every branch sets message back to null, so a second popup action without a new long
        // press shows the failure toast.
        switch (view.getId()){
            case R.id.forward_collection:
                if (message != null) {
                    Intent intent = new Intent(this, ShareChatListAvtivity.class);
                    intent.putExtra("type", "type_zhuanfa");
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("ChatMessage", message);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    // The popup closes only when there was an item. After a failure toast it stays
                    // open.
                    popup.dismiss();
                } else {
                    ToastUtils.showShort(this, "转发失败请重新操作");
                }
                message = null;
                break;
            case R.id.delete_collection:
                if (message != null) {
                    deleteChatCollect(message);
                    popup.dismiss();
                }else {
                    ToastUtils.showShort(this, "删除失败请重新操作");
                }
                message = null;
                break;
            case R.id.cancel:
                message = null;
                popup.dismiss();
                break;
        }
    }
}
