/*
 * Builds an ACache over the directory filesDir/cache/ACache, using the application instance as the
 * Context when none is passed.
 */
package com.veltera.baseim.utils;

import android.content.Context;

import com.veltera.baseim.BaseApplication;

import java.io.File;

public class MsgCache {
    public static ACache get() {
        return get(BaseApplication.getInstance());
    }

    public static ACache get(Context ctx) {
        return get(ctx, false);
    }

    public static ACache get(Context ctx, boolean one) {
        String path = ctx.getFilesDir() + File.separator + "cache" + File.separator + "ACache";
        return ACache.get(new File(path));
    }
}
