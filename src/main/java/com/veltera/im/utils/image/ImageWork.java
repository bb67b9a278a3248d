package com.veltera.im.utils.image;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.veltera.im.R;

import java.io.File;

/**
 * Shows a local picker item: the picture itself, or a video's first frame. Glide caches and
 * scales it to the target's size and scale type.
 */
public class ImageWork {
    private Context mContext;

    public ImageWork(Context context) {
        mContext = context;
    }

    public void loadImage(String type, String path, ImageView target) {
        Glide.with(mContext).load(Uri.fromFile(new File(path)))
                .placeholder(R.mipmap.ic_picture_default)
                .error(R.mipmap.ic_picture_default)
                .dontAnimate()
                .into(target);
    }
}
