/*
 * Single-method callback that receives an Android Context to initialize with.
 */
package com.yx.e.callback;

import android.content.Context;

public interface ContextInitializer {

    void init(Context context);
}
