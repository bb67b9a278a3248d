/*
 * Loads an image URL into an ImageView through Glide, with the request tied to the given Context.
 */
package com.baselibrary.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GlideLoader {

    public static void LoderImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }
}
