/*
 * Shows a list of image and video entries as ViewPager pages, inflating and binding one gallery
 * item view per page and handing that same view back to the pager as the page's key. Video entries
 * load through ImageWork, show the bgVideo view and open VideoPlayActivity when it is clicked.
 * Other entries load through GlideLoader and hide bgVideo. Every page's photo tap toggles the
 * shared detailsButton, so setDetailsButton must run before the first tap. setMlist swaps the
 * backing list and makes the pager rebuild its pages.
 */
package com.veltera.im.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import co.senab.photoview.PhotoViewAttacher;

import com.veltera.im.Adapter.PhotoPagerAdapter;
import com.veltera.im.R;
import com.veltera.im.activity.VideoPlayActivity;
import com.veltera.im.databinding.ViewPageGalleryItemBinding;
import com.veltera.im.utils.GlideLoader;
import com.veltera.im.utils.image.ImageModel;
import com.veltera.im.utils.image.ImageWork;

import java.util.List;

public class MediaPagerAdapter extends PhotoPagerAdapter {

    private Context mContext;
    private List<ImageModel> mlist;

    private ImageWork imageWork;

    public MediaPagerAdapter(Context context, List<ImageModel> list) {
        mContext = context;
        mlist = list;
        imageWork = new ImageWork(mContext);
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, so the pager can be built before any data arrives.
        return mlist == null ? 0 : mlist.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // Each page key is the inflated view itself, returned by instantiateItem, so plain
        // identity matches a view to its page.
        return view == o;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup viewGroup, int i, @NonNull Object object) {
        // The key is the page view, so removing it from the container is all the cleanup a
        // discarded page needs.
        viewGroup.removeView((View) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup viewGroup, final int position) {
        // The view is inflated unattached (false) because it is added to the container explicitly
        // just before it is returned.
        final View localView = LayoutInflater.from(mContext).inflate(getLayoutResId(), viewGroup, false);
        ViewPageGalleryItemBinding binding = DataBindingUtil.bind(localView);

        final ImageModel item = mlist.get(position);
        if (mlist.get(position).getType().equals("video")) {
            imageWork.loadImage(mlist.get(position).getType(), item.getPath(), binding.img);
            binding.bgVideo.setVisibility(View.VISIBLE);
            binding.bgVideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    Intent intent = new Intent(mContext, VideoPlayActivity.class);
                    // The path is read from the list when the click happens, not when the page is
                    // built.
                    intent.putExtra("attachVideo", mlist.get(position).getPath());
                    intent.putExtra("friend", "1");
                    // The context is cast to Activity for the shared-element transition, so the
                    // adapter must be constructed with an Activity context.
                    ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) mContext, v, mContext.getResources().getString(R.string.transitional_image));
                    ActivityCompat.startActivity(mContext, intent, options.toBundle());
                }
            });
        } else {
            GlideLoader.LoderGalleryImage(mContext, item.getPath(), binding.img);
            binding.bgVideo.setVisibility(View.GONE);
        }
        binding.img.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float v, float v1) {
                // The same detailsButton is shared by all pages, so tapping any photo flips one
                // visibility state, from shown to gone or back.
                if (detailsButton.isShown()){
                    detailsButton.setVisibility(View.GONE);
                }else {
                    detailsButton.setVisibility(View.VISIBLE);
                }
            }
        });
        viewGroup.addView(localView);
        return localView;

    }

    public void setMlist(List<ImageModel> list) {
        mlist = list;
        // Notifying makes the pager call getCount again, which now reads the new list.
        notifyDataSetChanged();
    }

    private RelativeLayout detailsButton;

    public void setDetailsButton(RelativeLayout detailsButton) {
        this.detailsButton = detailsButton;
    }

    /**
     * The returned layout must produce a view that ViewPageGalleryItemBinding can bind, since
     * instantiateItem binds it that way.
     */
    public int getLayoutResId() {
        return R.layout.view_page_gallery_item;
    }

}
