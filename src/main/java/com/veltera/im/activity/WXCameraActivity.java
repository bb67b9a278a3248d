/*
 * Hands photo or video capture to the system camera app and returns the saved file's path to the
 * caller. The "type" extra decides whether start runs as soon as the screen opens (capture-only or
 * record-only) or whether the two buttons let the user choose; any other value, including the
 * default 0x103, shows the buttons. start creates the target file, registers it as a MediaStore
 * row and passes that row's uri as EXTRA_OUTPUT. mOutput carries the file to onActivityResult,
 * which builds the result Intent, adding a JPEG cover from saveCover for videos.
 */
package com.veltera.im.activity;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.veltera.im.activity.base.NoFitterBaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 拍照/录像（系统相机）。extras: "videoFile" 输出目录，"type" 257 只拍照、258 只录像、259 两者。
 * 结果 "type" = "capture"（"path"/"picturePath"/"thumbnailPath"）或 "record"（"path"/"videoPath"、"cover"/"coverPath"），
 * 两组键分别给 PluginsModule 和 WebPageModule。
 */
public class WXCameraActivity extends NoFitterBaseActivity implements View.OnClickListener {

    /**
     * 0x101 is 257 and 0x102 is 258, the values the "type" extra uses for one mode only; the
     * default 0x103 matches neither check.
     */
    private static final int ONLY_CAPTURE = 0x101;
    private static final int ONLY_RECORDER = 0x102;
    /**
     * Request codes that onActivityResult uses to tell a photo result from a video result.
     */
    private static final int REQUEST_CAPTURE = 1;
    private static final int REQUEST_RECORD = 2;

    private Button mCapture;
    /**
     * The file the camera app writes to. It is saved in onSaveInstanceState because the activity
     * can be recreated while the camera app is in front, and onActivityResult needs it afterwards.
     */
    private File mOutput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int type = getIntent().getIntExtra("type", 0x103);
        if (savedInstanceState != null) {
            mOutput = (File) savedInstanceState.getSerializable("output");
        }
        LinearLayout root = new LinearLayout(this);
        root.setGravity(Gravity.CENTER);
        mCapture = new Button(this);
        mCapture.setText("拍照");
        mCapture.setOnClickListener(this);
        Button record = new Button(this);
        record.setText("录像");
        record.setOnClickListener(this);
        root.addView(mCapture);
        root.addView(record);
        setContentView(root);
        // Auto-start only on first creation; after recreation the camera request is already
        // running, and launching it again would open a second camera.
        if (savedInstanceState == null && type == ONLY_CAPTURE) {
            start(true);
        } else if (savedInstanceState == null && type == ONLY_RECORDER) {
            start(false);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("output", mOutput);
    }

    @Override
    public void onClick(View v) {
        // Any clicked view other than mCapture, which here means the record button, starts a
        // video.
        start(v == mCapture);
    }

    private void start(boolean capture) {
        String dir = getIntent().getStringExtra("videoFile");
        // Without "videoFile" the app's external cache directory is used; mkdirs creates the
        // folder if it is missing.
        File folder = dir != null ? new File(dir) : getExternalCacheDir();
        folder.mkdirs();
        // The name is the current time in milliseconds plus ".jpg" or ".mp4"; saveCover later cuts
        // at the last dot of this name.
        mOutput = new File(folder, System.currentTimeMillis() + (capture ? ".jpg" : ".mp4"));
        // Like PluginsModule.openCamera: the output goes through a MediaStore row, no file:// uri.
        ContentValues values = new ContentValues(1);
        values.put(MediaStore.MediaColumns.DATA, mOutput.getAbsolutePath());
        Uri uri = getContentResolver().insert(capture ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                : MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        Intent intent = new Intent(capture ? MediaStore.ACTION_IMAGE_CAPTURE : MediaStore.ACTION_VIDEO_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, capture ? REQUEST_CAPTURE : REQUEST_RECORD);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed capture sets no result and does not finish, so the two buttons
        // stay on screen for another try.
        if (resultCode != RESULT_OK || mOutput == null) {
            return;
        }
        Intent result = new Intent();
        String path = mOutput.getAbsolutePath();
        // "path" is set in both branches; the other keys repeat the same value under the names
        // each receiver reads.
        result.putExtra("path", path);
        if (requestCode == REQUEST_CAPTURE) {
            result.putExtra("type", "capture");
            result.putExtra("picturePath", path);
            // The photo itself is reported as the thumbnail; no scaled copy is written.
            result.putExtra("thumbnailPath", path);
        } else {
            String cover = saveCover(path);
            result.putExtra("type", "record");
            result.putExtra("videoPath", path);
            result.putExtra("cover", cover);
            result.putExtra("coverPath", cover);
        }
        setResult(RESULT_OK, result);
        finish();
    }

    /** 视频第一帧存为封面，失败返回 "" */
    private String saveCover(String video) {
        // MINI_KIND asks for a reduced-size frame; if none can be read the method returns "", and
        // onActivityResult still reports success with an empty cover.
        Bitmap frame = ThumbnailUtils.createVideoThumbnail(video, MediaStore.Images.Thumbnails.MINI_KIND);
        if (frame == null) {
            return "";
        }
        // The cover goes next to the video: for example, /dir/123.mp4 gives /dir/123_cover.jpg.
        File cover = new File(video.substring(0, video.lastIndexOf('.')) + "_cover.jpg");
        try (FileOutputStream out = new FileOutputStream(cover)) {
            // JPEG at quality 85; try-with-resources closes the stream on both paths.
            frame.compress(Bitmap.CompressFormat.JPEG, 85, out);
            return cover.getAbsolutePath();
        } catch (IOException e) {
            return "";
        }
    }
}
