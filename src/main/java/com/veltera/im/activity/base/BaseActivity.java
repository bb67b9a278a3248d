/*
 * Base activity that the app's screens build on. On creation it sizes or hides a status-bar spacer
 * view and sets the status bar style. It wraps every start and finish with slide animations and
 * hides the soft keyboard on forward navigation. A static list of activities can be finished by
 * class or all at once. User and emoticon data are read from and written to the shared MsgCache;
 * the emoticon list is stored under a key built from the current user's id.
 */
package com.veltera.im.activity.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;

import com.veltera.baseim.model.UserInfo;
import com.veltera.baseim.utils.MsgCache;
import com.veltera.im.R;
import com.veltera.im.application.ImApplication;
import com.veltera.im.manager.LoadingManager;
import com.veltera.im.model.EmotionEntity;
import com.veltera.im.utils.CommonUtil;
import com.veltera.im.utils.KeybordS;
import com.veltera.im.utils.PermissionUtils;
import com.veltera.im.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BaseActivity extends AppCompatActivity {
    private static final String TAG = "BaseActivity";
    /**
     * Static, so one list is shared by every activity in the process. Entries are added only
     * through addActivity. finishAllActivity empties the list, while finishActivity finishes
     * matches but leaves them in it.
     */
    private static List<Activity> activityStack = new ArrayList<Activity>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarHeightAPI21();
    }

    @SuppressLint("NewApi")
    public void setStatusBarHeightAPI21() {
        // From API 21 the spacer view with id status_bar is shown and its height set to the real
        // status bar height; below 21 it is hidden. Nothing happens if the current layout has no
        // such view.
        if (Build.VERSION.SDK_INT >= 21) {
            if (findViewById(com.veltera.im.R.id.status_bar) != null) {
                Log.i(TAG, "setStatusBarHeightAPI21: ");
                findViewById(com.veltera.im.R.id.status_bar).setVisibility(View.VISIBLE);
                int status_bar_height = CommonUtil.getStatusBarHeight(getApplication());
                findViewById(R.id.status_bar).getLayoutParams().height = status_bar_height;
            }
        } else if (Build.VERSION.SDK_INT < 21) {
            if (findViewById(com.veltera.im.R.id.status_bar) != null) {
                findViewById(com.veltera.im.R.id.status_bar).setVisibility(View.GONE);
            }
        }
        // When setStatusBarDarkTheme reports false, the bar is coloured with title_color_select
        // instead.
        if (!StatusBarUtil.setStatusBarDarkTheme(this, true)) {
            StatusBarUtil.setStatusBarColor(this, com.veltera.im.R.color.title_color_select);
        }
    }

    /**
     * Hides the keyboard, then passes an empty type, which selects the forward slide. The
     * two-argument overload calls super.startActivity, so this does not recurse.
     */
    @Override
    public void startActivity(Intent intent) {
        KeybordS.hideInput(this);
        startActivity(intent, "");
    }

    /**
     * type must be non-null. "back" plays the reverse slide (in from the left, out to the right);
     * any other value, including "", plays the forward slide.
     */
    public void startActivity(Intent intent, String type) {
        super.startActivity(intent);
        if (type.equals("back")) {
            overridePendingTransition(com.veltera.im.R.anim.slide_from_left, com.veltera.im.R.anim.slide_to_right);
        } else {
            overridePendingTransition(R.anim.slide_from_right, com.veltera.im.R.anim.slide_to_left);
        }
    }

    /**
     * The keyboard is hidden after the start call, and the forward slide is always used.
     */
    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        KeybordS.hideInput(this);
        overridePendingTransition(R.anim.slide_from_right, com.veltera.im.R.anim.slide_to_left);
    }

    protected void showLoadingDialog() {
        // A null message is passed through, leaving LoadingManager to decide what the dialog
        // shows.
        showLoadingDialog(null);
    }

    protected void showLoadingDialog(String msg) {
        LoadingManager.showLoadingDialog(this, msg);
    }

    protected void hideLoadingDialog() {
        LoadingManager.hideLoadingDialog(this);
    }


    public void addActivity(Activity ac) {
        activityStack.add(ac);
    }

    /**
     * 指定退出的activity
     */
    public static void finishActivity(Class cls) {
        // The size is read once before the loop, null slots are skipped and a null cls matches
        // nothing. Matching compares simple names, so same-named classes in different packages are
        // all finished.
        final int size = activityStack.size();
        for (int i = 0; i < size; i++) {
            if (activityStack.get(i) == null) {
                continue;
            }
            if (cls != null) {
                if (cls.getSimpleName().equals(activityStack.get(i).getClass().getSimpleName())) {
                    activityStack.get(i).finish();
                }
            }
        }
    }

    /**
     * 退出所有activity
     */
    public void finishAllActivity() {
        // Finishes every non-null entry, then empties the list so finished activities are not
        // held.
        final int size = activityStack.size();
        for (int i = 0; i < size; i++) {
            if (activityStack.get(i) == null) {
                continue;
            }
            activityStack.get(i).finish();
        }
        activityStack.clear();
    }
    public void setEmotionList(EmotionEntity his) {
        // The key is "emotion_list" plus the current user id, e.g. "emotion_list42" for id 42, so
        // each user keeps a separate list.
        MsgCache.get(getApplication()).put("emotion_list"+getUserInfo().getId(), his);
    }

    public EmotionEntity getEmotionList() {
        EmotionEntity his = (EmotionEntity) MsgCache.get(getApplication()).getAsObject("emotion_list" + getUserInfo().getId());
        // A cached entity is returned only when its list has at least one entry. Otherwise a list
        // holding one entry with url "add" and status false is built, cached and returned, so the
        // result always has at least one item.
        if (his != null && his.getEmotionList()!=null && his.getEmotionList().size() > 0) {
            return his;
        } else {
            his =new EmotionEntity();
            List<EmotionEntity.DataBean> emotionList = new ArrayList<>();
            EmotionEntity.DataBean data = new EmotionEntity.DataBean();
            data.setUrl("add");
            data.setStatus(false);
            emotionList.add(data);
            his.setEmotionList(emotionList);
            setEmotionList(his);
            return his;
        }
    }
    @Override
    public void finish() {
        // Every finish plays the reverse slide, matching the "back" animation of startActivity.
        super.finish();
        overridePendingTransition(com.veltera.im.R.anim.slide_from_left, com.veltera.im.R.anim.slide_to_right);
    }

    public boolean checkPermissions(String permission, int code) {
        // On API 23 and up, a missing permission is requested with code and false is returned, so
        // the caller must continue in the permission-result callback. Below 23 the result is
        // always true.
        if (Build.VERSION.SDK_INT >= 23) {
            if (!PermissionUtils.checkPermissionAllGranted(this, permission)) {
                PermissionUtils.requestPermissions(this, permission, code);
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters this activity from the default EventBus on destroy.
        EventBus.getDefault().unregister(this);
    }

    public UserInfo getUserInfo() {
        // Reads the same "user_info" entry that ImApplication.setUserInfo writes, using the
        // application's static context. The cast throws if a different type is stored under that
        // key.
        Object cache = MsgCache.get(ImApplication.mContext).getAsObject("user_info");
        UserInfo userInfo = (UserInfo) cache;
        // When the cached value is reported blank, a new empty UserInfo is returned in its place.
        if (!com.veltera.baseim.utils.CommonUtil.isBlank(userInfo)) {
            return userInfo;
        } else {
            return new UserInfo();
        }
    }
    public <T extends ViewDataBinding> T getViewData(Activity act, int layoutId) {
        // Binds the layout directly to this activity, replacing its content view, and returns the
        // generated binding.
        T bind = DataBindingUtil.setContentView(this, layoutId);
        return bind;
    }
}
