// Stand-in for me.kareluo.imaging.IMGEditActivity (kareluo Imaging photo editor module).
package me.kareluo.imaging;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The photo editor (doodle, mosaic, text, crop) is left out: the image of IMAGE_URI is saved
 * unchanged to IMAGE_SAVE_PATH and the result is RESULT_OK (RESULT_CANCELED when it cannot be
 * copied).
 */
public class IMGEditActivity extends Activity {
    public static final String EXTRA_IMAGE_URI = "IMAGE_URI";
    public static final String EXTRA_IMAGE_SAVE_PATH = "IMAGE_SAVE_PATH";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri uri = getIntent().getParcelableExtra(EXTRA_IMAGE_URI);
        String savePath = getIntent().getStringExtra(EXTRA_IMAGE_SAVE_PATH);
        setResult(uri != null && savePath != null && copy(uri, savePath) ? RESULT_OK : RESULT_CANCELED);
        finish();
    }

    private boolean copy(Uri uri, String savePath) {
        try {
            InputStream in = getContentResolver().openInputStream(uri);
            try {
                OutputStream out = new FileOutputStream(savePath);
                try {
                    byte[] buffer = new byte[8192];
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                    }
                } finally {
                    out.close();
                }
            } finally {
                in.close();
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
