package com.veltera.im.view;

import android.content.Context;

/**
 * The emoticon grid's divider: GridItemDecoration with its default 1dp white gaps.
 */
public class DividerItemDecoration extends GridItemDecoration {

    public DividerItemDecoration(Context context) {
        super(new Builder(context));
    }
}
