/*
 * Turns a view into the centre of a TitleBarView that flips between two states on each click,
 * swapping an arrow image and notifying an optional listener. Set the images, starting state, text
 * view id and listener first, then call setup, which attaches the view, applies the starting state
 * and returns the optional text view. After that, clicks and dismiss flip the shared mCurrentStyle
 * flag.
 */
package com.fenmevex;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 下拉选择
 */
public class TitleViewDropHelper implements View.OnClickListener {
    private final String TAG = getClass().getSimpleName();
    private final int OPEN = 111;
    private final int CLOSE = 222;

    private TitleBarView mTitleBarView;
    private LayoutInflater mInflater;
    private View mView;
    private int mArrowId;
    private ImageView mImageView;
    private int mOpenArrowImageId;
    private int mCloseArrowImageId;
    private int mTextViewId;
    /**
     * True while in the down state, which shows the close image and fires onViewDown; false shows
     * the open image and fires onViewBack.
     */
    private boolean mCurrentStyle;

    private OnTitleDropDownLostener mOnTitleDropDownLostener;

    /**
     * Inflates viewId with no parent; if titleBarView is null, mView stays null and setup does
     * nothing.
     */
    public TitleViewDropHelper(TitleBarView titleBarView, int viewId, int imageViewId) {
        this.mTitleBarView = titleBarView;
        this.mArrowId = imageViewId;
        if(titleBarView != null) {
            mInflater = LayoutInflater.from(titleBarView.getContext());
            mView = mInflater.inflate(viewId, null);
        }
    }

    public TitleViewDropHelper(TitleBarView titleBarView, View view, int imageViewId) {
        this.mTitleBarView = titleBarView;
        this.mView = view;
        this.mArrowId = imageViewId;
    }

    public TitleViewDropHelper setImage(int openImageId, int closeImageId) {
        mOpenArrowImageId = openImageId;
        mCloseArrowImageId = closeImageId;
        return this;
    }

    /**
     * Shows on screen only if called before setup; after setup it just changes which way the next
     * click flips.
     */
    public void setDefaultOpen(boolean defOpen) {
        this.mCurrentStyle = defOpen;
    }

    public TitleViewDropHelper setTextView(int textViewId) {
        this.mTextViewId = textViewId;
        return this;
    }

    /**
     * Returns null when the title bar, the view or the arrow id is missing, and then attaches
     * nothing; it also returns null when no text view id was set.
     */
    public TextView setup() {
        if (mTitleBarView != null && mView != null && mArrowId != 0) {
            mView.setOnClickListener(this);
            mTitleBarView.setCenterCustomView(mView);

            mImageView = (ImageView) mView.findViewById(mArrowId);

            // Applies the starting state and fires the matching callback, so the listener must be
            // set before setup to receive it.
            if (mCurrentStyle) {
                mImageView.setImageResource(mCloseArrowImageId);
                if(mOnTitleDropDownLostener != null)
                    mOnTitleDropDownLostener.onViewDown();
            } else {
                mImageView.setImageResource(mOpenArrowImageId);
                if(mOnTitleDropDownLostener != null)
                    mOnTitleDropDownLostener.onViewBack();
            }

            if (mTextViewId != 0)
                return (TextView) mView.findViewById(mTextViewId);

        }
        return null;
    }

    public void dismiss() {
        // Goes through onClick, so it toggles: from down it returns to up, but from up it switches
        // to down.
        if (mView != null)
            mView.performClick();
    }

    public TitleViewDropHelper setOnTitleDropDownLostener(OnTitleDropDownLostener onTitleDropDownLostener) {
        this.mOnTitleDropDownLostener = onTitleDropDownLostener;
        return this;
    }

    /**
     * mImageView is set only in setup, so clicks depend on setup having attached the view.
     */
    @Override
    public void onClick(View v) {
        if (mCurrentStyle) {
            mImageView.setImageResource(mOpenArrowImageId);
            if(mOnTitleDropDownLostener != null)
                mOnTitleDropDownLostener.onViewBack();
            mCurrentStyle = false;
        } else {
            mCurrentStyle = true;
            mImageView.setImageResource(mCloseArrowImageId);
            if(mOnTitleDropDownLostener != null)
                mOnTitleDropDownLostener.onViewDown();
            mCurrentStyle = true;
        }

    }

    public TitleBarView getTitleBarView() {
        return mTitleBarView;
    }

    public interface OnTitleDropDownLostener {
        void onViewDown();

        void onViewBack();
    }

}
