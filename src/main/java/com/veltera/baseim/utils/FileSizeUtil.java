package com.veltera.baseim.utils;

/**
 * Same as com.baselibrary.utils.FileSizeUtil (getFileOrFilesSize is inherited).
 */
public class FileSizeUtil extends com.baselibrary.utils.FileSizeUtil {
}
