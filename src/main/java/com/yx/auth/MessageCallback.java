/*
 * Receives the single string outcome of AuthManager.requestAsync, including "1" when its checks
 * fail.
 */
package com.yx.auth;

public interface MessageCallback {

    /**
     * 授权成功/失败的回调
     */
    public void onResult(String message);
}
