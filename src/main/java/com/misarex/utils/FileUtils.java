package com.misarex.utils;

import android.os.Environment;

import com.loopj.android.http.RequestParams;
import com.misarex.asynchttp.APIHttp;
import com.misarex.asynchttp.APIUrls;
import com.misarex.asynchttp.ResultData;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Folders of the app on external storage (plugins, temp files, media) and the file upload.
 * Every path getter creates its folder and ends with a separator.
 */
public class FileUtils {

    private static String dir(String name) {
        File dir = new File(Environment.getExternalStorageDirectory(), "VelteraIM" + File.separator + name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getPath() + File.separator;
    }

    public static String getWidgetPath() {
        return dir("widget");
    }

    /** The folder a plugin is unpacked into (PluginsManager.unWidgetZip). */
    public static File getVersionFile(String pluginId) {
        return new File(getWidgetPath() + "id" + File.separator + pluginId);
    }

    public static String getTempPath() {
        return dir("temp");
    }

    /** The output folder of compressed pictures. */
    public static String getPath() {
        return dir("compress");
    }

    public static String getMediaPath() {
        return dir("media");
    }

    /** A new empty file in the temp folder, or null when it cannot be made. */
    public static File createTempFile(String name) {
        File file = new File(getTempPath() + name);
        try {
            file.createNewFile();
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static File createMediaoFile(String fullPath) {
        File file = new File(fullPath);
        file.getParentFile().mkdirs();
        try {
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return file;
    }

    public static boolean fileIsExists(String path) {
        return path != null && new File(path).exists();
    }

    public static void delete(String path) {
        File file = new File(path);
        if (file.isFile()) {
            file.delete();
        }
    }

    /** Deletes the file or the folder with everything in it. */
    public static void clearFile(String path) {
        File file = new File(path);
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                clearFile(child.getPath());
            }
        }
        file.delete();
    }

    /** Uploads the file to the storage server (blocking); the reply body is {"ok": url}. */
    public static ResultData uploadFile(File file) throws FileNotFoundException {
        RequestParams params = new RequestParams();
        params.put("file", file);
        return APIHttp.uploadFile(APIUrls.URL_UPLOAD_FILES, params);
    }
}
