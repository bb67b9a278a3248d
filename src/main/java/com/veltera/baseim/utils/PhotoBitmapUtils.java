/*
 * Reads a photo's EXIF orientation as an angle and rotates a bitmap by that angle, so a camera
 * picture shows upright: pass the result of readPictureDegree for the file to rotaingImageView.
 */
package com.veltera.baseim.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.IOException;

public class PhotoBitmapUtils {

    /**
     * The rotation (0, 90, 180 or 270) the photo's EXIF orientation asks for.
     */
    public static int readPictureDegree(String path) {
        try {
            // A missing tag defaults to normal; the mirrored and transverse orientations fall into
            // default and give 0, and so does an unreadable file.
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * A copy of the bitmap turned by degree; the bitmap itself when there is nothing to turn.
     */
    public static Bitmap rotaingImageView(int degree, Bitmap bitmap) {
        if (degree == 0 || bitmap == null) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        // For 90 or 270 the width and height swap, so a 400x300 bitmap becomes 300x400; filtering
        // smooths the result, and the source bitmap is not recycled here.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
