package com.veltera.baseim.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * 描述：图片压缩相关
 */
public class BitmapUtils {

    /**
     * 获取适当的压缩大小
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        int height = options.outHeight;
        int width = options.outWidth;
        LogUtil.i("BitmapUtils","原尺寸:"+width+"*"+height);
        int inSampleSize = 1;

        // Returns 1 when no side exceeds the request, or when one side already falls below it.
        if (height > reqHeight || width > reqWidth) {
            // Keep increasing the sample size while both scaled dimensions still reach the requested size
            int width_tmp = width;
            int height_tmp = height;
            while (true) {
                // Stops before the first size where either side would drop below the request. For
                // example, 1000*800 at 300*300 gives 500*400 at 2, would give 333*266 at 3, and
                // returns 2.
                if (width / (inSampleSize + 1) >= reqWidth && height / (inSampleSize + 1) >= reqHeight) {
                    inSampleSize += 1;
                    width_tmp = width / inSampleSize;
                    height_tmp = height / inSampleSize;
                } else {
                    break;
                }
            }
            // Only the log uses these; the caller gets the sample size.
            height = height_tmp;
            width = width_tmp;
        }
        LogUtil.i("BitmapUtils","最终压缩比例:"+inSampleSize+"倍/新尺寸:"+width+"*"+height);
        return inSampleSize;
    }
    public static int calculateInSampleSize(Bitmap image, int reqWidth, int reqHeight) {
        // Raw height and width of image
        int height = image.getHeight();
        int width = image.getWidth();
        LogUtil.i("BitmapUtils","原尺寸:"+width+"*"+height);
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {
            // Keep increasing the sample size while both scaled dimensions still reach the requested size
            int width_tmp = width;
            int height_tmp = height;
            while (true) {
                // Same rule as the Options overload, applied to a decoded bitmap's size.
                if (width / (inSampleSize + 1) >= reqWidth && height / (inSampleSize + 1) >= reqHeight) {
                    inSampleSize += 1;
                    width_tmp = width / inSampleSize;
                    height_tmp = height / inSampleSize;
                } else {
                    break;
                }
            }
            height = height_tmp;
            width = width_tmp;
        }
        LogUtil.i("BitmapUtils","最终压缩比例:"+inSampleSize+"倍/新尺寸:"+width+"*"+height);
        return inSampleSize;
    }
    /**
     * 保存bmp到file里面去
     */
    public static boolean createBitmapToFile(Bitmap bm, File file) {
        if (bm == null || file == null)
            return false;
        // The output is JPEG at full quality, so any alpha is lost.
        int quality = 100;
        OutputStream stream = null;
        try {
            // An existing file is replaced, not appended to.
            if (file.exists())
                file.delete();
            file.createNewFile();
            stream = new FileOutputStream(file);
            // 把位图输出到指定的文件中
            bm.compress(Bitmap.CompressFormat.JPEG, quality, stream);
            stream.flush();
            stream.close();

        } catch (Exception e) {
            e.printStackTrace();
            if (stream != null) {
                try {
                    stream.close();
                } catch (Exception ignored) {
                }
            }
            return false;
        }
        return true;
    }
}
