package com.baselibrary.utils;

import java.io.File;

/**
 * Size of a file or of a whole directory tree.
 */
public class FileSizeUtil {

    /**
     * @param sizeType 1 = B, 2 = KB, 3 = MB, 4 = GB
     * @return the size rounded to 2 decimals; 0 for a missing path
     */
    public static double getFileOrFilesSize(String filePath, int sizeType) {
        double size = getSize(new File(filePath));
        for (int i = 1; i < sizeType; i++) {
            size /= 1024;
        }
        return Math.round(size * 100) / 100.0;
    }

    private static long getSize(File file) {
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += getSize(f);
            }
        }
        return size;
    }
}
