/*
 * Shows and edits the user's custom emoticons in a five-column grid, loaded and saved through the
 * base class's getEmotionList and setEmotionList. In browse mode, index 0 of the shared `emotions`
 * list holds a placeholder whose url is "add". The title's right button toggles organize mode,
 * which removes that placeholder and shows a bottom delete bar for items whose status is true.
 * Images arrive as EventBus events: gifs are uploaded directly, while other images go through
 * ClipImageActivity and are uploaded after clipping. Each upload result is appended and saved.
 */
package com.veltera.im.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.View;

import com.hjq.bar.OnTitleBarListener;
import com.misarex.SendRequest;
import com.misarex.callbacks.StringCallback;
import com.veltera.baseim.model.UniteUpdateDataModel;
import com.veltera.im.Adapter.EmotionAdapter;
import com.veltera.im.CustomEvents.ItemClickListener;
import com.veltera.im.R;
import com.veltera.im.activity.base.FitterBaseActivity;
import com.veltera.im.databinding.ActivityCustomEmotionBinding;
import com.veltera.im.model.EmotionEntity;
import com.veltera.im.view.DividerItemDecoration;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class CustomEmotionActivity extends FitterBaseActivity implements ItemClickListener {
    private ActivityCustomEmotionBinding mBinding;
    private EmotionAdapter emotionAdapter;
    private GridLayoutManager layoutManager;
    /**
     * Mutated in place by every handler; the adapter is refreshed from its list after each change.
     */
    private EmotionEntity emotions;
    /**
     * True while organize mode is on, where items can be marked and deleted and no "add"
     * placeholder is present.
     */
    private boolean delete = false;
    private static final String TAG = "CustomEmotionActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = (ActivityCustomEmotionBinding) getViewData(this,R.layout.activity_custom_emotion);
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
                // Leaving organize mode puts the placeholder back at the front unless index 0
                // already holds it.
                if (delete) {
                    mBinding.titlebar.getRightView().setText("整理");
                    if (emotions.getEmotionList().size() > 0) {
                        if (!emotions.getEmotionList().get(0).getUrl().equals("add")) {
                            EmotionEntity.DataBean dataBean = new EmotionEntity.DataBean();
                            dataBean.setUrl("add");
                            dataBean.setStatus(false);
                            emotions.getEmotionList().add(0, dataBean);
                        }
                    } else {
                        EmotionEntity.DataBean dataBean = new EmotionEntity.DataBean();
                        dataBean.setUrl("add");
                        dataBean.setStatus(false);
                        emotions.getEmotionList().add(0, dataBean);
                    }

                    mBinding.bottomView.setVisibility(View.GONE);
                } else {
                    mBinding.titlebar.getRightView().setText("完成");
                    // Entering organize mode removes index 0, the slot the placeholder holds in
                    // browse mode.
                    emotions.getEmotionList().remove(0);
                    mBinding.bottomView.setVisibility(View.VISIBLE);
                }
                // The flag flips before initView, so the adapter receives the new mode.
                delete = !delete;
                initView();
                emotionAdapter.notifyDataSetChanged();
            }
        });
        emotionAdapter = new EmotionAdapter(this);
        layoutManager = new GridLayoutManager(getApplication(), 5);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        mBinding.emotionList.setLayoutManager(layoutManager);
        mBinding.emotionList.setHasFixedSize(true);
        mBinding.emotionList.setNestedScrollingEnabled(false);
        mBinding.emotionList.addItemDecoration(new DividerItemDecoration(this));
        mBinding.emotionList.setAdapter(emotionAdapter);
        emotionAdapter.setOnItemClickListener(this);
        emotions = getEmotionList();
        emotionAdapter.refreshData(emotions.getEmotionList());

        mBinding.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (emotions.getEmotionList().size() <= 0) {
                    return;
                }
                // Copies the entries first so removing from the live list does not happen while
                // iterating over it, which would throw ConcurrentModificationException.
                List<EmotionEntity.DataBean> list = new ArrayList<>();
                for (EmotionEntity.DataBean dataBean : emotions.getEmotionList()) {
                    list.add(dataBean);
                }
                for (EmotionEntity.DataBean dataBean : list) {
                    if (dataBean.isStatus()) {
                        emotions.getEmotionList().remove(dataBean);
                    }
                }
                // The placeholder is added only so the saved list keeps it at the front, then
                // removed again because the screen is still in organize mode.
                EmotionEntity.DataBean dataBean = new EmotionEntity.DataBean();
                dataBean.setUrl("add");
                dataBean.setStatus(false);
                emotions.getEmotionList().add(0, dataBean);
                setEmotionList(emotions);
                emotions.getEmotionList().remove(0);
                emotionAdapter.refreshData(emotions.getEmotionList());
                initView();
            }
        });

        EventBus.getDefault().register(this);
    }

    /**
     * Sends the current mode to the adapter, then enables the delete button in red as soon as one
     * item is marked; if none are marked it disables it in the content color.
     */
    private void initView() {
        emotionAdapter.setDelete(delete);
        for (EmotionEntity.DataBean dataBean : emotions.getEmotionList()) {
            if (dataBean.isStatus()) {
                mBinding.delete.setEnabled(true);
                mBinding.delete.setTextColor(getResources().getColor(R.color.red_color));
                return;
            }
        }
        mBinding.delete.setEnabled(false);
        mBinding.delete.setTextColor(getResources().getColor(R.color.content_color));
    }

    /**
     * Delivered on the main thread. "设置头像" carries a picked image path and "裁剪头像完成" a clipped file
     * path; other keys are only logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UniteUpdateDataModel dataModel) {
        Log.e(TAG, "onEvent: " + dataModel.getKey());
        if (dataModel.getKey().equals("设置头像")) {
            // Only paths ending in "gif" skip clipping and are uploaded unchanged.
            if (dataModel.getValue().endsWith("gif")) {
                String fileUrl = dataModel.getValue();
                SendRequest.getUpFile(new File(fileUrl), new StringCallback() {
                    @Override
                    public void onBefore(Request request, int id) {
                        showLoadingDialog();
                    }

                    @Override
                    public void onAfter(int id) {
                        hideLoadingDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject object = new JSONObject(response);
                            // The gif upload answers with an "ok" object holding a jpg thumbnail
                            // and a gif url. Any parse failure is caught below, before anything is
                            // added, so the list stays unchanged.
                            JSONObject ok = object.optJSONObject("ok");
                            String jpg = ok.optString("jpg");
                            String gif = ok.optString("gif");
                            EmotionEntity.DataBean dataBean = new EmotionEntity.DataBean();
                            dataBean.setThumbnail(jpg);
                            dataBean.setUrl(gif);
                            dataBean.setWidth(0);
                            dataBean.setHeight(0);
                            dataBean.setStatus(false);
                            // Appended at the end, so in browse mode the placeholder stays at
                            // index 0; the list is saved before the grid refreshes.
                            emotions.getEmotionList().add(dataBean);
                            setEmotionList(emotions);
                            emotionAdapter.refreshData(emotions.getEmotionList());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                });

            } else {
                Intent mImageClipIntent = new Intent(CustomEmotionActivity.this, ClipImageActivity.class);
                Bundle mImageClipBundle = new Bundle();
                mImageClipBundle.putString("path", dataModel.getValue());
                // The clipper gets a 3:2 width and height with the fixed ratio turned off.
                mImageClipBundle.putBoolean("fixed_ratio", false);
                mImageClipBundle.putFloat("width", 3);
                mImageClipBundle.putFloat("height", 2);
                mImageClipIntent.putExtras(mImageClipBundle);
                CustomEmotionActivity.this.startActivity(mImageClipIntent);
            }
            // Removes the sticky event once handled so it is not delivered again on a later
            // register.
            EventBus.getDefault().removeStickyEvent(dataModel);
        } else if (dataModel.getKey().equals("裁剪头像完成")) {
            String fileUrl = dataModel.getValue();
            SendRequest.getUpFile(new File(fileUrl), new StringCallback() {
                @Override
                public void onBefore(Request request, int id) {
                    showLoadingDialog();
                }

                @Override
                public void onAfter(int id) {
                    hideLoadingDialog();
                }

                @Override
                public void onResponse(String response, int id) {
                    try {
                        JSONObject object = new JSONObject(response);
                        // Here "ok" is a plain url string, and no thumbnail is set for the entry.
                        String ok = object.getString("ok");
                        EmotionEntity.DataBean dataBean = new EmotionEntity.DataBean();
                        dataBean.setUrl(ok);
                        dataBean.setWidth(0);
                        dataBean.setHeight(0);
                        dataBean.setStatus(false);
                        emotions.getEmotionList().add(dataBean);
                        setEmotionList(emotions);
                        emotionAdapter.refreshData(emotions.getEmotionList());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Call call, Exception e, int id) {

                }
            });

            EventBus.getDefault().removeStickyEvent(dataModel);

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register at the end of onCreate.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onItemClick(Object object, int position) {

    }

    @Override
    public void onButtonClick(Object object, int position) {
        // An adapter button press can change an item's mark, so the delete button state is
        // recomputed.
        initView();
    }
}
