package com.yx.e.callback;

import android.content.Context;

/*
 * 初始化
 */
public interface Initializer extends ContextInitializer{
	
	/** The ssid has expired (custom mode): the host renews it. */
	void tokenOverdue(Context context);
}
