package com.veltera.im.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.veltera.baseim.manager.IMChatManager;
import com.veltera.baseim.manager.SoundPlayer;
import com.veltera.baseim.model.ChatMessage;
import com.veltera.baseim.model.MainMessage;
import com.veltera.baseim.model.UserInfo;
import com.veltera.baseim.utils.NetStateReceiver;
import com.veltera.im.R;
import com.veltera.im.activity.base.FitterBaseActivity;
import com.veltera.im.application.ImApplication;
import com.veltera.im.databinding.ActivityMainLayoutBinding;
import com.veltera.im.fragment.MainFriendListFragment;
import com.veltera.im.fragment.MainMessageFragment;
import com.veltera.im.fragment.MainMyFragment;
import com.veltera.im.view.CustomTextBadgeItem;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Home screen: the message, contacts and "me" tabs, with unread and friend-request badges.
 */
public class MainActivity extends FitterBaseActivity implements BottomNavigationBar.OnTabSelectedListener {

    private ActivityMainLayoutBinding mBinding;
    private Fragment[] mFragments;
    private CustomTextBadgeItem mMessageBadge = new CustomTextBadgeItem();
    private CustomTextBadgeItem mFriendBadge = new CustomTextBadgeItem();
    private int mUnread;
    private int mFriendRequests;
    private int mCurrent = 0;
    private NetStateReceiver mNetReceiver = new NetStateReceiver();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = getViewData(this, R.layout.activity_main_layout);
        addActivity(this);
        mMessageBadge.setText("0");
        mFriendBadge.setText("0");
        mBinding.bottomNavigationBar.setMode(BottomNavigationBar.MODE_FIXED)
                .setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_STATIC)
                .addItem(new BottomNavigationItem(R.drawable.ic_launcher, "消息").setBadgeItem(mMessageBadge))
                .addItem(new BottomNavigationItem(R.drawable.ic_launcher, "通讯录").setBadgeItem(mFriendBadge))
                .addItem(new BottomNavigationItem(R.drawable.ic_launcher, "我的"))
                .setFirstSelectedPosition(0)
                .initialise();
        mBinding.bottomNavigationBar.setTabSelectedListener(this);
        mFragments = new Fragment[]{new MainMessageFragment(), new MainFriendListFragment(), new MainMyFragment()};
        // All tabs are created now, so each one's subscribers live as long as this screen.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : mFragments) {
            transaction.add(R.id.main_container, fragment);
            if (fragment != mFragments[mCurrent]) {
                transaction.hide(fragment);
            }
        }
        transaction.commitAllowingStateLoss();
        EventBus.getDefault().register(this);
        if (ImApplication.messageCenterManager != null) {
            ImApplication.messageCenterManager.startPolling(this);
        }
        // The session's services follow connectivity while the main screen lives (it goes at logout).
        registerReceiver(mNetReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        openChat(getIntent());
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(mNetReceiver);
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        openChat(intent);
    }

    /**
     * The tabs ask for permissions through PermissionUtils with this activity, so the answer
     * comes here: hand it to them (MainMessageFragment opens the scanner).
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        for (Fragment fragment : mFragments) {
            if (fragment.isAdded()) {
                fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    /**
     * "Back to the app" after a share passes the group in "userInfo": open that chat.
     */
    private void openChat(Intent intent) {
        UserInfo userInfo = (UserInfo) intent.getSerializableExtra("userInfo");
        if (userInfo != null) {
            Intent chat = new Intent(this, IMChatActivity.class);
            chat.putExtra("userInfo", userInfo);
            chat.putExtra("chat_type", userInfo.getType());
            startActivity(chat);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (ImApplication.userInfo == null) {
            return;
        }
        // Counted again from the DB, so chats read meanwhile drop out of the badge.
        mUnread = 0;
        for (ChatMessage message : IMChatManager.getInstance(this).getMainChatList(ImApplication.userInfo.getId())) {
            mUnread += message.getUnreadCount();
        }
        mMessageBadge.setText(String.valueOf(mUnread));
    }

    @Override
    public void onTabSelected(int position) {
        getSupportFragmentManager().beginTransaction()
                .hide(mFragments[mCurrent]).show(mFragments[position]).commitAllowingStateLoss();
        mCurrent = position;
    }

    @Override
    public void onTabUnselected(int position) {
    }

    @Override
    public void onTabReselected(int position) {
    }

    /**
     * New messages of chats that are not muted (MainMessageFragment posts only those) ring and
     * count on the badge; friend requests count on the contacts tab until they are read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void MainMessage(MainMessage message) {
        if (message.getKey().equals("CHAT_NEW_MESSAGE")) {
            SoundPlayer.instance(getApplicationContext()).play(SoundPlayer.RingerTypeEnum.MESSAGE);
            mMessageBadge.setText(String.valueOf(++mUnread));
        } else if (message.getKey().equals("friend_request")) {
            mFriendBadge.setText(String.valueOf(++mFriendRequests));
        } else if (message.getKey().equals("friend_request_read")) {
            mFriendRequests = 0;
            mFriendBadge.setText("0");
        }
    }
}
