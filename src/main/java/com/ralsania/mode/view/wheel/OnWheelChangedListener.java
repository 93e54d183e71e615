package com.ralsania.mode.view.wheel;

/**
 * Told when the current item of a {@link WheelView} changes, whether by touch or by
 * {@link WheelView#setCurrentItem(int)}.
 */
public interface OnWheelChangedListener {
    /**
     * @param wheel    the wheel whose current item changed
     * @param oldValue the index that was current before
     * @param newValue the index that is current now
     */
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
