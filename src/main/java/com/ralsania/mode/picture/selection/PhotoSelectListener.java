package com.ralsania.mode.picture.selection;

/** Receives clicks and selection changes from the photo grid. */
public interface PhotoSelectListener {

    void onItemClick(int position);

    /** Returns false when the change is refused, for example at the selection limit. */
    boolean selectItem(int position, boolean select);
}
