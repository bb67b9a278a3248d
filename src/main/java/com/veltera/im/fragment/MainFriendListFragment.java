/*
 * Shows the signed-in user's friends in a RecyclerView with a letter sidebar for jumping between
 * sections. When the view is created, each time the fragment resumes and each time it is shown
 * again, it fetches the friend list. New friends are merged into the shared `list` (de-duplicated
 * by id through `map`), then sorted and pushed to both the adapter and the sidebar. Sidebar
 * touches and the scroll listener work together through `mShouldScroll`/`mToPosition` for two-step
 * jumps, and through `ismmobile` to decide whether list scrolling may move the sidebar highlight.
 * EventBus subscribers clear the list on demand and show the new-friend badge; registration
 * happens in `onCreateView` and is undone in `onDestroy`.
 */
package com.veltera.im.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hjq.bar.OnTitleBarListener;
import com.misarex.SendRequest;
import com.misarex.callbacks.StringCallback;
import com.veltera.baseim.manager.IMChatManager;
import com.veltera.baseim.model.MainMessage;
import com.veltera.baseim.model.UniteUpdateDataModel;
import com.veltera.baseim.model.UserInfo;
import com.veltera.baseim.utils.LogUtil;
import com.veltera.im.Adapter.MainFriendListAdapter;
import com.veltera.im.CustomEvents.AdapterEvents;
import com.veltera.im.R;
import com.veltera.im.activity.AddFriendActivity;
import com.veltera.im.activity.AddNewFriendActivity;
import com.veltera.im.activity.ChatGroupListActivity;
import com.veltera.im.activity.UserInfoActivity;
import com.veltera.im.application.ImApplication;
import com.veltera.im.databinding.FragmentMainFriendListLayoutBinding;
import com.veltera.im.fragment.base.FitterBaseFragment;
import com.veltera.im.utils.ToastUtils;
import com.veltera.im.view.SidebarTemp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the sidebar listener so that letter touches arrive in `onTouchingLetterChanged`.
 */
public class MainFriendListFragment extends FitterBaseFragment implements SidebarTemp.OnTouchingLetterChangedListener {

    private static final String TAG = "MainFriendListFragment";
    private FragmentMainFriendListLayoutBinding mBinding;
    /**
     * Backing data given to the adapter and the sidebar; each change in this class is followed by
     * `notifyDataSetChanged` so the rows match it.
     */
    private List<UserInfo> list = new ArrayList<>();
    private MainFriendListAdapter adapter;
    /**
     * When true, a jump to a row below the visible range is still waiting for its second step,
     * which the scroll listener runs once the list goes idle.
     */
    private boolean mShouldScroll;
    /**
     * Target row of that pending second step, set together with `mShouldScroll` in
     * `smoothMoveToPosition`.
     */
    private int mToPosition;
    /**
     * Ids already in `list`, keyed by `getId()`; the three fetches consult it so each friend is
     * appended once, however many responses arrive.
     */
    private HashMap<String, UserInfo> map = new HashMap<>();
    /**
     * True after the user starts dragging the list and false after a sidebar touch; only while it
     * is true does an idle list update the sidebar's highlighted letter, so a letter the user
     * picked is not overwritten.
     */
    private boolean ismmobile = true;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_main_friend_list_layout, container, false);
        // Registered here so the sticky `MainMessage` and the clear event can reach the views
        // created above.
        EventBus.getDefault().register(this);
        //将标题的字体改为粗体
        mBinding.titlebar.getLeftView().getPaint().setFakeBoldText(true);
        adapter = new MainFriendListAdapter(getActivity(), list);
        mBinding.FriendList.setAdapter(adapter);
        mBinding.FriendList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBinding.sidebar.setOnTouchingLetterChangedListener(this);
        mBinding.sidebar.setTextView(mBinding.floatingHeader);
        mBinding.sidebar.isSearch(true);
        mBinding.FriendList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The first step of a long jump has finished. The flag is cleared before calling
                // again, so the second call re-arms it only if the target is still below the
                // visible rows; otherwise it aligns the target to the top.
                if (mShouldScroll && RecyclerView.SCROLL_STATE_IDLE == newState) {
                    mShouldScroll = false;
                    smoothMoveToPosition(mBinding.FriendList, mToPosition);
                } else if (RecyclerView.SCROLL_STATE_IDLE == newState) {
                    // Maps the top visible row to its section, which is a character code: for
                    // example, section 65 is cast to 'A' and highlighted as "A".
                    int pos = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
                    int section = adapter.getSectionForPosition(pos);
                    char firstLetter = (char) section;
                    if (ismmobile)
                        mBinding.sidebar.setChoose(firstLetter + "");
                } else if (RecyclerView.SCROLL_STATE_DRAGGING == newState) {
                    // Any manual drag hands control of the sidebar highlight back to the list.
                    ismmobile = true;
                }
            }
        });

        // A tapped row opens the profile screen with that `UserInfo` as extra "user"; any other
        // object type only shows a toast.
        adapter.setEvents(new AdapterEvents() {
            @Override
            public void Click(Object object) {
                if (object instanceof UserInfo) {
                    UserInfo info = (UserInfo) object;
                    Intent intent = new Intent(getActivity(), UserInfoActivity.class);
                    intent.putExtra("user", info);
                    startActivity(intent);
                } else {
                    ToastUtils.show("回调参数有问题,请检查");
                }
            }
        });

        mBinding.header.newFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the badge, then posts a sticky "friend_request_read" message so other
                // subscribers can react. It also updates the "friends_notice" unread state for the
                // current user before opening the new-friends screen.
                mBinding.header.newFriendPrompt.setVisibility(View.GONE);
                MainMessage message = new MainMessage();
                message.setKey("friend_request_read");
                message.setValue("");
                EventBus.getDefault().postSticky(message);
                final Intent intent = new Intent(getActivity(), AddNewFriendActivity.class);
                IMChatManager.getInstance(getActivity()).UpdataFriendUnreadMsgState(ImApplication.userInfo.getId(), "friends_notice");
                startActivity(intent);
            }
        });

        mBinding.header.group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ChatGroupListActivity.class);
                startActivity(intent);
            }
        });

        //获取好友列表
        SendRequest.getFriendsList(ImApplication.userInfo.token, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            // Proceeds only if the outer "success" and the nested "data.success" are both true. It
            // turns each element of "data.data" into a `UserInfo` and skips ids already in `map`.
            // A failed outer flag shows "msg", a failed inner flag changes nothing, and a
            // `JSONException` is only printed. The empty `onError` leaves the list as it was.
            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject object = new JSONObject(response);
                    boolean success = object.getBoolean("success");
                    if (success) {
                        if (success) {
                            JSONObject result = object.getJSONObject("data");
                            if (result.getBoolean("success")) {
                                JSONArray arr = result.getJSONArray("data");
                                int arrSize = arr.length();
                                // An empty array skips the refresh entirely, so here the friend
                                // count text is not set.
                                if (arrSize > 0) {
                                    for (int i = 0; i < arrSize; i++) {
                                        UserInfo info = UserInfo.getInstanceFromJson(arr.optJSONObject(i));
                                        // For example, if the response holds ids 5 and 7 and 5 is
                                        // already in `map`, only 7 is appended.
                                        if (!map.containsKey(info.getId())) {
                                            map.put(info.getId(), info);
                                            list.add(info);
                                        }
                                    }
                                    // Sorting after appending puts new friends among the existing
                                    // ones instead of at the end, before the sidebar and adapter
                                    // read the list.
                                    Collections.sort(list, new UserInfo());
                                    mBinding.sidebar.setdataUseList(list);
                                    adapter.notifyDataSetChanged();
                                    // For example, 12 entries give "12个好友".
                                    mBinding.FriendChatsum.setText(list.size() + "个好友");
                                }
                            }
                        } else {
                            ToastUtils.show(object.getString("msg"));
                        }
                    } else {
                        ToastUtils.show(object.getString("msg"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });


        mBinding.titlebar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {

            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                Intent intent = new Intent(getActivity(), AddFriendActivity.class);
                startActivity(intent);
            }
        });

        return mBinding.getRoot();
    }

    @Override
    public void onTouchingLetterChanged(String str) {
        // Stops idle scroll events from replacing the highlight the user just touched.
        ismmobile = false;
        if (str.equals(SidebarTemp.o)) {
            ismmobile = false;
            smoothMoveToPosition(mBinding.FriendList, 0);
        } else if (str.equals(SidebarTemp.last)) {
            ismmobile = false;
        }
        //该字母首次出现的位置
        int position = adapter.getPositionForSection(str.charAt(0));
        int first = mBinding.FriendList.getChildLayoutPosition(mBinding.FriendList.getChildAt(0));
        int last = mBinding.FriendList.getChildLayoutPosition(mBinding.FriendList.getChildAt(mBinding.FriendList.getChildCount() - 1));
        // If that row is already visible there is nothing to do: with rows 3 to 10 on screen and a
        // target of 6, the method returns without scrolling.
        if (position >= first && position <= last) {
            return;
        }
        if (position != -1) {
            smoothMoveToPosition(mBinding.FriendList, position);
        }
    }

    /**
     * 移动到指定item
     *
     * @param mRecyclerView
     * @param position
     */
    private void smoothMoveToPosition(RecyclerView mRecyclerView, final int position) {
        // Adapter positions of the first and last attached children bound the three cases below.
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));
        if (position < firstItem) {
            // 如果跳转位置在第一个可见位置之前
            mRecyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            // 跳转位置在第一个可见项之后，最后一个可见项之前
            int top = position - firstItem;
            // The offset from the first visible row is used as a child index, and the bounds check
            // keeps `getChildAt` inside the attached children. For example, firstItem 3 and
            // position 6 give child 3, and scrolling by that child's top brings it to the top.
            if (0 <= top && top < mRecyclerView.getChildCount()) {
                mRecyclerView.smoothScrollBy(0, mRecyclerView.getChildAt(top).getTop());
            }
        } else {
            // 如果要跳转的位置在最后可见项之后，则先调用smoothScrollToPosition将要跳转的位置滚动到可见位置,再通过在addOnScrollListener
            mRecyclerView.smoothScrollToPosition(position);
            // The target is remembered so that the scroll listener, on reaching idle, calls this
            // method again and finishes in the in-range branch.
            mToPosition = position;
            mShouldScroll = true;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtil.i(TAG, "onHiddenChanged: " + hidden);
        if (!hidden) {
            SendRequest.getFriendsList(ImApplication.userInfo.token, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {

                }

                @Override
                public void onResponse(String response, int id) {
                    try {
                        JSONObject object = new JSONObject(response);
                        boolean success = object.getBoolean("success");
                        if (success) {
                            if (success) {
                                JSONObject result = object.getJSONObject("data");
                                if (result.getBoolean("success")) {
                                    JSONArray arr = result.getJSONArray("data");
                                    int arrSize = arr.length();
                                    // Set when any new id is appended, so an unchanged response
                                    // avoids a resort and a full rebind.
                                    boolean hasDate = false;
                                    if (arrSize > 0) {
                                        for (int i = 0; i < arrSize; i++) {
                                            UserInfo info = UserInfo.getInstanceFromJson(arr.optJSONObject(i));
                                            if (!map.containsKey(info.getId())) {
                                                hasDate = true;
                                                map.put(info.getId(), info);
                                                list.add(info);
                                            }
                                        }
                                        if (hasDate) {
                                            Collections.sort(list, new UserInfo());
                                            mBinding.sidebar.setdataUseList(list);
                                            adapter.notifyDataSetChanged();

                                        }
                                    }
                                    mBinding.FriendChatsum.setText(list.size() + "个好友");
                                }
                            } else {
                                ToastUtils.show(object.getString("msg"));
                            }
                        } else {
                            ToastUtils.show(object.getString("msg"));
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.i(TAG, "onResume: ");
        SendRequest.getFriendsList(ImApplication.userInfo.token, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject object = new JSONObject(response);
                    boolean success = object.getBoolean("success");
                    if (success) {
                        if (success) {
                            JSONObject result = object.getJSONObject("data");
                            if (result.getBoolean("success")) {
                                JSONArray arr = result.getJSONArray("data");
                                int arrSize = arr.length();
                                boolean hasData = false;
                                if (arrSize > 0) {
                                    for (int i = 0; i < arrSize; i++) {
                                        UserInfo info = UserInfo.getInstanceFromJson(arr.optJSONObject(i));
                                        if (!map.containsKey(info.getId())) {
                                            hasData = true;
                                            map.put(info.getId(), info);
                                            list.add(info);
                                        }
                                    }
                                    if (hasData) {
                                        Collections.sort(list, new UserInfo());
                                        mBinding.sidebar.setdataUseList(list);
                                        adapter.notifyDataSetChanged();
                                    }
                                }

                                // Runs whenever the inner success flag holds, so an empty response
                                // still sets the count, for example "0个好友".
                                mBinding.FriendChatsum.setText(list.size() + "个好友");
                            }
                        } else {
                            ToastUtils.show(object.getString("msg"));
                        }
                    } else {
                        ToastUtils.show(object.getString("msg"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in `onCreateView`, so events stop reaching this instance
        // once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upList(UniteUpdateDataModel model) {
        if (model.getKey().equals("更新好友")) {
            if (list != null) {
                map.clear();
                list.clear();
                adapter.notifyDataSetChanged();
            }
            EventBus.getDefault().removeStickyEvent(model);
        }
    }


    @Subscribe(priority = 96, sticky = true, threadMode = ThreadMode.MAIN)
    public void getMainMessage(MainMessage message) {
        if (message.getKey().equals("friend_request")) {
            mBinding.header.newFriendPrompt.setVisibility(View.VISIBLE);
            EventBus.getDefault().removeStickyEvent(message);

        } else if (message.getKey().equals("CHAT_NEW_MESSAGE")) {

        }
    }

}
