/*
 * An error-only callback; AuthManager.requestAsyncWithExtra reports its failed argument and
 * connectivity checks through onError.
 */
package com.yx.auth;

public interface StringCallback {

    /**
     * 错误回调
     */
    void onError(String error);
}
