/*
 * Tests the picture screens under Robolectric, feeding them PNG files written into a per-test
 * temporary folder. scan starts CommonScanActivity on a picture path, adding a ScanMode extra only
 * when one is given, and the tests read the result it set during start-up. The clip test starts
 * UserIconActivity, then ClipImageActivity on a non-square photo with a fixed 1:1 ratio. It
 * presses the confirm button found by its text and checks that the icon screen finishes and that
 * the saved crop is square.
 */
package com.veltera.im.screens;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;

import com.veltera.im.activity.ClipImageActivity;
import com.veltera.im.activity.UserIconActivity;
import com.veltera.im.application.ImApplication;
import com.zxing.CommonScanActivity;
import com.zxing.ZxingManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = ImApplication.class)
public class ImageScreensTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private String save(Bitmap bitmap) throws Exception {
        // newFile gives a new name on each call, so several pictures in one test don't overwrite
        // each other.
        File file = tmp.newFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the decoder sees exactly the drawn pixels; the quality value of
            // 100 is ignored for PNG.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    private ShadowActivity scan(String picture, int mode) {
        Intent intent = new Intent().putExtra("picturePath", picture);
        // A mode of 0 leaves the extra out, so the scan screen uses its own default.
        if (mode != 0) {
            intent.putExtra("ScanMode", mode);
        }
        return shadowOf(Robolectric.buildActivity(CommonScanActivity.class, intent).setup().get());
    }

    /** QRCodeActivity's card code, with the avatar drawn in, is read back as MainMessageFragment expects. */
    @Test
    public void scannerDecodesQrCodeMadeByQrCodeScreen() throws Exception {
        ZxingManager zxing = ZxingManager.getInstance(ImApplication.mContext);
        Bitmap qr = zxing.createQRCode("http://download.example?userId=10002");
        Bitmap head = Bitmap.createBitmap(110, 110, Bitmap.Config.ARGB_8888);
        head.eraseColor(Color.RED);
        zxing.createQRCodeBitmapWithPortrait(qr, head);
        String picture = save(qr);

        ShadowActivity scanner = scan(picture, 0);
        // Both result extras carry the same decoded text.
        assertEquals(Activity.RESULT_OK, scanner.getResultCode());
        assertEquals("http://download.example?userId=10002", scanner.getResultIntent().getStringExtra("ScanningResult"));
        assertEquals("http://download.example?userId=10002", scanner.getResultIntent().getStringExtra("result"));

        // ScanMode 256 (bar codes only) refuses a QR code; a blank picture has no code.
        assertNull(scan(picture, 256).getResultIntent());
        Bitmap blank = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        blank.eraseColor(Color.WHITE);
        assertNull(scan(save(blank), 0).getResultIntent());
    }

    @Test
    public void clipImageFinishesUserIconScreenWithCroppedPicture() throws Exception {
        // The photo is wider than it is tall, 300 by 200, so a square result shows that the crop
        // applied the 1:1 ratio.
        Bitmap photo = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        UserIconActivity userIcon = Robolectric.buildActivity(UserIconActivity.class,
                new Intent().putExtra("userIcon", "")).setup().get();

        Bundle bundle = new Bundle();
        bundle.putString("path", save(photo));
        bundle.putBoolean("fixed_ratio", true);
        bundle.putFloat("width", 1F);
        bundle.putFloat("height", 1F);
        ClipImageActivity clip = Robolectric.buildActivity(ClipImageActivity.class,
                new Intent().putExtras(bundle)).setup().get();
        // This is checked before the click, so the later assertTrue shows that the click is what
        // finished the icon screen.
        assertFalse(userIcon.isFinishing());
        ScreenTestSupport.findByText(clip.getWindow().getDecorView(), "确定").performClick();
        // Runs the work posted to the main looper by the click before the results are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(userIcon.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(clip).getResultCode());
        String path = shadowOf(clip).getResultIntent().getStringExtra("clip_path");
        Bitmap clipped = android.graphics.BitmapFactory.decodeFile(path);
        assertEquals(clipped.getWidth(), clipped.getHeight());
    }
}
