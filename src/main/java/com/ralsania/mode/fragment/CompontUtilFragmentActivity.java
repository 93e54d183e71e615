package com.ralsania.mode.fragment;

import com.ralsania.mode.activity.CompontUtilActivity;

/** The base of the screens that hold fragments; CompontUtilActivity is already a FragmentActivity. */
public abstract class CompontUtilFragmentActivity extends CompontUtilActivity {
}
