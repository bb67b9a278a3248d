// Stand-in for me.jessyan.autosize.internal.CancelAdapt (AndroidAutoSize screen adaptation library).
package me.jessyan.autosize.internal;

/** Marks a screen that keeps the system density. */
public interface CancelAdapt {
}
