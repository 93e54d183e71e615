package com.yx.e.callback;

/*
 * 初始化
 */
public interface Initializer extends ContextInitializer{
	
	
}
