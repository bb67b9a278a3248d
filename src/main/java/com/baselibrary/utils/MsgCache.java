package com.baselibrary.utils;

import android.content.Context;

import java.io.File;

public class MsgCache {

    /**
     * Same directory as com.veltera.baseim.utils.MsgCache, so both see one store.
     */
    public static ACache get(Context ctx) {
        String path = ctx.getFilesDir() + File.separator + "cache" + File.separator + "ACache";
        return ACache.get(new File(path));
    }
}
