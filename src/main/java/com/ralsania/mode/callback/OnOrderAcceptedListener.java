package com.ralsania.mode.callback;

import com.ralsania.mode.bean.ResponseBean;

/** Receives the answer of a request sent for the given request code. */
public interface OnOrderAcceptedListener {

    void onResponse(int requestCode, ResponseBean response, boolean success);
}
