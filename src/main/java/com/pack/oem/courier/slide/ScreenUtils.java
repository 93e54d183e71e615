/*
 * Reads the width in pixels of the default display from the window manager's display metrics;
 * SlidingMenu sizes both of its panes from this value.
 */
package com.pack.oem.courier.slide;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * 类描述：屏幕相关属性获取工具类
 */

public class ScreenUtils {
    public static int getScreenWidth(Context context){
        WindowManager wm=(WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics=new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }
}
