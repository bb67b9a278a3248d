/*
 * Opens an installed mini-program in PluginsModule and extracts its downloaded widget zip into a
 * folder for that plugin. openPluginsInfo passes the plugin entry and the chat partner as extras.
 * It points startUrl at index.html inside the folder FileUtils.getVersionFile gives for the plugin
 * id. unWidgetZip streams each zip entry into dir/id/pid through copy and rejects entries whose
 * canonical path leaves that folder.
 */
package com.veltera.im.manager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.misarex.utils.FileUtils;
import com.veltera.im.activity.PluginsModule;
import com.veltera.im.model.PluginsEntity;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Opens mini-programs (plugins) and unpacks their downloaded widget zips.
 */
public class PluginsManager {
    private static PluginsManager instance;

    public static synchronized PluginsManager getInstance() {
        if (instance == null) {
            instance = new PluginsManager();
        }
        return instance;
    }

    /**
     * Starts PluginsModule on the unpacked widget's index.html; friend is the chat partner the
     * plugin was opened for ("" from the plugin list).
     */
    public void openPluginsInfo(Context context, PluginsEntity.DataBean dataBean, String friend) {
        Intent intent = new Intent(context, PluginsModule.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("plugins", dataBean);
        bundle.putString("friend", friend);
        intent.putExtras(bundle);
        String indexPath = FileUtils.getVersionFile(dataBean.getId() + "").getPath() + File.separator + "index.html";
        intent.putExtra("startUrl", "file://" + indexPath);
        context.startActivity(intent);
    }

    /**
     * Unzips dir/zipName into the plugin's folder dir/id/pid. Returns false when the zip cannot be
     * read or an entry points outside that folder.
     */
    public boolean unWidgetZip(String dir, String zipName, String pid) {
        File target = new File(dir, "id" + File.separator + pid);
        ZipInputStream zip = null;
        try {
            // The trailing separator makes the prefix test exact: with target /a/id/7, a sibling
            // such as /a/id/70/x would otherwise pass startsWith.
            String targetPath = target.getCanonicalPath() + File.separator;
            zip = new ZipInputStream(new BufferedInputStream(new FileInputStream(new File(dir, zipName))));
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                File file = new File(target, entry.getName());
                // An entry such as ../../x resolves outside the target, so the unzip stops with
                // false. Files already written stay in place.
                if (!file.getCanonicalPath().startsWith(targetPath)) {
                    return false;
                }
                if (entry.isDirectory()) {
                    file.mkdirs();
                } else {
                    // Parent folders are created here because a zip need not list directory
                    // entries before the files inside them.
                    file.getParentFile().mkdirs();
                    copy(zip, file);
                }
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (zip != null) {
                try {
                    zip.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Copies only the current zip entry, because read returns -1 at the end of the entry. Only the
     * output is closed, so the ZipInputStream can go on to the next entry.
     */
    private static void copy(InputStream in, File file) throws IOException {
        OutputStream out = new BufferedOutputStream(new FileOutputStream(file));
        try {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } finally {
            out.close();
        }
    }
}
