package com.yx.e.h.net;

/**
 * 网络请求结果返回
 */
public interface ResultCallback {

    /**
     * 请求成功
     *
     * @param body 返回数据
     */
    void onSuccess(Object body);

    /**
     * 请求失败
     *
     * @param error 错误信息
     */
    void onFailure(Object error);
}
