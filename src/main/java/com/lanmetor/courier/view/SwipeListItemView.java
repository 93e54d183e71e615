/*
 * A horizontally scrolling list row whose single LinearLayout child holds a front view and a back
 * view. The back view's width comes from a styled attribute. On release or cancel, the row resets
 * the front view's translation and snaps either closed at scroll 0 or fully open at the back
 * view's width, depending on how far it was dragged. The closed flag records which way it snapped.
 */
package com.lanmetor.courier.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.nineoldandroids.view.ViewHelper;
import com.lanmetor.courier.AppResources;

public class SwipeListItemView extends HorizontalScrollView{
    private LinearLayout container;
    private ViewGroup frontView;
    private ViewGroup backView;
    /**
     * The 150 default is always replaced in the constructor. If the attribute is absent, the
     * fallback is 50 pixels.
     */
    private int rightBackWidth= 150;
    boolean closed;
    boolean initialized = false;
    
    public SwipeListItemView(Context context) {
        this(context, null, 0);
    }
    
    public SwipeListItemView(Context context,AttributeSet attrs) {
        this(context, attrs, 0);
    }
    
    public SwipeListItemView(Context context,AttributeSet attrs,int defStyle) {
        super(context, attrs, defStyle);
        TypedArray array = context.getTheme().obtainStyledAttributes(attrs, 
                AppResources.Styleable.swipeListItemView,defStyle,0);
        rightBackWidth = array.getDimensionPixelOffset(AppResources.Styleable.swipeListItemView_RightBackWidth, 50);
        array.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The children are looked up only on the first measure pass. The code expects child 0 to
        // be a LinearLayout whose first two children are ViewGroups.
        if (!initialized) {
            initialized = true;
            container = (LinearLayout) getChildAt(0);
            frontView = (ViewGroup) container.getChildAt(0);
            backView = (ViewGroup) container.getChildAt(1);
            // Gives the back view the configured width, which is also the scroll distance of the
            // open position.
            backView.getLayoutParams().width = rightBackWidth;
        }
    }
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            // snap closed when dragged less than half of the back view, otherwise open
            ViewHelper.setTranslationX(frontView, 0);
            // The threshold is half the back width. For example, with 150 the threshold is 75, so
            // a scroll of 75 closes the row and 76 opens it.
            if (getScrollX() <= (rightBackWidth >> 1)) {
                smoothScrollTo(0, 0);
                closed = true;
            } else {
                smoothScrollTo(rightBackWidth, 0);
                closed = false;
            }
            break;
        default:
            // Every action other than UP and CANCEL is handled by HorizontalScrollView, so
            // dragging still scrolls normally.
            return super.onTouchEvent(ev);
        }
        return true;
    }
}
