// Stand-in for com.uzmap.pkg.openapi.APICloud (APICloud app engine).
package com.uzmap.pkg.openapi;

import android.content.Context;

/** Engine start-up; the stand-in engine needs no set-up. */
public class APICloud {
    public static void initialize(Context context) {
    }
}
