package com.pack.oem.courier.views.drag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

/**
 * A grid whose cells can be reordered: a long press puts the grid in edit (delete) mode and picks
 * up that cell; moving the finger over another cell moves the item there (through the adapter's
 * DragSortListener); lifting the finger drops it. Edit mode stays on until setDeleteMode(false).
 */
public class DragGridView extends GridView {
    private boolean deleteMode;
    private int dragPosition = INVALID_POSITION;

    public DragGridView(Context context) {
        super(context);
        init();
    }

    public DragGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DragGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                deleteMode = true;
                startDrag(position);
                return true;
            }
        });
    }

    /** Whether the grid is in edit mode, where a tap removes or adds a tool instead of opening it. */
    public boolean isDeleteMode() {
        return deleteMode;
    }

    public void setDeleteMode(boolean deleteMode) {
        this.deleteMode = deleteMode;
        if (!deleteMode) stopDrag();
    }

    /** Picks up the cell at position. */
    public void startDrag(int position) {
        dragPosition = position;
        DragSortListener l = listener();
        if (l != null) l.setHiddenPosition(position);
    }

    private void stopDrag() {
        dragPosition = INVALID_POSITION;
        DragSortListener l = listener();
        if (l != null) l.setHiddenPosition(-1);
    }

    private DragSortListener listener() {
        return getAdapter() instanceof DragSortListener ? (DragSortListener) getAdapter() : null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (dragPosition == INVALID_POSITION) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE: {
                int to = pointToPosition((int) ev.getX(), (int) ev.getY());
                DragSortListener l = listener();
                if (to != INVALID_POSITION && to != dragPosition && l != null) {
                    l.moveItem(dragPosition, to);
                    dragPosition = to;
                    l.setHiddenPosition(to);
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                stopDrag();
                return true;
            default:
                return true;
        }
    }
}
