/*
 * Shows a full-screen, swipeable pager of pictures that Glide loads from each ImageModel's path,
 * with an "n/total" counter at the bottom. onCreate reads the model list and the start index from
 * the intent and builds every view in code. showIndex keeps the counter in step on each page
 * change, and tapping a picture closes the activity.
 */
package com.media;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.media.image.ImageModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片浏览。extras: "data"（ParcelableArrayList，第 0 项是整个 List&lt;ImageModel&gt;）、"activeIndex"
 */
public class GalleryActivity extends Activity {

    /**
     * Starts empty, so the pager and the counter still work, with zero pages, when the intent
     * carries no list.
     */
    private List<ImageModel> mModels = new ArrayList<>();
    private TextView mIndicator;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        // The first element of "data" is itself the whole model list, so that element is cast and
        // the outer list is not used. A missing or empty "data" keeps the empty list.
        ArrayList data = extras == null ? null : extras.getParcelableArrayList("data");
        if (data != null && !data.isEmpty()) {
            mModels = (List<ImageModel>) data.get(0);
        }
        // Without extras the pager starts on page 0.
        int activeIndex = extras == null ? 0 : extras.getInt("activeIndex");

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(this);
        root.addView(pager);
        mIndicator = new TextView(this);
        mIndicator.setTextColor(Color.WHITE);
        mIndicator.setPadding(0, 0, 0, 40);
        root.addView(mIndicator, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        setContentView(root);

        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mModels.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page object is the ImageView that instantiateItem returns, so comparing
                // identity is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(GalleryActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                Glide.with(GalleryActivity.this).load(mModels.get(position).getPath()).into(imageView);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the same view that instantiateItem added for this position.
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        // setCurrentItem during setup does not always fire onPageSelected; at index 0, for
        // example, the page is already current. The counter is therefore set directly from the
        // index the pager actually took.
        pager.setCurrentItem(activeIndex);
        showIndex(pager.getCurrentItem());
    }

    private void showIndex(int position) {
        // position is zero-based, so page 0 of 5 models reads "1/5".
        mIndicator.setText((position + 1) + "/" + mModels.size());
    }
}
