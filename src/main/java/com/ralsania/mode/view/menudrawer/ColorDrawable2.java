package com.ralsania.mode.view.menudrawer;

import android.graphics.drawable.ColorDrawable;

/**
 * A drawable that fills its bounds with one ARGB colour (the dimmed background of the app's
 * popups). It is the platform's ColorDrawable under the name the app uses.
 */
public class ColorDrawable2 extends ColorDrawable {
    public ColorDrawable2(int color) {
        super(color);
    }
}
