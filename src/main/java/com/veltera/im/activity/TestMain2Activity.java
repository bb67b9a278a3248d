/*
 * A test chat screen that shows ChatMessage items in a RecyclerView and keeps it scrolled to the
 * end. Messages arrive as EventBus events on the main thread. Each event appends the message and
 * also a clone with a changed sender, so every event adds two rows. The adapter is created on the
 * first event, and keyboard show or hide scrolls the list to the bottom.
 */
package com.veltera.im.activity;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.veltera.baseim.model.ChatMessage;
import com.veltera.baseim.model.UserInfo;
import com.veltera.im.Adapter.BlacklistAdapter;
import com.veltera.im.Adapter.ChatListAdapter;
import com.veltera.im.Adapter.InventoryAdapter;
import com.veltera.im.R;
import com.veltera.im.activity.base.FitterBaseActivity;
import com.veltera.im.databinding.ActivityTestMain2Binding;
import com.veltera.im.model.Inventory;
import com.veltera.im.utils.AndroidBug5497Workaround;
import com.veltera.im.utils.KeybordS;
import com.veltera.im.utils.UnitUtils;
import com.veltera.im.view.RecycleViewDivider;
import com.veltera.im.view.RelativeLayoutHasResizeListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TestMain2Activity extends FitterBaseActivity {

    private ActivityTestMain2Binding mBinding;
    private ChatListAdapter mChatListAdapter;//聊天列表适配器
    private BlacklistAdapter adapter;//黑名单适配器

    List<UserInfo> mList = new ArrayList<>();

    private  List<Inventory> mInventories;
    private InventoryAdapter mInventoryAdapter;
    /**
     * The same list instance is handed to ChatListAdapter, so items added here are the adapter's
     * data without any copying.
     */
    private List<ChatMessage> chatMessageList = new ArrayList<>();//聊天列表的数据

    boolean isVisiableForLast = false;
    int h1 = 1742;

    RelativeLayoutHasResizeListener hasResizeListener;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 注册EventBus
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_test_main2);
        AndroidBug5497Workaround.assistActivity(this);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        // stackFromEnd false lays rows out from the top of the list.
        manager.setStackFromEnd(false);
        mBinding.list.setLayoutManager(manager);
        // Divider height is 20 dp converted to pixels for the current screen density.
        RecycleViewDivider itemDecoration = new RecycleViewDivider(TestMain2Activity.this, LinearLayoutManager.VERTICAL, UnitUtils.dip2px(this, 20), Color.parseColor("#fff1f1f1"));
        mBinding.list.addItemDecoration(itemDecoration);
        // mChatListAdapter is still null here, so the list shows nothing until the first
        // ChatMessage event creates the adapter.
        mBinding.list.setAdapter(mChatListAdapter);

        // Both keyboard callbacks scroll to the end, so the newest messages stay in view when the
        // keyboard changes the visible area.
        KeybordS keybordS = new KeybordS(this);
        keybordS.setOnKeyboardChangeListener(new KeybordS.KeyboardChangeListener() {

            @Override
            public void onKeyboardShow(int keyboardHeight) {
                mBinding.list.smoothScrollToPosition(chatMessageList.size());

            }

            @Override
            public void onKeyboardHide() {
                mBinding.list.smoothScrollToPosition(chatMessageList.size());

            }
        });

    }

    /**
     * sticky = true delivers a ChatMessage posted before registration as soon as register runs.
     * MAIN runs the handler on the UI thread, so it may touch views.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void huoqxiaoxi(ChatMessage chatMessage) {
        if (chatMessageList != null) {
            chatMessageList.add(chatMessage);
            // On first use this also installs a fresh LinearLayoutManager, which replaces the one
            // configured in onCreate. The divider added there stays on the RecyclerView.
            if (mChatListAdapter == null) {
                mChatListAdapter = new ChatListAdapter(TestMain2Activity.this, chatMessageList);
                mBinding.list.setLayoutManager(new LinearLayoutManager(TestMain2Activity.this));
                mBinding.list.setAdapter(mChatListAdapter);
            }
            // The clone carries the same content under sender "11102", so the conversation shows
            // it twice. For example, one event gives 2 rows and three events give 6.
            ChatMessage testChatMsg = chatMessage.clone();
            testChatMsg.setMsgFrom("11102");
            chatMessageList.add(testChatMsg);
            // The position passed is the size after both adds, for example 4 after the second
            // event.
            mChatListAdapter.notifyItemChanged(chatMessageList.size());
            //定位到最下面
            mBinding.list.smoothScrollToPosition(chatMessageList.size());
        }
    }

    /**
     * Public static and never written in the shown code.
     */
    public static int keyboardHeight;

}
