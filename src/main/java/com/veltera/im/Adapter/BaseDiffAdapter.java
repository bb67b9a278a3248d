/*
 * Base for lists whose rows implement BaseDiffBeanInter: addData swaps in a new list and has
 * DiffUtil send precise insert, remove, move and change notices instead of a full refresh.
 * Subclasses supply the view types, holders and binding and read their rows from mDatas.
 */
package com.veltera.im.Adapter;

import android.app.Activity;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.veltera.baseim.model.BaseDiffBeanInter;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter whose list changes are dispatched as DiffUtil updates. Items are matched by
 * getDiffId and are changed when getDiffContent differs.
 */
public abstract class BaseDiffAdapter extends RecyclerView.Adapter {

    protected Activity mActivity;
    protected List<BaseDiffBeanInter> mDatas = new ArrayList<>();

    public BaseDiffAdapter(Activity context, Class cls) {
        mActivity = context;
    }

    /**
     * Replaces the list with datas and notifies only the rows that differ.
     */
    public void addData(List datas) {
        final List<BaseDiffBeanInter> oldList = mDatas;
        // A copy of the caller's list, so later edits to it do not change what the adapter shows.
        final List<BaseDiffBeanInter> newList = new ArrayList<BaseDiffBeanInter>(datas);
        // Runs synchronously on the calling thread; ids and contents are compared with equals, so
        // old [A,B] and new [B,C] give A removed, C inserted, and B changed only if its content
        // differs.
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return oldList.size();
            }

            @Override
            public int getNewListSize() {
                return newList.size();
            }

            @Override
            public boolean areItemsTheSame(int oldPosition, int newPosition) {
                return oldList.get(oldPosition).getDiffId().equals(newList.get(newPosition).getDiffId());
            }

            @Override
            public boolean areContentsTheSame(int oldPosition, int newPosition) {
                return oldList.get(oldPosition).getDiffContent().equals(newList.get(newPosition).getDiffContent());
            }
        });
        // The list must be swapped before the dispatch, because the notices make RecyclerView read
        // counts and rows from mDatas.
        mDatas = newList;
        result.dispatchUpdatesTo(this);
    }

    public View inflater(int layoutRes) {
        // With a null parent the layout params of the layout's root are dropped.
        return LayoutInflater.from(mActivity).inflate(layoutRes, null);
    }
}
