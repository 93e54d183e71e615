/*
 * Links two wheels so the second can follow the first. It registers itself only on the first wheel
 * and hands the second wheel, plus the first wheel's current index, to an OnLinkedChangeListener.
 * The scrolling flag mutes change events during a drag, so a drag is reported once, when scrolling
 * finishes.
 */
package com.lanmetor.courier.callback;

import android.content.Context;

import com.ralsania.mode.view.wheel.OnWheelChangedListener;
import com.ralsania.mode.view.wheel.OnWheelScrollListener;
import com.ralsania.mode.view.wheel.WheelView;

/**
 * 级联滚轮监听器
 */
public class CascadeWheelListener implements OnWheelScrollListener, OnWheelChangedListener {

    final WheelView firstWheel; // 一级
    final WheelView secondWheel; // 二级

    Context context;

    OnLinkedChangeListener listener;

    public CascadeWheelListener(Context context, WheelView firstWheel, WheelView secondWheel, OnLinkedChangeListener listener) {

        this.context = context;

        this.firstWheel = firstWheel;
        this.secondWheel = secondWheel;
        this.firstWheel.addChangingListener((OnWheelChangedListener) this);
        this.firstWheel.addScrollingListener((OnWheelScrollListener) this);
        this.listener = listener;
    }

    /**
     * True from onScrollingStarted until onScrollingFinished. It is shared by the three callbacks,
     * which run in the order start, changes, finish.
     */
    private boolean scrolling = false;

    @Override
    public void onScrollingStarted(WheelView wheel) {
        scrolling = true;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // Changes that arrive while no scroll is in progress are reported at once. Changes during
        // a scroll are left to onScrollingFinished.
        if (listener != null && !scrolling) {
            listener.onLinkedChanged(secondWheel, firstWheel.getCurrentItem());
        }
    }

    @Override
    public void onScrollingFinished(WheelView wheel) {
        scrolling = false;
        // The flag is cleared before reporting, so later changes outside a scroll are reported
        // again.
        if (listener != null && secondWheel != null && firstWheel != null) {
            listener.onLinkedChanged(secondWheel, firstWheel.getCurrentItem());
        }
    }


    public interface OnLinkedChangeListener {


        public abstract void onLinkedChanged(WheelView secondWheel, int position);
    }
}
