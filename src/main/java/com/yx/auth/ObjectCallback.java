/*
 * A success and failure callback pair, each carrying an untyped Object payload.
 */
package com.yx.auth;

public interface ObjectCallback {

    /**
     * 成功回调
     */
    void onSuccess(Object params);

    /**
     * 失败回调
     */
    void onFailure(Object params);
}
