// Stand-in for com.alibaba.sdk.android.vod.upload.common.utils.StringUtil (Aliyun VOD upload SDK).
package com.alibaba.sdk.android.vod.upload.common.utils;

public class StringUtil {
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
