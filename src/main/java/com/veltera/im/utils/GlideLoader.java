/*
 * Wraps Glide request chains for avatars, notice images, emoticons, gallery pictures and picker
 * thumbnails. The network and picker loaders share the default placeholder and error image;
 * LoderDrawable sets none. Rounded and circular images are center-cropped first and then drawn
 * through RoundTransform. RoundTransform clips the bitmap to a rounded rectangle whose radius is
 * at most half the shorter side. load is the one blocking call and returns a full-size bitmap.
 */
package com.veltera.im.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.target.Target;
import com.veltera.im.R;

/**
 * Image loading of the IM screens (Glide 3). radius is a corner radius in dp; a radius larger
 * than half the view (callers pass 100 for avatars) gives a circle.
 */
public class GlideLoader {
    private static final int DEFAULT_IMAGE = R.mipmap.ic_picture_default;

    public static void LoderAvatar(Context context, String url, ImageView view) {
        // Radius 0 makes RoundTransform return the cropped bitmap unchanged, which gives square
        // corners.
        LoderAvatar(context, url, view, 0);
    }

    public static void LoderAvatar(Context context, String url, ImageView view, int radius) {
        // Cropping runs before rounding, so the corners are cut from the bitmap already sized for
        // the view. ALL caches both the source and this transformed result.
        Glide.with(context).load(url)
                .placeholder(DEFAULT_IMAGE)
                .error(DEFAULT_IMAGE)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new CenterCrop(context), new RoundTransform(context, dp2px(radius)))
                .into(view);
    }

    public static void LoderCircleAvatar(Context context, String url, ImageView view) {
        // Float.MAX_VALUE is always reduced to half the shorter side. That gives a circle for a
        // square view and fully rounded ends otherwise.
        Glide.with(context).load(url)
                .placeholder(DEFAULT_IMAGE)
                .error(DEFAULT_IMAGE)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new CenterCrop(context), new RoundTransform(context, Float.MAX_VALUE))
                .into(view);
    }

    public static void LoderNoticeImage(Context context, String url, ImageView view, int radius) {
        LoderAvatar(context, url, view, radius);
    }

    /**
     * Custom emoticons: animated GIFs play, stills show as they are.
     */
    public static void LoderCustomEmotionImage(Context context, String url, ImageView view) {
        // Only the original bytes are cached, and no transformation is applied.
        Glide.with(context).load(url)
                .placeholder(DEFAULT_IMAGE)
                .error(DEFAULT_IMAGE)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(view);
    }

    public static void LoderDrawable(Context context, int resId, ImageView view) {
        Glide.with(context).load(resId).into(view);
    }

    /**
     * Full pictures (gallery, collection): the whole image, scaled to fit.
     */
    public static void LoderGalleryImage(Context context, String url, ImageView view) {
        Glide.with(context).load(url)
                .placeholder(DEFAULT_IMAGE)
                .error(DEFAULT_IMAGE)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .fitCenter()
                .into(view);
    }

    /**
     * Thumbnails of local files in the media picker grid.
     */
    public static void LoderLoadImage(Context context, String path, ImageView view) {
        // thumbnail(0.2f) first shows a copy at a fifth of the size while the full crop loads. No
        // disk cache strategy is set here, so Glide's default applies.
        Glide.with(context).load(path)
                .placeholder(DEFAULT_IMAGE)
                .error(DEFAULT_IMAGE)
                .thumbnail(0.2f)
                .centerCrop()
                .into(view);
    }

    /**
     * Blocking load of the full bitmap; call it off the main thread. null when it fails.
     */
    public static Bitmap load(Context context, String url) {
        try {
            // get() blocks until the bitmap is ready, and SIZE_ORIGINAL skips downscaling. Any
            // failure, including a call on the main thread, becomes null.
            return Glide.with(context).load(url).asBitmap()
                    .into(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
        } catch (Exception e) {
            return null;
        }
    }

    private static float dp2px(int dp) {
        // Uses the system display metrics, not the context's: 8 dp at density 3 gives 24 px.
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    private static class RoundTransform extends BitmapTransformation {
        private final float radius;

        RoundTransform(Context context, float radius) {
            super(context);
            this.radius = radius;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
            // A radius of zero or less returns the source as it is, and no pooled bitmap is taken.
            if (radius <= 0) {
                return source;
            }
            int width = source.getWidth();
            int height = source.getHeight();
            // A pooled bitmap of the source's size is reused when there is one. Otherwise a new
            // ARGB_8888 bitmap is made, so the cut-off corners can be transparent.
            Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            }
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            // For a 200x100 bitmap with radius MAX_VALUE this gives r = 50, so the short ends are
            // fully round.
            float r = Math.min(radius, Math.min(width, height) / 2f);
            new Canvas(result).drawRoundRect(new RectF(0, 0, width, height), r, r, paint);
            return result;
        }

        @Override
        public String getId() {
            // Glide keys transformed results by this id, so including the radius gives each radius
            // its own cache entry.
            return "GlideLoader.RoundTransform" + radius;
        }
    }
}
