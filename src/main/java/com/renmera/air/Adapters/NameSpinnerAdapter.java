/*
 * Subclasses supply only name(), which turns an item into the text of a row. The base class serves
 * the count, the items, and both the closed and drop-down views from the list it was given.
 * Positions double as item ids.
 */
package com.renmera.air.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Spinner rows of a list, one name each: the regions' and the countries' adapters.
 */
public abstract class NameSpinnerAdapter<T> extends BaseAdapter {

    private Context mContext;
    /**
     * The list is held as given, not copied, so changes to the caller's list show after
     * notifyDataSetChanged.
     */
    private ArrayList<T> mList;

    NameSpinnerAdapter(Context context, ArrayList<T> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return row(position, convertView, parent, android.R.layout.simple_spinner_item);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return row(position, convertView, parent, android.R.layout.simple_spinner_dropdown_item);
    }

    private View row(int position, View convertView, ViewGroup parent, int layout) {
        // A recycled view is reused as it is. Both platform spinner layouts are a single TextView,
        // so the cast holds for either.
        TextView view = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(mContext).inflate(layout, parent, false));
        view.setText(name(mList.get(position)));
        return view;
    }

    /**
     * This is package-private, so only adapters in this package can implement it.
     */
    abstract String name(T item);
}
