// Stand-in for me.jessyan.autosize.internal.CustomAdapt (AndroidAutoSize screen adaptation library).
package me.jessyan.autosize.internal;

/** A screen that gives its own design size. */
public interface CustomAdapt {
    /** true: getSizeInDp is the design width; false: the design height. */
    boolean isBaseOnWidth();

    float getSizeInDp();
}
