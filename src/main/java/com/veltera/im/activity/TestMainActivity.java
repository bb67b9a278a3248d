/*
 * A test chat screen for sizing the message list while the soft keyboard is open. On each keyboard
 * show it logs many measurements and records the first input-view height and keyboard height seen.
 * It pins the list to a fixed 294 dp with zero weight and passes the keyboard height to
 * ChatEdittextView's panel. On hide it restores weight 1, and both callbacks scroll the list to
 * its end.
 */
package com.veltera.im.activity;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.widget.LinearLayout;

import com.veltera.baseim.model.ChatMessage;
import com.veltera.im.Adapter.ChatListAdapter;
import com.veltera.im.R;
import com.veltera.im.activity.base.FitterBaseActivity;
import com.veltera.im.application.ImApplication;
import com.veltera.im.databinding.ActivityTestMainBinding;
import com.veltera.im.utils.AndroidAdjustResizeBugFix;
import com.veltera.im.utils.KeybordS;
import com.veltera.im.utils.UnitUtils;
import com.veltera.im.view.ChatEdittextView;
import com.veltera.im.view.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

public class TestMainActivity extends FitterBaseActivity {

    private ActivityTestMainBinding mBinding;
    private ChatListAdapter mChatListAdapter;//聊天列表适配器
    private List<ChatMessage> chatMessageList = new ArrayList<>();//聊天列表的数据
    private String TAG = "TestMainActivity";


    /**
     * -1 marks "not yet captured". The first keyboard show records the input view's height here,
     * and later shows keep that first value.
     */
    private  int VH = -1;
    /**
     * Keyboard height from the first keyboard show only, using the same -1 rule as VH.
     */
    private  int jianpangaodu = -1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_test_main);

        AndroidAdjustResizeBugFix.assistActivity(this);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setStackFromEnd(false);
        mBinding.chatList.setLayoutManager(manager);
        int red = Color.parseColor("#eeefef");
        RecycleViewDivider itemDecoration = new RecycleViewDivider(TestMainActivity.this, LinearLayoutManager.VERTICAL, UnitUtils.dip2px(this, 20),red);
        mBinding.chatList.addItemDecoration(itemDecoration);
        // The adapter field is still null, so the list starts empty.
        mBinding.chatList.setAdapter(mChatListAdapter);


        KeybordS keybordS = new KeybordS(this);
        // The navigation-bar height is logged only on devices that report having one.
        if(KeybordS.checkDeviceHasNavigationBar(this)){
            Log.e("TestMainActivity","虚拟按键高度:"+KeybordS.getVirtualBarHeigh(this));
        }
        keybordS.setOnKeyboardChangeListener(new KeybordS.KeyboardChangeListener() {

            @Override
            public void onKeyboardShow(int keyboardHeight) {
                Log.e("TestMainActivity","键盘高度:"+keyboardHeight);
                Log.e(TAG,"开启键盘时,控件高度:"+mBinding.ChatEdittextView.getHeight());

                if (VH == -1){
                    VH = mBinding.ChatEdittextView.getHeight();
                }
                if (jianpangaodu == -1){
                    jianpangaodu = keyboardHeight;
                }
                Log.e("TestMainActivity","list的高度:"+mBinding.chatList.getHeight());
                Log.e("TestMainActivity","屏幕高度:"+keybordS.screenHeight);
                // Fixed values converted between px and dp purely for logging. The results feed
                // nothing else.
                Log.d(TAG,"759-dp: " +  UnitUtils.px2dip(TestMainActivity.this,759));
                Log.d(TAG,"64:-px" +  UnitUtils.dip2px(TestMainActivity.this,64));
                Log.d(TAG,"60:-px" +  UnitUtils.dip2px(TestMainActivity.this,60));
                Log.d(TAG,"925:-dp" +  UnitUtils.px2dip(TestMainActivity.this,925));
                Log.d(TAG,"816:-dp" +  UnitUtils.px2dip(TestMainActivity.this,816));




                // Pins the list to a fixed height with zero weight, so while the keyboard is up
                // the list no longer stretches with its parent.
                lockContentHeight();

                // Keeps the first nonzero keyboard height app-wide, and later shows do not
                // overwrite it.
                if (ImApplication.keyboardheight ==0)
                    ImApplication.keyboardheight = keyboardHeight;

                // The panel is sized only while ChatEdittextView's static isSettingheight flag is
                // false, passing the current keyboard height.
                if (mBinding.ChatEdittextView != null && !ChatEdittextView.isSettingheight){
                    mBinding.ChatEdittextView.setPanlheight(keyboardHeight,true);
                }
                //定位到最下面
                mBinding.chatList.smoothScrollToPosition(chatMessageList.size());

            }

            @Override
            public void onKeyboardHide() {
                Log.e(TAG,"关闭键盘时,控件高度:"+mBinding.ChatEdittextView.getHeight());

                // Only the weight is restored and the height stays at the locked pixel value.
                // Under LinearLayout weighting, the list then gets that height plus its share of
                // the leftover space.
                unlockContentHeightDelayed();

               //定位到最下面
                mBinding.chatList.smoothScrollToPosition(chatMessageList.size());

            }
        });


    }


    /**
     * The cast requires chatList's parent to be a LinearLayout. The params are rewritten only when
     * the measured height differs from 294 dp in pixels, which skips a redundant layout pass on
     * repeated keyboard shows.
     */
    private  void lockContentHeight() {
        Log.e(TAG,"锁定内容的高度"+mBinding.chatList.getHeight());
        Log.e(TAG,"锁定内容的预定的高度"+UnitUtils.dip2px(ImApplication.mContext,294));
        if (mBinding.chatList.getHeight() != UnitUtils.dip2px(ImApplication.mContext,294)) {

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mBinding.chatList.getLayoutParams();
            layoutParams.height = UnitUtils.dip2px(ImApplication.mContext,294);
            layoutParams.weight = 0.0F;
            mBinding.chatList.setLayoutParams(layoutParams);

        }
    }

    private  void unlockContentHeightDelayed() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mBinding.chatList.getLayoutParams();
        // Sets weight 1 straight away with no delay.
        layoutParams.weight = 1.0F;
        mBinding.chatList.setLayoutParams(layoutParams);
    }

}
