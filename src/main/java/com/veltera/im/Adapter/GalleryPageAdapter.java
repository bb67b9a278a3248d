/*
 * Pages through chat messages as full-screen zoomable images, with one PhotoView per page loaded
 * from the message's url. instantiateItem inflates each page, adds it to the container and returns
 * it as its own key, which isViewFromObject compares by identity and destroyItem removes. A tap
 * passes the message and its position to the click listener. A long press shows one shared details
 * dialog, which is created on the first long press after custom click events are set.
 */
package com.veltera.im.Adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import co.senab.photoview.PhotoView;
import co.senab.photoview.PhotoViewAttacher;

import com.veltera.baseim.model.ChatMessage;
import com.veltera.im.CustomEvents.CustomClickEvents;
import com.veltera.im.CustomEvents.OnClickListener;
import com.veltera.im.R;
import com.veltera.im.utils.GlideLoader;
import com.veltera.im.view.ImageViewDetailsOnLongDialog;

import java.util.ArrayList;
import java.util.List;

public class GalleryPageAdapter extends PagerAdapter {

    private Context context;
    /**
     * The constructor and refreshData assign the caller's list itself, so later changes to it show
     * here after notifyDataSetChanged.
     */
    private List<ChatMessage> datas = new ArrayList<>();
    private ImageViewDetailsOnLongDialog mDialog;
    private OnClickListener onClickListener;
    private CustomClickEvents mCustomClickEvents;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setmCustomClickEvents(CustomClickEvents customClickEvents) {
        this.mCustomClickEvents = customClickEvents;
    }

    public GalleryPageAdapter(Context context, List<ChatMessage> messages) {
        this.context = context;
        this.datas = messages;
        this.notifyDataSetChanged();
    }

    /**
     * A null list is ignored and the current pages stay.
     */
    public void refreshData(List<ChatMessage> messages) {
        if (messages != null) {
            datas = messages;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }


    //将要加载页面的操作
    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // attachToRoot is false because the view is added to the container explicitly below; it
        // must be added before it is returned for the pager to show it.
        View view = LayoutInflater.from(context).inflate(R.layout.item_gallery_page, container, false);
        final PhotoView imageView = (PhotoView) view.findViewById(R.id.imageView);
        String url = datas.get(position).getUrl();
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setLayoutParams(params);

        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        /** 加载 **/

        GlideLoader.LoderGalleryImage(context, url, imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickListener != null) {
                    onClickListener.onClick(datas.get(position), position);
                }
            }
        });
        imageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // The dialog is built only when custom click events exist, so without them a long
                // press shows nothing; once built, every page reuses the same dialog.
                if (mDialog == null && mCustomClickEvents != null) {
                    mDialog = new ImageViewDetailsOnLongDialog(context);
                    mDialog.setmCustomClickEvents(mCustomClickEvents);
                }
                if (mDialog != null) {
                    mDialog.show();
                }
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
        imageView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {

            }
        });


        return view;
    }


    //销毁当前的页面
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the page view returned by instantiateItem.
        container.removeView((View) object);
    }
}
