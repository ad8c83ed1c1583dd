/*
 * Adapts a list of Item rows for Android list widgets. Count and lookup go straight to the held
 * list, and each row's view comes from the item itself. The list is kept by reference, and
 * setItemsList swaps in another.
 */
package com.utilities.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/** Shows a list of Items, each with the view it builds. */
public class AdapterGeneric extends BaseAdapter {

    private final Context context;
    private List<Item> items;

    public AdapterGeneric(Context context, List<Item> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Only replaces the reference held here; nothing in this method redraws the widget.
     */
    public void setItemsList(List<Item> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id names a row only while the list keeps its
        // order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is never reused: each call builds a fresh view through the item.
        return items.get(position).getView(context, parent);
    }
}
