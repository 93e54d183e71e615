package com.ralsania.mode.fragment;

/** The base of the library's own fragment screens (the photo gallery). */
public abstract class BaseFragmentActivity extends CompontUtilFragmentActivity {
}
