/*
 * Generates QR code bitmaps, can stamp a downloaded avatar over their centre, and decodes codes
 * from image files. Generation writes a 500-pixel square bit matrix into a mutable ARGB bitmap,
 * which createQRCodeBitmapWithPortrait then paints on. getHeadBitmap blocks, so it belongs off the
 * main thread. Reading loads a downsampled bitmap, turns its pixels into luminance, and tries a
 * normal decode before a pure-barcode decode.
 */
package com.zxing;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;

import com.bumptech.glide.Glide;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.veltera.im.R;

import java.util.Collection;
import java.util.EnumMap;
import java.util.Map;

/**
 * 二维码生成与识别
 */
public class ZxingManager {

    private static final int QR_SIZE = 500;
    private static ZxingManager instance;
    private final Context mContext;

    private ZxingManager(Context context) {
        // Keeping the application context lets the process-wide singleton outlive any activity
        // that first asked for it.
        mContext = context.getApplicationContext();
    }

    /**
     * The context from the first call is the one kept; contexts passed in later calls are ignored.
     */
    public static synchronized ZxingManager getInstance(Context context) {
        if (instance == null) {
            instance = new ZxingManager(context);
        }
        return instance;
    }

    /** 生成二维码（可修改的位图，头像可再画在中间）；失败返回 null */
    public Bitmap createQRCode(String text) {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // 高容错，中间的头像不影响识别
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        // A margin of one module keeps a thin white border around the code.
        hints.put(EncodeHintType.MARGIN, 1);
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE, hints);
            int[] pixels = new int[QR_SIZE * QR_SIZE];
            for (int y = 0; y < QR_SIZE; y++) {
                for (int x = 0; x < QR_SIZE; x++) {
                    // Row-major fill: x 3, y 2 lands at index 2 * 500 + 3 = 1003.
                    pixels[y * QR_SIZE + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(QR_SIZE, QR_SIZE, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, QR_SIZE, 0, 0, QR_SIZE, QR_SIZE);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** 同步下载头像并缩放到 size 像素（在子线程调用）；没有头像或下载失败时用默认头像 */
    public Bitmap getHeadBitmap(String url, int size) {
        try {
            // into(size, size).get() waits for the load to finish. Any exception, not only a
            // failed download, yields the bundled default image.
            return Glide.with(mContext).load(url).asBitmap().into(size, size).get();
        } catch (Exception e) {
            e.printStackTrace();
            return BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_picture_default);
        }
    }

    /** 把头像画在二维码中间（修改 qrBitmap 本身） */
    public Bitmap createQRCodeBitmapWithPortrait(Bitmap qrBitmap, Bitmap portrait) {
        // The avatar is a fifth of the width, so on a 500-pixel code it is 100 pixels square and
        // drawn at (200, 200). It covers 4% of the area, which the high error correction level can
        // recover.
        int size = qrBitmap.getWidth() / 5;
        Bitmap head = Bitmap.createScaledBitmap(portrait, size, size, true);
        Canvas canvas = new Canvas(qrBitmap);
        canvas.drawBitmap(head, (qrBitmap.getWidth() - size) / 2f, (qrBitmap.getHeight() - size) / 2f, null);
        return qrBitmap;
    }

    /** 识别图片文件中的二维码/条码；没有时返回 null */
    public String ScanCode(String path) {
        return scan(path, null);
    }

    /** formats 为 null 时识别所有格式 */
    String scan(String path, Collection<BarcodeFormat> formats) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // Caps the longest side near 1000. A 4000 by 3000 photo gets 4 and decodes at about 1000
        // by 750, any side under 2000 keeps 1, and unreadable bounds still give at least 1.
        options.inSampleSize = Math.max(1, Math.max(options.outWidth, options.outHeight) / 1000);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        return bitmap == null ? null : decode(bitmap, formats);
    }

    private String decode(Bitmap bitmap, Collection<BarcodeFormat> formats) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        // Copies the ARGB pixels row by row, the layout that RGBLuminanceSource expects.
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        if (formats != null) {
            hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        }
        BinaryBitmap binary = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        try {
            return new MultiFormatReader().decode(binary, hints).getText();
        } catch (ReaderException e) {
            // A saved or generated code (no camera noise) is read module by module
            hints.put(DecodeHintType.PURE_BARCODE, Boolean.TRUE);
            try {
                // Retries the same binary bitmap with the extra hint; the formats, if given, still
                // apply.
                return new MultiFormatReader().decode(binary, hints).getText();
            } catch (ReaderException pure) {
                return null;
            }
        }
    }
}
