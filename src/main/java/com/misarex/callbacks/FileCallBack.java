/*
 * Writes the reply body to destFileDir/destFileName on the network thread and posts each progress
 * step to the main thread.
 */
package com.misarex.callbacks;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import okhttp3.Response;

/**
 * Saves the reply body as destFileDir/destFileName and reports the progress (0..1) on the main
 * thread while it is written.
 */
public abstract class FileCallBack extends Callback<File> {

    private String destFileDir;
    private String destFileName;

    public FileCallBack(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File parseNetworkResponse(Response response, final int id) throws Exception {
        Handler handler = new Handler(Looper.getMainLooper());
        // contentLength is -1 when the size is unknown, and progress then stays 0.
        final long total = response.body().contentLength();
        File dir = new File(destFileDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, destFileName);
        InputStream is = response.body().byteStream();
        FileOutputStream fos = new FileOutputStream(file);
        try {
            byte[] buf = new byte[8192];
            long sum = 0;
            int len;
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
                sum += len;
                // With a total of 16384, for example, progress is 0.5 after the first 8192-byte
                // chunk and 1.0 after the second. Each chunk captures its own value, so every
                // posted Runnable reports its own step.
                final float progress = total > 0 ? sum * 1.0f / total : 0;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        inProgress(progress, total, id);
                    }
                });
            }
            fos.flush();
        } finally {
            fos.close();
            is.close();
        }
        return file;
    }
}
