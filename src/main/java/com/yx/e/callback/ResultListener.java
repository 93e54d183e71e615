/*
 * Callback that receives either a success result or a failure value.
 */
package com.yx.e.callback;

public interface ResultListener {

    void onSuccess(Object result);

    void onFailure(Object error);
}
