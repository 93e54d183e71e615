package com.ralsania.mode.view.wheel;

/**
 * Told when a {@link WheelView} starts moving under the finger and when it has come to rest on an
 * item again (after the drag, the fling and the snap to the nearest item).
 */
public interface OnWheelScrollListener {
    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);
}
