package com.veltera.im.utils;

import android.databinding.BindingAdapter;
import android.widget.ImageView;

public class ImageUtil {

    /**
     * Avatar of a bound user ("imageUrl" in layouts); a null url shows the default picture.
     */
    @BindingAdapter({"imageUrl"})
    public static void loadImage(ImageView view, String url) {
        GlideLoader.LoderAvatar(view.getContext(), url, view, 100);
    }
}
