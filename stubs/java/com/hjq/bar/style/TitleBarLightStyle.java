// Stand-in for com.hjq.bar.style.TitleBarLightStyle (TitleBar library by getActivity).
package com.hjq.bar.style;

import android.content.Context;

import com.hjq.bar.ITitleBarStyle;

/** The light look: white bar, dark title (the stand-in TitleBar always draws it). */
public class TitleBarLightStyle implements ITitleBarStyle {
    public TitleBarLightStyle(Context context) {
    }
}
