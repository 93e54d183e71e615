package com.pack.oem.courier.callback;

import com.lanmetor.courier.bean.ExpressType;

/** A home screen told which kind of order (send or receive) to show. */
public interface ExpressCallback {

    void onExpressType(ExpressType type);
}
