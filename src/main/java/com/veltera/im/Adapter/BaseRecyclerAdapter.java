/*
 * Generic RecyclerView adapter that keeps the backing list, inflates rows through DataBindingUtil
 * and looks the binding up again on each bind. Subclasses supply a layout id per view type and
 * fill an item's binding in onBindItem. Data enters through a constructor, refreshData (replace)
 * or loadMoreData (append), and each update is followed by a full data-set change notice.
 */
package com.veltera.im.Adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 基于{@link RecyclerView.Adapter} 封装的 通用的Adapter
 *
 * @param <T> 给Adapter对应的Item设置的JavaBean
 * @param <B> Item对应的DataBinding
 */
public abstract class BaseRecyclerAdapter<T, B extends ViewDataBinding> extends RecyclerView.Adapter {

    public List<T> getmList() {
        return mList;
    }

    protected List<T> mList;

    protected Context mContext;

    public BaseRecyclerAdapter(Context context) {
        this.mContext = context;
    }

    public BaseRecyclerAdapter(Context context, List<T> mList) {
        this.mContext = context;
        this.mList = mList;
    }

    @Override
    public int getItemCount() {
        // A null list, as left by the context-only constructor, reports zero rows, so nothing is
        // bound until data arrives.
        return mList == null ? 0 : mList.size();
    }

    public void refreshData(List<T> mList) {
        // Null input is ignored and the current list is kept.
        if (mList != null) {
            this.mList = mList;
            notifyDataSetChanged();
        }
    }

    public void loadMoreData(List<T> mList) {
        // Appends into the list already held, so a list must have been set first; the list passed
        // in is not kept itself.
        if (mList != null) {
            this.mList.addAll(mList);
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with DataBindingUtil ties a binding to the root view, and getBinding in
        // onBindViewHolder relies on that link.
        ViewDataBinding inflate = DataBindingUtil.inflate(LayoutInflater.from(mContext), getLayoutResId(viewType), parent, false);
        return new RecyclerHolder(inflate.getRoot());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        B mBinding = DataBindingUtil.getBinding(holder.itemView);
        onBindItem(mBinding, mList.get(position), position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        // The base version forwards to the two-argument overload, so payloads are ignored and the
        // whole row is bound again.
        super.onBindViewHolder(holder, position, payloads);
    }

    protected abstract void onBindItem(B binding, T mSessionInfo, int position);

    @LayoutRes
    protected abstract int getLayoutResId(int viewType);

    static class RecyclerHolder extends RecyclerView.ViewHolder {
        public RecyclerHolder(View itemView) {
            super(itemView);
        }
    }
}
