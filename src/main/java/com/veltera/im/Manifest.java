/*
 * Permission name strings in the app's package namespace for push and cloud-message receivers,
 * kept as constants for code use.
 */
package com.veltera.im;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "com.veltera.im.brag.permission.C2D_MESSAGE";
        public static final String MESSAGE = "com.veltera.im.brag.push.meizu.permission.MESSAGE";
        public static final String MIPUSH_RECEIVE = "com.veltera.im.brag.permission.MIPUSH_RECEIVE";
    }
}
