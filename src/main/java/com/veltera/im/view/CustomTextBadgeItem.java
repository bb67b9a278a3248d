/*
 * Hides the badge for null, empty or "0" text and shows it otherwise, then stores the text through
 * the parent setter.
 */
package com.veltera.im.view;

import android.support.annotation.Nullable;

import com.ashokvarma.bottomnavigation.TextBadgeItem;

public class CustomTextBadgeItem extends TextBadgeItem {

    @Override
    public TextBadgeItem setText(@Nullable CharSequence text) {
       if (text == null || text.toString().equals("0")||text.toString().equals("")){
           hide();
       }else show();
        return super.setText(text);
    }
}
