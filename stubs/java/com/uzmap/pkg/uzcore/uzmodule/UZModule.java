// Stand-in for com.uzmap.pkg.uzcore.uzmodule.UZModule (APICloud app engine).
package com.uzmap.pkg.uzcore.uzmodule;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.RelativeLayout;

import com.uzmap.pkg.uzcore.UZWebView;

/**
 * Base of a native module used by a page; its jsmethod_* methods take a UZModuleContext. Views it
 * shows go over the page: fixed ones on the window, others into the page so they scroll with it.
 */
public class UZModule {
    protected Activity mContext;
    private final UZWebView mWebView;

    public UZModule(UZWebView webView) {
        mWebView = webView;
        mContext = (Activity) webView.getContext();
    }

    public Context context() {
        return mContext;
    }

    public void insertViewToCurWindow(View view, RelativeLayout.LayoutParams params) {
        insertViewToCurWindow(view, params, null, true, false);
    }

    /** Left/top margins of params place the view; fixedOn (a frame name) is ignored, there is one frame. */
    @SuppressWarnings("deprecation")
    public void insertViewToCurWindow(View view, RelativeLayout.LayoutParams params, String fixedOn,
            boolean fixed, boolean insertToWindow) {
        if (fixed) {
            ViewGroup window = (ViewGroup) mContext.findViewById(android.R.id.content);
            window.addView(view, params);
        } else {
            mWebView.addView(view, new AbsoluteLayout.LayoutParams(params.width, params.height,
                    params.leftMargin, params.topMargin));
        }
    }

    public void removeViewFromCurWindow(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
