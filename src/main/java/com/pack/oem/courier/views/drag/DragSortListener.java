package com.pack.oem.courier.views.drag;

/** The adapter of a DragGridView: it hides the cell being dragged and moves items as the finger goes. */
public interface DragSortListener {

    /** The cell at this position is being dragged (drawn hidden); -1: none. */
    void setHiddenPosition(int position);

    /** Moves the item at fromPosition to toPosition. */
    void moveItem(int fromPosition, int toPosition);
}
