/*
 * Turns a horizontal scroll view into a drawer: its single LinearLayout child holds a menu pane
 * and a content pane, and both are sized once from the screen width while measuring. Each changed
 * layout scrolls right by the menu width, so the content fills the screen. Every scroll change
 * scales, shifts and fades both panes from the fraction of the menu still hidden. Lifting the
 * finger snaps the drawer fully open or fully closed around the halfway mark.
 */
package com.pack.oem.courier.slide;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.nineoldandroids.view.ViewHelper;
import com.pack.oem.courier.ResourceIds;
import com.ralsania.mode.util.Logger;

/**
 * 类描述：自定义左右抽屉菜单,实现NineOldAndroids相应库完成动画效果
 */

public class SlidingMenu extends HorizontalScrollView {

    private int screenWidth;// 屏幕的宽

    private int menuWidth;// menu菜单的宽度

    private int offset;// 内容部分需要留置的宽

    /**
     * Set on the first changed layout; once true, onMeasure stops resetting the pane widths.
     */
    private boolean laidOut;// 判断scrollview是否加载了

    // 内容view
    private ViewGroup contentView;

    // 菜单view
    private ViewGroup menuView;

    private boolean closed;// 区别位置的变量

    private int halfMenuWidth;

    public SlidingMenu(Context context) {
        this(context, null, 0);
    }

    public SlidingMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingMenu(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // 获取屏幕的宽
        screenWidth = ScreenUtils.getScreenWidth(context);
        // 拿到自定义的属性值
        TypedArray array = context.getTheme().obtainStyledAttributes(attrs,
                ResourceIds.Styleable.SlidingMenu,
                defStyle, 0);
        array.getIndexCount();
        array.recycle();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (changed) {
            // 将scrollview滚动到右边
            scrollTo(menuWidth, 0);
            laidOut = true;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        /**
         * 1、判断是否加载过,确定内容宽,偏移左边是多远
         * 2、高度和父容器一样(不测)
         * 3、静态布局方式(两个child,所以两个view)
         */
        if (!laidOut) {
            // The wrapper must be a LinearLayout with the menu at index 0 and the content at index
            // 1, or these casts throw. The menu is the screen width minus offset, and the content
            // is exactly one screen wide.
            LinearLayout wrapper = (LinearLayout) getChildAt(0);
            // 测量菜单
            menuView = (ViewGroup) wrapper.getChildAt(0);// 菜单视图
            contentView = (ViewGroup) wrapper.getChildAt(1);// 内容
            menuWidth = screenWidth - offset;
            halfMenuWidth = menuWidth / 2;
            menuView.getLayoutParams().width = menuWidth;
            contentView.getLayoutParams().width = screenWidth;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // scale is the hidden fraction of the menu: 1 when closed, 0 when open. Example with
        // menuWidth 1000 and scrollX 500: scale is 0.5, the menu shifts 350 px and is scaled to
        // 0.85 at alpha 0.8, and the content is scaled to 0.9.
        float scale = l * 1.0f / menuWidth;// 左抽屉是占总体的百分多少
        // 1=》0 0=》1
        float rightAlpha = 0.6f + 0.4f * (1 - scale);
        // 调用属性动画
        ViewHelper.setTranslationX(menuView, menuWidth * scale * 0.7f);
        // 底部的meanu 0.7->1.0f
        float menuAlpha = 1.0f - scale * 0.3f;
        ViewHelper.setScaleX(menuView, menuAlpha);
        ViewHelper.setScaleY(menuView, menuAlpha);
        // 菜单的透明度
        ViewHelper.setAlpha(menuView, rightAlpha);
        // 0.8f ~ 1
        float contentScale = 0.8f + 0.2f * scale;
        // 调整pivot
        ViewHelper.setPivotX(contentView, 0);
        // The pivot sits at the left edge, halfway down, so the content shrinks toward the side
        // next to the menu.
        ViewHelper.setPivotY(contentView, contentView.getHeight() / 2);
        ViewHelper.setScaleX(contentView, contentScale);
        ViewHelper.setScaleY(contentView, contentScale);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_UP:
                // 隐藏在左边的宽度
                int scrollX = getScrollX();
                Logger.d("SlidingMenu--->UP==" + scrollX);
                // With more than half the menu hidden, it snaps closed to menuWidth; otherwise it
                // snaps open to 0. Returning true keeps HorizontalScrollView from handling the
                // release itself, so no fling follows.
                if (scrollX > halfMenuWidth) {
                    smoothScrollTo(menuWidth, 0);
                    closed = false;
                } else {
                    smoothScrollTo(0, 0);
                    closed = true;
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }


}
