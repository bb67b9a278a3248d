/*
 * A generic data-binding base for lists built on BaseDiffAdapter. onCreateViewHolder inflates the
 * layout a subclass names, binds it and wraps its root in a bare holder. onBindViewHolder fetches
 * that binding back from the item view and hands it, with the item at that position, to the
 * subclass's onBindItem. Subclasses supply getLayoutResId and onBindItem.
 */
package com.veltera.im.Adapter;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class TestRecyclerAdapter<T, B extends ViewDataBinding> extends BaseDiffAdapter {


    protected Context mContext;
    /**
     * getItemCount treats a null list as zero items.
     */
    protected List<T> mList;

    public TestRecyclerAdapter(Activity context, Class cls) {
        super(context, cls);
    }

    public List<T> getmList() {
        return mList;
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * refreshData and loadMoreData both pass a non-null list to the inherited addData and ignore
     * null.
     */
    public void refreshData(List<T> datas) {
        if (datas != null) {
            addData(datas);
        }
    }

    public void loadMoreData(List<T> datas) {
        if (datas != null) {
            addData(datas);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        B binding = DataBindingUtil.bind(inflater(getLayoutResId(viewType)));
        return new RecyclerHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // getBinding finds a binding here because onCreateViewHolder bound this same root view.
        onBindItem(DataBindingUtil.getBinding(holder.itemView), mList.get(position), position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List list) {
        // Binds that carry payloads are left entirely to BaseDiffAdapter.
        super.onBindViewHolder(holder, position, list);
    }

    protected abstract void onBindItem(B binding, T t, int position);

    @LayoutRes
    protected abstract int getLayoutResId(int viewType);

    static class RecyclerHolder extends RecyclerView.ViewHolder {
        public RecyclerHolder(View itemView) {
            super(itemView);
        }
    }
}
