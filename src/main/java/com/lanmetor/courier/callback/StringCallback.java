/*
 * Single-method callback that receives one String result.
 */
package com.lanmetor.courier.callback;

public interface StringCallback {
    void onResult(String s);
}
