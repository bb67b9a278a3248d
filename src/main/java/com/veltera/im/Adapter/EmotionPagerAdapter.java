/*
 * Pages through prebuilt emoticon panel views and supplies an icon tab for each page. The views
 * list fixes the page count, and getView returns the stored view for a position, ignoring any
 * recycled view. getTabView inflates a tab showing the image resource at the same index, so the
 * icon list must be at least as long as the views list.
 */
package com.veltera.im.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.veltera.im.R;
import com.veltera.im.view.RecyclingPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class EmotionPagerAdapter extends RecyclingPagerAdapter {

    private Context mContext;
    private List<Integer> mImageView = new ArrayList<>();
    private List<View> mlist = new ArrayList<>();


    public EmotionPagerAdapter(Context context, List<View> list, List<Integer> imageslist) {
        mContext = context;
        mlist = list;
        mImageView = imageslist;
    }

    @Override
    public int getCount() {
        return mlist.size();
    }

    @Override
    public View getView(int position, View view, ViewGroup container) {
        return mlist.get(position);
    }

    public View getTabView(int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_tab, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.tab_Dial_Img);
        imageView.setImageResource(mImageView.get(i));
        return view;
    }


}
