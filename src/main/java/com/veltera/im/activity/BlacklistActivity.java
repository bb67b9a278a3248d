/*
 * Shows the signed-in user's blacklist, fetched from the server, sorted with the UserInfo
 * comparator and indexed by a letter sidebar. Touching a sidebar letter scrolls the list to that
 * letter's first entry. If the target row is below the screen, the scroll is finished in a second
 * step by the scroll listener once scrolling stops. The search field filters the list by name
 * prefix. Each row's delete action asks the server to restore the user, then removes them from the
 * shared list and refreshes the adapter, sidebar and search field.
 */
package com.veltera.im.activity;

import android.annotation.SuppressLint;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.Toast;

import com.hjq.bar.OnTitleBarListener;
import com.misarex.SendRequest;
import com.misarex.callbacks.StringCallback;
import com.veltera.baseim.model.UserInfo;
import com.veltera.baseim.utils.CommonUtil;
import com.veltera.im.Adapter.BlacklistAdapter;
import com.veltera.im.R;
import com.veltera.im.activity.base.FitterBaseActivity;
import com.veltera.im.application.ImApplication;
import com.veltera.im.databinding.ActivityBlacklistLayoutBinding;
import com.veltera.im.view.SidebarTemp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered as the sidebar's letter listener in onCreate, so letter touches arrive at
 * onTouchingLetterChanged.
 */
public class BlacklistActivity extends FitterBaseActivity implements SidebarTemp.OnTouchingLetterChangedListener {

    private BlacklistAdapter adapter;
    private ActivityBlacklistLayoutBinding mBinding;
    /**
     * Full sorted blacklist; the adapter is built on this same list object, so getBlacklistData
     * refills it in place and then calls notifyDataSetChanged.
     */
    private List<UserInfo> mList = new ArrayList<>();
    /**
     * Rebuilt on every search keystroke with the prefix matches.
     */
    private List<UserInfo> searchList = new ArrayList<>();
    private VelocityTracker velocityTracker;

    /**
     * Set when a sidebar target lies below the visible rows; the scroll listener checks it on the
     * next idle state to finish aligning the row at mToPosition.
     */
    boolean mShouldScroll;

    int mToPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_blacklist_layout);
        mBinding.titlebar.getTitleView().getPaint().setFakeBoldText(true);
        mBinding.titlebar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                BlacklistActivity.this.finish();
            }
            @Override
            public void onTitleClick(View v) {}
            @Override
            public void onRightClick(View v) {}
        });
        mList = new ArrayList<>();
        Collections.sort(mList, new UserInfo());
        adapter = new BlacklistAdapter(this, mList);
        getBlacklistData();
        mBinding.FriendList.setLayoutManager(new LinearLayoutManager(this));
        mBinding.FriendList.setAdapter(adapter);
        mBinding.sidebar.setOnTouchingLetterChangedListener(this);
        mBinding.sidebar.setTextView(mBinding.floatingHeader);
        mBinding.FriendList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // With no items there is no child at index 0 to read positions from, so nothing is
                // done.
                if (adapter == null || adapter.getItemCount() == 0) {
                    return;
                }

                // Second step of a long jump: the first scroll only brings the target onto the
                // screen, so smoothMoveToPosition runs again and the target is now within the
                // visible range.
                if (mShouldScroll && RecyclerView.SCROLL_STATE_IDLE == newState) {
                    mShouldScroll = false;
                    smoothMoveToPosition(mBinding.FriendList, mToPosition);
                } else if (RecyclerView.SCROLL_STATE_IDLE == newState) {
                    // Otherwise the sidebar highlights the section of the top visible row; the
                    // section code is cast to a char, so 66 becomes "B".
                    @SuppressLint("RestrictedApi") View stickyInfoView = recyclerView.getChildAt(0);
                    @SuppressLint("RestrictedApi") int info = recyclerView.getChildLayoutPosition(stickyInfoView);
                    char section =(char) adapter.getSectionForPosition(info);
                    mBinding.sidebar.setChoose(section +"");
                }
            }
        });

        adapter.setDelOnItemClickListener(new BlacklistAdapter.DelOnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, UserInfo userInfo) {
                restoreBlack(userInfo);
            }
        });
        mBinding.searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.etSearch.setVisibility(View.VISIBLE);
                mBinding.searchView.setVisibility(View.GONE);
                mBinding.etSearch.requestFocus();
                mBinding.etSearch.setFocusable(true);
                CommonUtil.showKeyboard(v);
            }
        });
        mBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Cleared first so results from earlier keystrokes do not pile up.
                searchList.clear();
                if (s != null) {
                    String strName = s.toString();
                    // An empty query shows the full list again.
                    if (s.toString().equals("")) {
                        adapter.refreshData(mList);
                    } else {
                        if (mList.size() > 0) {
                            for (UserInfo userInfo : mList) {
                                // Case-sensitive prefix match, so "Al" matches "Alice" but not
                                // "alice"; with an empty mList the adapter is not refreshed.
                                if (userInfo.getName().startsWith(strName)) {
                                    searchList.add(userInfo);
                                }
                            }
                            adapter.refreshData(searchList);
                        }
                    }
                }
            }
            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onTouchingLetterChanged(String s) {
        // A return of -1 means no entry starts with that letter, and the list stays where it is.
        int postion = adapter.getPositionForSection(s.charAt(0));
        if (postion != -1) {
            smoothMoveToPosition(mBinding.FriendList, postion);
        }
    }

    /**
     * Chooses among three cases from the visible range. With rows 10 to 17 on screen, target 5
     * uses smoothScrollToPosition, which brings it in at the top. Target 14 gives moveItem 4, and
     * scrolling by that child's top puts it at the top. Target 30 is scrolled into view at the
     * bottom and saved for the second step.
     */
    private void smoothMoveToPosition(RecyclerView mRecyclerView, final int position) {
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));
        if (position < firstItem) {
            mRecyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem){
            int moveItem = position - firstItem;
            // Keeps getChildAt within the attached children.
            if (moveItem >= 0 && moveItem < mRecyclerView.getChildCount()){
                @SuppressLint("RestrictedApi") int  top = mRecyclerView.getChildAt(moveItem).getTop();
                mRecyclerView.smoothScrollBy(0, top);
            }
        } else {
            mRecyclerView.smoothScrollToPosition(position);
            mToPosition = position;
            mShouldScroll = true;
        }
    }

    public void getBlacklistData() {
        // The loading dialog is shown in onBefore and hidden in onAfter, so it covers both success
        // and error.
        SendRequest.getBlacklist(ImApplication.userInfo.getToken(), new StringCallback() {

            @Override
            public void onBefore(Request request, int id) {
                showLoadingDialog();
            }

            @Override
            public void onAfter(int id) {
               hideLoadingDialog();
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject data = new JSONObject(response);
                    boolean success = data.optBoolean("success");
                    // Rows are read only when the response's success flag is true, from the array
                    // nested at data.data.
                    if (success) {
                        // Cleared before refilling so a repeated fetch does not add duplicates.
                        if (mList.size() > 0){
                            mList.clear();
                        }
                        JSONObject datas = data.getJSONObject("data");
                        JSONArray jsonArray = datas.getJSONArray("data");
                        for(int i=0;i<jsonArray.length();i++){
                            JSONObject s = jsonArray.getJSONObject(i);
                            UserInfo userInfo = UserInfo.getInstanceFromJson(s);
                            mList.add(userInfo);
                        }
                        // Sorted before the sidebar and adapter see the list, so letter positions
                        // match the row order.
                        Collections.sort(mList, new UserInfo());
                        mBinding.sidebar.setdataUseList(mList);
                        adapter.notifyDataSetChanged();

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void restoreBlack(final UserInfo userInfo) {
        // Restores the user on the server; local state changes only after a success response.
        SendRequest.restoreBlacklist(ImApplication.userInfo.getToken(), userInfo.getId(), new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                // Network failure shows the same toast as a rejected response or an unparsable
                // body.
                Toast.makeText(BlacklistActivity.this,"移除失败",Toast.LENGTH_LONG).show();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject data = new JSONObject(response);
                    boolean success = data.optBoolean("success");
                    if (success) {
                        // List.remove matches by equals, removing the entry the adapter passed to
                        // the click listener.
                        mList.remove(userInfo);
                        adapter.notifyItemRangeChanged(0,mList.size()+1);
                        // Closes the open swipe menu so it does not stay open on the row that
                        // moves into the removed row's place.
                        mBinding.FriendList.closeMenu();
                        adapter.refreshData(mList);
                        // Clearing the search text also fires the TextWatcher, which shows the
                        // full list again.
                        mBinding.etSearch.setText("");
                        // Rebuilds the sidebar letters so a letter with no remaining entries no
                        // longer appears.
                        mBinding.sidebar.setdataUseList(mList);
                    }else {
                        Toast.makeText(BlacklistActivity.this,"移除失败",Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(BlacklistActivity.this,"移除失败",Toast.LENGTH_LONG).show();

                }
            }
        });
    }
}
