package com.ralsania.mode.view.slidemenu;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import com.ralsania.mode.R;

/**
 * A container with a content view on top of up to two menus: the primary menu at the left edge and
 * the secondary menu at the right edge. The content slides right to show the primary menu and left
 * to show the secondary one, by a drag or by {@link #open(boolean, boolean)}; a tap on the slid-away
 * content, or {@link #close(boolean)}, slides it back.
 * <p>
 * Each child's role is its {@code layout_role} (content, primaryMenu, secondaryMenu); children
 * without one take the first free role in that order. A menu is as wide as its layout_width.
 * <p>
 * Attributes (styleable {@code SlideMenu}): {@code slideDirection} (flags left|right: the ways
 * the content may be dragged), {@code edgeSlide} / {@code edgeSlideWidth} (a drag must start
 * within that distance of an edge), {@code primaryShadowDrawable} / {@code primaryShadowWidth}
 * and the secondary pair (shadows drawn beside the slid content), {@code interpolator} (of the
 * slide animation).
 */
public class SlideMenu extends ViewGroup {
    /** Slide direction flag: the content may slide left, showing the secondary menu. */
    public static final int SLIDE_DIRECTION_LEFT = 1;
    /** Slide direction flag: the content may slide right, showing the primary menu. */
    public static final int SLIDE_DIRECTION_RIGHT = 2;

    /** Slide mode: the user cannot drag; only {@link #open(boolean, boolean)} opens a menu. */
    public static final int SLIDE_MODE_NONE = 0;
    /** Slide mode: the user drags the content (anywhere, or from the edges with edgeSlide). */
    public static final int SLIDE_MODE_CONTENT = 1;

    public static final int ROLE_CONTENT = 0;
    public static final int ROLE_PRIMARY_MENU = 1;
    public static final int ROLE_SECONDARY_MENU = 2;

    private static final int MAX_DURATION = 300;

    private View content;
    private View primaryMenu;
    private View secondaryMenu;

    /** Horizontal offset of the content: > 0 shows the primary menu, < 0 the secondary one. */
    private int offset;
    private int slideDirection = SLIDE_DIRECTION_LEFT | SLIDE_DIRECTION_RIGHT;
    private int slideMode = SLIDE_MODE_CONTENT;
    private boolean edgeSlide;
    private int edgeSlideWidth;
    private Drawable primaryShadow;
    private Drawable secondaryShadow;
    private int primaryShadowWidth;
    private int secondaryShadowWidth;

    private Scroller scroller;
    private VelocityTracker velocityTracker;
    private final int touchSlop;
    private final int minFlingVelocity;
    private float downX;
    private float downY;
    private float lastX;
    private boolean dragging;
    /** The current gesture may drag the content. */
    private boolean dragAllowed;
    /** The current gesture started on the slid-away content. */
    private boolean downOnOpenContent;

    public SlideMenu(Context context) {
        this(context, null);
    }

    public SlideMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideMenu(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        ViewConfiguration config = ViewConfiguration.get(context);
        touchSlop = config.getScaledTouchSlop();
        minFlingVelocity = config.getScaledMinimumFlingVelocity() * 4;
        edgeSlideWidth = (int) (30 * getResources().getDisplayMetrics().density);

        Interpolator interpolator = null;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SlideMenu, defStyle, 0);
        try {
            primaryShadowWidth = a.getDimensionPixelSize(R.styleable.SlideMenu_primaryShadowWidth, 0);
            secondaryShadowWidth = a.getDimensionPixelSize(R.styleable.SlideMenu_secondaryShadowWidth, 0);
            primaryShadow = a.getDrawable(R.styleable.SlideMenu_primaryShadowDrawable);
            secondaryShadow = a.getDrawable(R.styleable.SlideMenu_secondaryShadowDrawable);
            edgeSlide = a.getBoolean(R.styleable.SlideMenu_edgeSlide, false);
            edgeSlideWidth = a.getDimensionPixelSize(R.styleable.SlideMenu_edgeSlideWidth, edgeSlideWidth);
            slideDirection = a.getInt(R.styleable.SlideMenu_slideDirection, slideDirection);
            int interpolatorRes = a.getResourceId(R.styleable.SlideMenu_interpolator, 0);
            if (interpolatorRes != 0) {
                interpolator = AnimationUtils.loadInterpolator(context, interpolatorRes);
            }
        } finally {
            a.recycle();
        }
        scroller = new Scroller(context, interpolator != null ? interpolator : new DecelerateInterpolator());
        setWillNotDraw(false);
    }

    // ------------------------------------------------------------------ settings

    /** {@link #SLIDE_MODE_NONE} or {@link #SLIDE_MODE_CONTENT}. */
    public void setSlideMode(int mode) {
        this.slideMode = mode;
    }

    /** Flags {@link #SLIDE_DIRECTION_LEFT} and/or {@link #SLIDE_DIRECTION_RIGHT}. */
    public void setSlideDirection(int direction) {
        this.slideDirection = direction;
    }

    // ------------------------------------------------------------------ open / close

    /**
     * Opens a menu: the secondary (right) one when {@code isSlideLeft}, else the primary (left)
     * one; animated or at once.
     */
    public void open(boolean isSlideLeft, boolean animated) {
        int target = isSlideLeft ? minOffset(true) : maxOffset(true);
        moveTo(target, animated);
    }

    /** Closes the open menu (the content slides back), animated or at once. */
    public void close(boolean animated) {
        moveTo(0, animated);
    }

    private void moveTo(int target, boolean animated) {
        scroller.forceFinished(true);
        removeCallbacks(animationStep);
        if (!animated || getWidth() == 0) {
            setOffset(target);
            return;
        }
        int distance = target - offset;
        if (distance == 0) {
            return;
        }
        int duration = Math.max(120, Math.min(MAX_DURATION, Math.abs(distance) * MAX_DURATION / getWidth() * 2));
        scroller.startScroll(offset, 0, distance, 0, duration);
        postOnAnimation(animationStep);
    }

    /** Farthest right the content may go (the primary menu's width). */
    private int maxOffset(boolean ignoreDirection) {
        if (primaryMenu == null || (!ignoreDirection && (slideDirection & SLIDE_DIRECTION_RIGHT) == 0)) {
            return 0;
        }
        return primaryMenu.getMeasuredWidth();
    }

    /** Farthest left the content may go (minus the secondary menu's width). */
    private int minOffset(boolean ignoreDirection) {
        if (secondaryMenu == null || (!ignoreDirection && (slideDirection & SLIDE_DIRECTION_LEFT) == 0)) {
            return 0;
        }
        return -secondaryMenu.getMeasuredWidth();
    }

    private void setOffset(int value) {
        offset = value;
        if (content != null) {
            content.setTranslationX(value);
        }
        if (primaryMenu != null) {
            primaryMenu.setVisibility(value > 0 ? View.VISIBLE : View.INVISIBLE);
        }
        if (secondaryMenu != null) {
            secondaryMenu.setVisibility(value < 0 ? View.VISIBLE : View.INVISIBLE);
        }
        invalidate();
    }

    /** One frame of the slide animation; it posts itself again until the slide is over. */
    private final Runnable animationStep = new Runnable() {
        @Override
        public void run() {
            if (scroller.computeScrollOffset()) {
                setOffset(scroller.getCurrX());
                if (!scroller.isFinished()) {
                    postOnAnimation(this);
                }
            }
        }
    };

    // ------------------------------------------------------------------ children

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        LayoutParams lp = params instanceof LayoutParams ? (LayoutParams) params
                : (LayoutParams) generateLayoutParams(params);
        int role = lp.role;
        if (role < ROLE_CONTENT || role > ROLE_SECONDARY_MENU) {
            role = content == null ? ROLE_CONTENT : primaryMenu == null ? ROLE_PRIMARY_MENU
                    : ROLE_SECONDARY_MENU;
            lp.role = role;
        }
        View old = role == ROLE_CONTENT ? content : role == ROLE_PRIMARY_MENU ? primaryMenu : secondaryMenu;
        if (old != null) {
            removeView(old);
        }
        if (role == ROLE_CONTENT) {
            content = child;
            // the content is drawn last, over the menus
            super.addView(child, -1, lp);
            child.setTranslationX(offset);
        } else {
            if (role == ROLE_PRIMARY_MENU) {
                primaryMenu = child;
            } else {
                secondaryMenu = child;
            }
            super.addView(child, 0, lp);
            child.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        if (child == content) {
            content = null;
        } else if (child == primaryMenu) {
            primaryMenu = null;
        } else if (child == secondaryMenu) {
            secondaryMenu = null;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            width = getResources().getDisplayMetrics().widthPixels;
        }
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            height = getResources().getDisplayMetrics().heightPixels;
        }
        int ws = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int hs = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            if (child == content) {
                measureChildWithMargins(child, ws, 0, hs, 0);
            } else {
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int cw = getChildMeasureSpec(ws, lp.leftMargin + lp.rightMargin, lp.width);
                int ch = MeasureSpec.makeMeasureSpec(height - lp.topMargin - lp.bottomMargin, MeasureSpec.EXACTLY);
                child.measure(cw, ch);
            }
        }
        setMeasuredDimension(width, height);
        // keep an open menu open at its (possibly new) width
        int kept = offset > 0 ? Math.min(offset, maxOffset(true))
                : offset < 0 ? Math.max(offset, minOffset(true)) : 0;
        if (kept != offset) {
            setOffset(kept);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int cw = child.getMeasuredWidth();
            int ch = child.getMeasuredHeight();
            int top = lp.topMargin;
            int left;
            if (child == secondaryMenu) {
                left = width - lp.rightMargin - cw;
            } else {
                left = lp.leftMargin;
            }
            child.layout(left, top, left + cw, top + ch);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (content == null) {
            return;
        }
        int left = content.getLeft() + offset;
        int right = content.getRight() + offset;
        if (offset > 0 && primaryShadow != null && primaryShadowWidth > 0) {
            primaryShadow.setBounds(left - primaryShadowWidth, content.getTop(), left, content.getBottom());
            primaryShadow.draw(canvas);
        } else if (offset < 0 && secondaryShadow != null && secondaryShadowWidth > 0) {
            secondaryShadow.setBounds(right, content.getTop(), right + secondaryShadowWidth, content.getBottom());
            secondaryShadow.draw(canvas);
        }
    }

    // ------------------------------------------------------------------ touch

    private boolean onOpenContent(float x) {
        if (content == null || offset == 0) {
            return false;
        }
        float left = content.getLeft() + offset;
        return x >= left && x <= left + content.getWidth();
    }

    private boolean startsDrag(float x, float y) {
        float dx = x - downX;
        float dy = y - downY;
        if (!dragAllowed || Math.abs(dx) <= touchSlop || Math.abs(dx) <= Math.abs(dy)) {
            return false;
        }
        return dx > 0 ? offset < maxOffset(false) || offset < 0 : offset > minOffset(false) || offset > 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                dragging = false;
                downOnOpenContent = onOpenContent(downX);
                dragAllowed = slideMode != SLIDE_MODE_NONE && (offset != 0 || !edgeSlide
                        || downX <= edgeSlideWidth || downX >= getWidth() - edgeSlideWidth);
                if (!scroller.isFinished() && dragAllowed) {
                    scroller.forceFinished(true);
                    removeCallbacks(animationStep);
                    dragging = dragAllowed;
                }
                return dragging || downOnOpenContent;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && startsDrag(ev.getX(), ev.getY())) {
                    dragging = true;
                }
                return dragging;
            default:
                return dragging;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        float x = ev.getX();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // nothing under the finger took the touch: follow it if it may become a drag
                downX = lastX = x;
                downY = ev.getY();
                downOnOpenContent = onOpenContent(x);
                dragAllowed = slideMode != SLIDE_MODE_NONE && (offset != 0 || !edgeSlide
                        || downX <= edgeSlideWidth || downX >= getWidth() - edgeSlideWidth);
                return dragAllowed || downOnOpenContent;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && startsDrag(x, ev.getY())) {
                    dragging = true;
                }
                if (dragging) {
                    int next = offset + (int) (x - lastX);
                    lastX = x;
                    int max = Math.max(maxOffset(false), offset > 0 ? offset : 0);
                    int min = Math.min(minOffset(false), offset < 0 ? offset : 0);
                    setOffset(Math.max(min, Math.min(max, next)));
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    velocityTracker.computeCurrentVelocity(1000);
                    settle(velocityTracker.getXVelocity());
                } else if (downOnOpenContent) {
                    close(true);
                }
                endGesture();
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    settle(0);
                }
                endGesture();
                return true;
            default:
                return true;
        }
    }

    /** After a drag: slide to the open or closed state the gesture points at. */
    private void settle(float velocityX) {
        int max = maxOffset(true);
        int min = minOffset(true);
        int target;
        if (velocityX > minFlingVelocity) {
            target = offset < 0 ? 0 : max;
        } else if (velocityX < -minFlingVelocity) {
            target = offset > 0 ? 0 : min;
        } else if (offset > 0) {
            target = offset > max / 2 ? max : 0;
        } else if (offset < 0) {
            target = offset < min / 2 ? min : 0;
        } else {
            target = 0;
        }
        moveTo(target, true);
    }

    private void endGesture() {
        dragging = false;
        downOnOpenContent = false;
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    // ------------------------------------------------------------------ layout params

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new LayoutParams((MarginLayoutParams) p) : new LayoutParams(p);
    }

    /** Layout parameters of a SlideMenu child: margins and {@code layout_role}. */
    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        /** ROLE_CONTENT, ROLE_PRIMARY_MENU, ROLE_SECONDARY_MENU, or -1 for "the next free one". */
        public int role = -1;

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SlideMenu_Layout);
            try {
                role = a.getInt(R.styleable.SlideMenu_Layout_layout_role, -1);
            } finally {
                a.recycle();
            }
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
            if (source instanceof LayoutParams) {
                role = ((LayoutParams) source).role;
            }
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
            if (source instanceof LayoutParams) {
                role = ((LayoutParams) source).role;
            }
        }
    }
}
