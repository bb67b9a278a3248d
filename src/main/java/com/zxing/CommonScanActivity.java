/*
 * Shows a hint and an album button, then decodes a still image into text and hands the text back
 * to the caller. An image path given at launch is scanned straight away in onCreate. Otherwise the
 * user picks an image from the gallery, and onActivityResult resolves it to a file path first.
 * Both routes end in scanPicture, which either finishes with the text or shows a toast and stays
 * open.
 */
package com.zxing;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.BarcodeFormat;

import java.util.Collection;
import java.util.EnumSet;

/**
 * 扫码。extra "ScanMode"：256 条码、512 二维码、768（默认）全部。
 * 结果 RESULT_OK，"ScanningResult" 与 "result" 都是识别出的文本。
 * 相机预览是设备能力，这里识别的是图片：extra "picturePath" 给出的图片（相机画面的替身），或从相册选的图片。
 */
public class CommonScanActivity extends Activity {

    private static final int REQUEST_ALBUM = 1;
    private static final int MODE_BARCODE = 0x100;
    private static final int MODE_QRCODE = 0x200;
    private static final int MODE_ALL = 0x300;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        TextView hint = new TextView(this);
        hint.setText("将二维码放入框内，即可自动扫描");
        root.addView(hint);
        Button album = new Button(this);
        album.setText("相册");
        album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picked image comes back through onActivityResult under REQUEST_ALBUM.
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_ALBUM);
            }
        });
        root.addView(album);
        setContentView(root);

        String picture = getIntent().getStringExtra("picturePath");
        // The scan runs on the main thread before the screen is first drawn. A hit finishes the
        // activity at once, and a miss leaves it open for the album.
        if (!TextUtils.isEmpty(picture)) {
            scanPicture(picture);
        }
    }

    private void scanPicture(String path) {
        // ZxingManager.scan downsamples the file and tries a normal decode, then a pure-barcode
        // decode. It returns null when neither reads a code.
        String text = ZxingManager.getInstance(this).scan(path, formats());
        if (TextUtils.isEmpty(text)) {
            Toast.makeText(this, "未识别到二维码", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent data = new Intent();
        data.putExtra("ScanningResult", text);
        data.putExtra("result", text);
        setResult(RESULT_OK, data);
        finish();
    }

    private Collection<BarcodeFormat> formats() {
        // Only 256 and 512 narrow the formats; 768 and any other value reach default.
        switch (getIntent().getIntExtra("ScanMode", MODE_ALL)) {
            case MODE_BARCODE:
                return EnumSet.of(BarcodeFormat.EAN_13, BarcodeFormat.EAN_8, BarcodeFormat.UPC_A, BarcodeFormat.UPC_E,
                        BarcodeFormat.CODE_128, BarcodeFormat.CODE_39, BarcodeFormat.CODE_93, BarcodeFormat.CODABAR,
                        BarcodeFormat.ITF);
            case MODE_QRCODE:
                return EnumSet.of(BarcodeFormat.QR_CODE);
            default:
                // Null means no format hint, so the reader tries every format it supports.
                return null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or one with no URI, leaves the activity as it is.
        if (requestCode == REQUEST_ALBUM && resultCode == RESULT_OK && data != null && data.getData() != null) {
            String path = getPath(data.getData());
            if (path != null) {
                scanPicture(path);
            }
        }
    }

    private String getPath(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // Content URIs are resolved through the media store's file-path column. A null cursor or
        // an empty result gives null, and the scan is then skipped without a message.
        Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor == null) {
            return null;
        }
        String path = cursor.moveToFirst() ? cursor.getString(0) : null;
        cursor.close();
        return path;
    }
}
