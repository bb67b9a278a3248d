/*
 * Keeps one cache object per directory, so repeated get calls return the same instance.
 */
package com.veltera.baseim.utils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * The cache behind MsgCache: the library's com.baselibrary.utils.ACache, typed for this package.
 */
public class ACache extends com.baselibrary.utils.ACache {

    private static final Map<String, ACache> sInstances = new HashMap<>();

    private ACache(File cacheDir) {
        super(cacheDir);
    }

    public static synchronized ACache get(File cacheDir) {
        // Keyed by absolute path, so two File objects that name the same directory share one
        // instance.
        ACache cache = sInstances.get(cacheDir.getAbsolutePath());
        if (cache == null) {
            cache = new ACache(cacheDir);
            sInstances.put(cacheDir.getAbsolutePath(), cache);
        }
        return cache;
    }
}
