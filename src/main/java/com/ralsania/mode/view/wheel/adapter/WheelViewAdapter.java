package com.ralsania.mode.view.wheel.adapter;

import android.view.View;
import android.view.ViewGroup;

/**
 * What a {@link com.ralsania.mode.view.wheel.WheelView} shows: a number of items, each drawn by a
 * view.
 */
public interface WheelViewAdapter {
    /** Number of items on the wheel. */
    int getItemsCount();

    /**
     * The view that draws item {@code index}.
     *
     * @param index       item index, 0 to getItemsCount() - 1
     * @param cachedIndex the row of the wheel's window the view is drawn in (0 is the top row);
     *                    the wheel keeps one view per row and hands it back as convertView
     * @param convertView a view this adapter returned before for the same row, or null
     * @param parent      the parent to inflate against, may be null
     * @return the view, or null when index is out of range
     */
    View getItem(int index, int cachedIndex, View convertView, ViewGroup parent);
}
