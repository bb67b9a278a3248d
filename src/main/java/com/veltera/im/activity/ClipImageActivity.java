/*
 * Hands the cropped image path back in two ways: as the activity result for a caller that used
 * startActivityForResult, and as an EventBus model for any registered subscriber.
 */
package com.veltera.im.activity;

import android.content.Intent;

import com.edmodo.cropper.ClipPictureActivity;
import com.veltera.baseim.model.UniteUpdateDataModel;

import org.greenrobot.eventbus.EventBus;

/**
 * 头像/表情裁剪：与 ClipPictureActivity 同样的输入，返回 "clip_path"，并发出 "裁剪头像完成"（值为裁剪后的路径）
 */
public class ClipImageActivity extends ClipPictureActivity {

    @Override
    protected void onClipped(String path) {
        setResult(RESULT_OK, new Intent().putExtra("clip_path", path));
        UniteUpdateDataModel model = new UniteUpdateDataModel();
        model.setKey("裁剪头像完成");
        model.setValue(path);
        // A plain post, not sticky, so only subscribers registered at this moment receive the
        // path.
        EventBus.getDefault().post(model);
    }
}
