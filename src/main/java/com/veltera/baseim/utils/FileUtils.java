/*
 * Stores the IM's files under one app-specific root, which is the external files folder or, when
 * that is unavailable, the internal one, with a chat folder per uid below it. It also downloads
 * URLs to disk and writes bitmaps out as JPEG files or into the media store. getMasterPath is the
 * base that getChatPath and clearFile build on. Downloads run on the calling thread through
 * HttpURLConnection, so callers need to be off the main thread.
 */
package com.veltera.baseim.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.provider.MediaStore;

import com.veltera.baseim.BaseApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Files of the chat: attachments under getChatPath() + uid, downloads, saved pictures.
 */
public class FileUtils {

    /**
     * Root of everything the IM stores (the cache shown and cleared in the settings).
     */
    public static String getMasterPath() {
        // getExternalFilesDir returns null when shared storage is not available, so internal
        // storage is used instead; the returned path ends with a separator so callers can append
        // names directly.
        File dir = BaseApplication.getInstance().getExternalFilesDir(null);
        if (dir == null) {
            dir = BaseApplication.getInstance().getFilesDir();
        }
        return dir.getAbsolutePath() + File.separator + "im" + File.separator;
    }

    public static String getChatPath() {
        return getMasterPath() + "chat" + File.separator;
    }

    /**
     * The public folder pictures are saved to.
     */
    public static String getAppPath() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath()
                + File.separator + "IM" + File.separator;
    }

    /**
     * Deletes everything under getMasterPath().
     */
    public static void clearFile() {
        // listFiles gives null when the root does not exist yet or cannot be read, and then
        // nothing is deleted; the im root itself is kept and only its contents go.
        File[] files = new File(getMasterPath()).listFiles();
        if (files != null) {
            for (File file : files) {
                delete(file);
            }
        }
    }

    /**
     * Depth-first, because File.delete fails on a non-empty folder; for a plain file listFiles is
     * null and only the file itself is removed, and a failed delete is ignored.
     */
    private static void delete(File file) {
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                delete(f);
            }
        }
        file.delete();
    }

    public static File createAttachmentFile(String uid, String fileName) {
        // mkdirs creates chat/uid/ when it is missing; createNewFile returns false for an existing
        // file and leaves it as is, and an IOException is only printed, so a File is returned in
        // every case.
        File file = new File(getChatPath() + uid + File.separator + fileName);
        file.getParentFile().mkdirs();
        try {
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * Writes the bitmap as JPEG, lowering the quality until the file is at most maxKb.
     */
    public static void compressBmpToFile(Bitmap bitmap, File file, int maxKb) {
        // The whole JPEG is held in memory, and each loop pass resets it and re-encodes 10 quality
        // points lower; with maxKb 200, sizes of 520, 310 and 190 KB stop at quality 80. At
        // quality 10 the loop ends even if the file is still too big, and integer division counts
        // 200.9 KB as 200.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() / 1024 > maxKb && quality > 10) {
            out.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        try (FileOutputStream fos = new FileOutputStream(file)) {
            out.writeTo(fos);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * True if the file decodes as an image.
     */
    public static boolean getEffective(String path) {
        // inJustDecodeBounds reads only the header and allocates no pixels; a missing or non-image
        // file leaves the sizes non-positive.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return options.outWidth > 0 && options.outHeight > 0;
    }

    /**
     * Downloads url to filePath (blocking) and adds it to the gallery.
     *
     * @return the folder it was saved in, or "下载失败"
     */
    public static String DownLoadSound(Context context, String url, String filePath, String fileName) {
        // On failure the fixed failure text is returned instead of a folder; on success the media
        // scanner is told about the file so galleries list it.
        if (!download(url, filePath)) {
            return "下载失败";
        }
        MediaScannerConnection.scanFile(context, new String[]{filePath}, null, null);
        return new File(filePath).getParent();
    }

    /**
     * Downloads url to filePath (blocking).
     */
    public static void DownLoadMedia(String url, String filePath) {
        // Same download without the media scan; the success flag is dropped.
        download(url, filePath);
    }

    private static boolean download(String url, String filePath) {
        // filePath must have a parent folder; the folders are created even when the download later
        // fails.
        File file = new File(filePath);
        file.getParentFile().mkdirs();
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            // Times out after 10 s when connecting and after 30 s without data on a read.
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(30000);
            // Any status other than 200 returns before the file is opened, so no empty file is
            // left.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return false;
            }
            // Copies in 8 KB chunks; both streams close before true is returned.
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            // A partial file is removed so a broken download is not mistaken for a complete one.
            file.delete();
            return false;
        } finally {
            if (conn != null) {
                // Runs on every exit, including the early non-200 return.
                conn.disconnect();
            }
        }
    }

    public static void saveBitmapToMedia(Context context, Bitmap bitmap) {
        // The title is IM_ followed by the current milliseconds; the URI that insertImage returns
        // is not used.
        MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap,
                "IM_" + System.currentTimeMillis(), null);
    }
}
