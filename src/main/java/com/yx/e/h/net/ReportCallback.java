package com.yx.e.h.net;

/**
 * EventReporter casts the onSuccess body to a String holding JSON.
 */
public interface ReportCallback{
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
