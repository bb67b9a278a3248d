// Stand-in for com.hjq.bar.ITitleBarStyle (TitleBar library by getActivity).
package com.hjq.bar;

/** A global look of the title bars, set with TitleBar.initStyle. */
public interface ITitleBarStyle {
}
