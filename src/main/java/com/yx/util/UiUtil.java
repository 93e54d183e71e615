/*
 * Holds small window and view helpers that catch their own failures. setFullscreen acts only when
 * fs is false, clearing FLAG_FULLSCREEN and FLAG_LAYOUT_NO_LIMITS; passing true does nothing.
 */
package com.yx.util;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.WindowManager;

/**
 * 界面工具类
 */
public class UiUtil {

    public static void setFullscreen(Activity act, boolean fs) {
        if (!fs) {
            try {
                WindowManager.LayoutParams params = act.getWindow().getAttributes();
                // AND with the complement clears only the fullscreen bit and leaves every other
                // window flag as it was.
                params.flags &= (~android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
                act.getWindow().setAttributes(params);
                act.getWindow().clearFlags(
                        WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Uses the deprecated setBackgroundDrawable; any exception it throws is silently ignored.
     */
    @SuppressWarnings("deprecation")
    public static void setBackground(View view, Drawable drawable) {
        try {
            view.setBackgroundDrawable(drawable);
        } catch (Exception e) {
        }
    }
}
