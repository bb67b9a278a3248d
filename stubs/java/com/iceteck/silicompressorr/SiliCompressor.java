// Stand-in for com.iceteck.silicompressorr.SiliCompressor (SiliCompressor video/image compression library).
package com.iceteck.silicompressorr;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URISyntaxException;

/**
 * Re-encoding a video needs the device's codecs, so the stand-in copies the video unchanged.
 */
public class SiliCompressor {
    private static SiliCompressor sInstance;

    public static SiliCompressor with(Context context) {
        if (sInstance == null) {
            sInstance = new SiliCompressor();
        }
        return sInstance;
    }

    /**
     * Copies the video into destination (a folder, or the output file itself) and returns the
     * new path; null when the copy fails.
     */
    public String compressVideo(String videoFilePath, String destination) throws URISyntaxException {
        File dest = new File(destination);
        if (dest.isDirectory()) {
            dest = new File(dest, "VIDEO_" + System.currentTimeMillis() + ".mp4");
        }
        try {
            InputStream in = new FileInputStream(videoFilePath);
            try {
                OutputStream out = new FileOutputStream(dest);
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
        } catch (IOException e) {
            return null;
        }
        return dest.getPath();
    }
}
