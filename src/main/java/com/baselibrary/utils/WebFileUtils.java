package com.baselibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import com.baselibrary.BaseApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Files of the web container: temp and media files, the downloaded widgets (H5 packages),
 * the bundled area JSON assets and the city picker's history.
 */
public class WebFileUtils {

    private static final String SP_CITY_HISTORY = "sp_city_history";
    private static final int HISTORY_MAX = 6;

    private static String getRootPath() {
        File dir = BaseApplication.getInstance().getExternalFilesDir(null);
        if (dir == null) {
            dir = BaseApplication.getInstance().getFilesDir();
        }
        return dir.getAbsolutePath() + File.separator + "web" + File.separator;
    }

    /**
     * The path when it names a file on the external storage, where the media picker and the
     * recorders put theirs; else "".
     */
    public static String externalPath(String path) {
        try {
            String root = Environment.getExternalStorageDirectory().getCanonicalPath() + File.separator;
            return new File(path).getCanonicalPath().startsWith(root) ? path : "";
        } catch (IOException e) {
            return "";
        }
    }

    public static String getMediaPath() {
        return getRootPath() + "media" + File.separator;
    }

    public static String getWidgetPath() {
        return getRootPath() + "widget" + File.separator;
    }

    /**
     * A new empty file in the temp folder; null when it cannot be created.
     */
    public static File createTempFile(String name) {
        return createMediaoFile(getRootPath() + "temp" + File.separator + name);
    }

    public static File createWidgetFile(String name) {
        return createMediaoFile(getWidgetPath() + name);
    }

    /**
     * Creates the file and its parent folders; an existing file is kept. Null on failure.
     */
    public static File createMediaoFile(String fullPath) {
        File file = new File(fullPath);
        file.getParentFile().mkdirs();
        try {
            file.createNewFile();
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static File makeRootDirectory(String dir) {
        File file = new File(dir);
        file.mkdirs();
        return file;
    }

    public static boolean fileIsExists(String path) {
        return new File(path).exists();
    }

    /**
     * Copies the content of folder from into folder to (created when missing).
     */
    public static void copyFolder(String from, String to) {
        File[] files = new File(from).listFiles();
        if (files == null) {
            return;
        }
        new File(to).mkdirs();
        for (File file : files) {
            File target = new File(to, file.getName());
            if (file.isDirectory()) {
                copyFolder(file.getPath(), target.getPath());
                continue;
            }
            try (InputStream in = new FileInputStream(file); OutputStream out = new FileOutputStream(target)) {
                copy(in, out);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static void clearDownloadWidgetFile(String dir) {
        delete(new File(dir));
    }

    private static void delete(File file) {
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                delete(f);
            }
        }
        file.delete();
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
    }

    /**
     * The whole asset file as text; "" when it cannot be read.
     */
    public static String getJson(String assetName, Context context) {
        try (InputStream in = context.getAssets().open(assetName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            copy(in, out);
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * City names picked before, oldest first.
     */
    public static String[] getHistoryList(Context context) {
        String history = context.getSharedPreferences(SP_CITY_HISTORY, Context.MODE_PRIVATE).getString("history", "");
        return history.isEmpty() ? new String[0] : history.split(",");
    }

    /**
     * Appends the city as the newest entry (moving it if already there), keeping the last few.
     */
    public static void save(Context context, String cityName) {
        List<String> list = new ArrayList<>(Arrays.asList(getHistoryList(context)));
        list.remove(cityName);
        list.add(cityName);
        while (list.size() > HISTORY_MAX) {
            list.remove(0);
        }
        SharedPreferences sp = context.getSharedPreferences(SP_CITY_HISTORY, Context.MODE_PRIVATE);
        sp.edit().putString("history", android.text.TextUtils.join(",", list)).commit();
    }
}
