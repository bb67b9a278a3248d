/*
 * Supplies a list widget with City rows, each a TextView showing the city's name. A null list,
 * given to the constructor or to changeData, becomes an empty list, so getCount returns 0 instead
 * of throwing. changeData swaps the list and asks the widget to redraw.
 */
package com.fenmevex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenmevex.model.City;

import java.util.ArrayList;
import java.util.List;

/**
 * The search results: one city name per row.
 */
public class ResultListAdapter extends BaseAdapter {

    private final Context mContext;
    private List<City> mCities;

    public ResultListAdapter(Context context, List<City> cities) {
        mContext = context;
        mCities = cities == null ? new ArrayList<City>() : cities;
    }

    public void changeData(List<City> cities) {
        mCities = cities == null ? new ArrayList<City>() : cities;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mCities.size();
    }

    @Override
    public City getItem(int position) {
        return mCities.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position serves as the id, so an id names a different city after changeData.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast expects any recycled row to be the TextView made below; only a missing row is
        // created anew.
        TextView view = (TextView) convertView;
        if (view == null) {
            view = CityListAdapter.makeItem(mContext);
        }
        view.setText(getItem(position).getName());
        return view;
    }
}
