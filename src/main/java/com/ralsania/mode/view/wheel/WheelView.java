package com.ralsania.mode.view.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import com.ralsania.mode.view.wheel.adapter.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical picker. It shows {@link #setVisibleItems(int) a window of items} with the current item
 * in the middle, follows the finger, flings, and always comes to rest with one item centred. A tap
 * on an item above or below the middle scrolls it to the middle.
 * <p>
 * Listeners: {@link OnWheelChangedListener} hears every change of the current item (also those made
 * by {@link #setCurrentItem(int)}); {@link OnWheelScrollListener} hears when a touch scroll starts
 * and when the wheel has settled again.
 * <p>
 * The items come from a {@link WheelViewAdapter}; the wheel keeps one item view per row of its
 * window and draws them itself, so the adapter's views are never attached to a window.
 */
public class WheelView extends View {
    private static final int DEFAULT_VISIBLE_ITEMS = 5;
    private static final int DEFAULT_ITEM_HEIGHT_DP = 40;
    private static final int SNAP_DURATION = 300;

    private static final int MODE_IDLE = 0;
    private static final int MODE_DRAG = 1;
    private static final int MODE_FLING = 2;
    private static final int MODE_SNAP = 3;

    private WheelViewAdapter adapter;
    private int currentItem;
    private int visibleItems = DEFAULT_VISIBLE_ITEMS;
    /** Height of one row in pixels, worked out in onMeasure. */
    private int itemHeight;
    /**
     * How far the items are drawn below their rest place, in pixels; between -itemHeight/2 and
     * itemHeight/2 while the current item is the one nearest the middle.
     */
    private int offset;

    /** One cached item view per row of the window (plus one row above and one below). */
    private View[] rowViews = new View[0];

    private Drawable wheelBackground;
    private Drawable wheelForeground;
    private GradientDrawable topShadow;
    private GradientDrawable bottomShadow;
    private final Paint linePaint = new Paint();

    private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<OnWheelScrollListener>();

    private Scroller scroller;
    private int lastScrollerY;
    private VelocityTracker velocityTracker;
    private int mode = MODE_IDLE;
    /** True between onScrollingStarted and onScrollingFinished. */
    private boolean scrollingReported;
    private float downY;
    private float lastTouchY;
    private int touchSlop;
    private int minFlingVelocity;
    private int maxFlingVelocity;

    public WheelView(Context context) {
        super(context);
        init(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        scroller = new Scroller(context, new DecelerateInterpolator());
        ViewConfiguration config = ViewConfiguration.get(context);
        touchSlop = config.getScaledTouchSlop();
        minFlingVelocity = config.getScaledMinimumFlingVelocity();
        maxFlingVelocity = config.getScaledMaximumFlingVelocity();
        linePaint.setColor(0xFFCCCCCC);
        linePaint.setStrokeWidth(Math.max(1f, getResources().getDisplayMetrics().density));
        setShadowColor(0xFFFFFFFF, 0x99FFFFFF, 0x00FFFFFF);
        rowViews = new View[visibleItems + 3];
    }

    // ------------------------------------------------------------------ set-up

    /** Sets what the wheel shows. The current item is kept when it still exists. */
    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        this.adapter = viewAdapter;
        boolean wasMoving = mode == MODE_FLING || mode == MODE_SNAP;
        stopMotion();
        offset = 0;
        int count = getItemsCount();
        if (currentItem >= count) {
            currentItem = Math.max(0, count - 1);
        }
        rowViews = new View[visibleItems + 3];
        requestLayout();
        invalidate();
        if (wasMoving) {
            notifyScrollingFinished();
        }
    }

    /** How many rows the wheel shows at a time (its height is that many item heights). */
    public void setVisibleItems(int count) {
        visibleItems = Math.max(1, count);
        rowViews = new View[visibleItems + 3];
        requestLayout();
        invalidate();
    }

    /** Drawable drawn behind the items, over the whole wheel. */
    public void setWheelBackground(int resource) {
        wheelBackground = getContext().getDrawable(resource);
        invalidate();
    }

    /** Drawable drawn over the middle row, marking the current item. */
    public void setWheelForeground(int resource) {
        wheelForeground = getContext().getDrawable(resource);
        invalidate();
    }

    /**
     * Colours of the shadows that fade the rows toward the top and bottom edges: the colour at the
     * edge, half-way, and next to the middle row (ARGB values).
     */
    public void setShadowColor(int start, int middle, int end) {
        int[] colors = new int[]{start, middle, end};
        topShadow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
        bottomShadow = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, colors);
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    // ------------------------------------------------------------------ current item

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Makes {@code index} the current item at once (clamped to the items there are). Changing
     * listeners hear of it when the index changes. Without an adapter the index is only kept.
     */
    public void setCurrentItem(int index) {
        boolean wasScrolling = mode != MODE_IDLE;
        stopMotion();
        offset = 0;
        int count = getItemsCount();
        if (count == 0) {
            currentItem = Math.max(0, index);
            return;
        }
        index = Math.max(0, Math.min(count - 1, index));
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            notifyChanged(old, index);
        }
        invalidate();
        if (wasScrolling) {
            notifyScrollingFinished();
        }
    }

    private int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private void notifyChanged(int oldValue, int newValue) {
        for (OnWheelChangedListener l : new ArrayList<OnWheelChangedListener>(changingListeners)) {
            l.onChanged(this, oldValue, newValue);
        }
    }

    private void notifyScrollingStarted() {
        if (scrollingReported) {
            return;
        }
        scrollingReported = true;
        for (OnWheelScrollListener l : new ArrayList<OnWheelScrollListener>(scrollingListeners)) {
            l.onScrollingStarted(this);
        }
    }

    private void notifyScrollingFinished() {
        if (!scrollingReported) {
            return;
        }
        scrollingReported = false;
        for (OnWheelScrollListener l : new ArrayList<OnWheelScrollListener>(scrollingListeners)) {
            l.onScrollingFinished(this);
        }
    }

    // ------------------------------------------------------------------ measuring

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int padH = getPaddingLeft() + getPaddingRight();
        int padV = getPaddingTop() + getPaddingBottom();

        int width;
        if (widthMode == MeasureSpec.EXACTLY) {
            width = widthSize;
        } else {
            width = naturalItemWidth() + padH;
            width = Math.max(width, getSuggestedMinimumWidth());
            if (widthMode == MeasureSpec.AT_MOST) {
                width = Math.min(width, widthSize);
            }
        }

        int natural = naturalItemHeight(Math.max(0, width - padH));
        int height;
        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        } else {
            height = natural * visibleItems + padV;
            if (heightMode == MeasureSpec.AT_MOST) {
                height = Math.min(height, heightSize);
            }
        }
        itemHeight = heightMode == MeasureSpec.UNSPECIFIED
                ? natural : Math.max(1, (height - padV) / visibleItems);
        setMeasuredDimension(width, height);
    }

    private int defaultItemHeight() {
        return (int) (DEFAULT_ITEM_HEIGHT_DP * getResources().getDisplayMetrics().density);
    }

    /** Height of one row as the adapter's first item view wants it. */
    private int naturalItemHeight(int width) {
        if (getItemsCount() == 0) {
            return defaultItemHeight();
        }
        View v = withLayoutParams(adapter.getItem(0, 0, null, null));
        if (v == null) {
            return defaultItemHeight();
        }
        int ws = width > 0 ? MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        v.measure(ws, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int h = v.getMeasuredHeight();
        return h > 0 ? h : defaultItemHeight();
    }

    /** Widest item view of (at most) the first 100 items. */
    private int naturalItemWidth() {
        int count = Math.min(getItemsCount(), 100);
        int max = 0;
        View convert = null;
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        for (int i = 0; i < count; i++) {
            View v = withLayoutParams(adapter.getItem(i, 0, convert, null));
            if (v == null) {
                continue;
            }
            convert = v;
            v.measure(unspecified, unspecified);
            max = Math.max(max, v.getMeasuredWidth());
        }
        return max > 0 ? max : defaultItemHeight() * 2;
    }

    /** Item views are never attached to a parent; they still need layout params to be measured. */
    private static View withLayoutParams(View v) {
        if (v != null && v.getLayoutParams() == null) {
            v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return v;
    }

    /** Top of the middle row. */
    private int middleTop() {
        int inner = getHeight() - getPaddingTop() - getPaddingBottom();
        return getPaddingTop() + (inner - itemHeight) / 2;
    }

    // ------------------------------------------------------------------ drawing

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        if (wheelBackground != null) {
            wheelBackground.setBounds(0, 0, w, h);
            wheelBackground.draw(canvas);
        }
        int count = getItemsCount();
        int top = middleTop();
        if (count > 0 && itemHeight > 0) {
            drawItems(canvas, count, top);
        }
        if (topShadow != null && top > 0) {
            topShadow.setBounds(0, 0, w, top);
            topShadow.draw(canvas);
        }
        if (bottomShadow != null && top + itemHeight < h) {
            bottomShadow.setBounds(0, top + itemHeight, w, h);
            bottomShadow.draw(canvas);
        }
        if (wheelForeground != null) {
            wheelForeground.setBounds(0, top, w, top + itemHeight);
            wheelForeground.draw(canvas);
        } else {
            canvas.drawLine(0, top, w, top, linePaint);
            canvas.drawLine(0, top + itemHeight, w, top + itemHeight, linePaint);
        }
    }

    private void drawItems(Canvas canvas, int count, int top) {
        int childWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        if (childWidth <= 0) {
            return;
        }
        int half = visibleItems / 2;
        if (rowViews.length < visibleItems + 3) {
            rowViews = new View[visibleItems + 3];
        }
        int ws = MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY);
        int hs = MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY);
        canvas.save();
        canvas.clipRect(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(),
                getHeight() - getPaddingBottom());
        for (int k = -half - 1; k <= visibleItems - half; k++) {
            int index = currentItem + k;
            if (index < 0 || index >= count) {
                continue;
            }
            int slot = k + half + 1;
            View v = withLayoutParams(adapter.getItem(index, slot, rowViews[slot], null));
            rowViews[slot] = v;
            if (v == null) {
                continue;
            }
            v.measure(ws, hs);
            v.layout(0, 0, childWidth, itemHeight);
            canvas.save();
            canvas.translate(getPaddingLeft(), top + k * itemHeight + offset);
            v.draw(canvas);
            canvas.restore();
        }
        canvas.restore();
    }

    // ------------------------------------------------------------------ scrolling

    /**
     * Moves the items down by {@code dy} pixels (up when negative), changing the current item as
     * the rows pass the middle. Returns true when an end of the list stopped the move.
     */
    private boolean scrollBy(int dy) {
        int count = getItemsCount();
        if (count == 0 || itemHeight == 0) {
            return true;
        }
        // position: how far (in pixels) the middle of the window is from the middle of item 0
        int position = currentItem * itemHeight - offset - dy;
        int min = -itemHeight / 2;
        int max = (count - 1) * itemHeight + itemHeight / 2;
        boolean stopped = false;
        if (position < min) {
            position = min;
            stopped = true;
        } else if (position > max) {
            position = max;
            stopped = true;
        }
        int newCurrent = Math.round((float) position / itemHeight);
        newCurrent = Math.max(0, Math.min(count - 1, newCurrent));
        offset = newCurrent * itemHeight - position;
        if (newCurrent != currentItem) {
            int old = currentItem;
            currentItem = newCurrent;
            notifyChanged(old, newCurrent);
        }
        invalidate();
        return stopped;
    }

    /** Animates the wheel so that item {@code target} rests in the middle. */
    private void snapTo(int target) {
        int count = getItemsCount();
        if (count == 0 || itemHeight == 0) {
            finishMotion();
            return;
        }
        target = Math.max(0, Math.min(count - 1, target));
        int position = currentItem * itemHeight - offset;
        int distance = target * itemHeight - position;
        if (distance == 0) {
            finishMotion();
            return;
        }
        mode = MODE_SNAP;
        lastScrollerY = 0;
        scroller.startScroll(0, 0, 0, -distance, SNAP_DURATION);
        postOnAnimation(animationStep);
    }

    private void fling(int velocityY) {
        mode = MODE_FLING;
        lastScrollerY = 0;
        scroller.fling(0, 0, 0, velocityY, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
        postOnAnimation(animationStep);
    }

    /** One frame of a fling or snap; it posts itself again until the motion is over. */
    private final Runnable animationStep = new Runnable() {
        @Override
        public void run() {
            stepAnimation();
        }
    };

    private void stepAnimation() {
        if (mode != MODE_FLING && mode != MODE_SNAP) {
            return;
        }
        if (scroller.computeScrollOffset()) {
            int y = scroller.getCurrY();
            int dy = y - lastScrollerY;
            lastScrollerY = y;
            boolean stopped = scrollBy(dy);
            if (stopped && mode == MODE_FLING) {
                scroller.forceFinished(true);
            }
            if (!scroller.isFinished()) {
                postOnAnimation(animationStep);
                return;
            }
        }
        if (mode == MODE_FLING) {
            snapTo(currentItem);
        } else {
            finishMotion();
        }
    }

    /** The wheel is at rest on the current item. */
    private void finishMotion() {
        scroller.forceFinished(true);
        removeCallbacks(animationStep);
        offset = 0;
        mode = MODE_IDLE;
        invalidate();
        notifyScrollingFinished();
    }

    /** Stops any fling or snap without telling anyone. */
    private void stopMotion() {
        scroller.forceFinished(true);
        removeCallbacks(animationStep);
        mode = MODE_IDLE;
    }

    // ------------------------------------------------------------------ touch

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getItemsCount() == 0) {
            return super.onTouchEvent(event);
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                boolean moving = mode == MODE_FLING || mode == MODE_SNAP;
                scroller.forceFinished(true);
                removeCallbacks(animationStep);
                downY = y;
                lastTouchY = y;
                // a touch that catches a moving wheel goes on dragging it
                mode = moving ? MODE_DRAG : MODE_IDLE;
                ViewParent parent = getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                return true;
            }
            case MotionEvent.ACTION_MOVE: {
                if (mode != MODE_DRAG && Math.abs(y - downY) > touchSlop) {
                    mode = MODE_DRAG;
                    notifyScrollingStarted();
                }
                if (mode == MODE_DRAG) {
                    int dy = (int) (y - lastTouchY);
                    if (dy != 0) {
                        lastTouchY += dy;
                        scrollBy(dy);
                    }
                }
                return true;
            }
            case MotionEvent.ACTION_UP: {
                if (mode == MODE_DRAG) {
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    int vy = (int) velocityTracker.getYVelocity();
                    if (Math.abs(vy) > minFlingVelocity) {
                        fling(vy);
                    } else {
                        snapTo(currentItem);
                    }
                } else {
                    onTap(y);
                }
                recycleVelocityTracker();
                return true;
            }
            case MotionEvent.ACTION_CANCEL: {
                if (mode == MODE_DRAG) {
                    snapTo(currentItem);
                }
                recycleVelocityTracker();
                return true;
            }
            default:
                return true;
        }
    }

    /** A tap on a row above or below the middle brings that row to the middle. */
    private void onTap(float y) {
        performClick();
        if (itemHeight == 0) {
            return;
        }
        float fromMiddle = y - (middleTop() + itemHeight / 2f) - offset;
        int rows = Math.round(fromMiddle / itemHeight);
        if (rows == 0) {
            return;
        }
        notifyScrollingStarted();
        snapTo(currentItem + rows);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }
}
