/*
 * Contract for a receiver that returns a boolean for each pushed Message and reports whether it is
 * active.
 */
package com.lanmetor.courier.callback;

import com.lanmetor.courier.bean.Message;

public interface MessageHandler {

    public boolean onPushMessage(Message msg);

    public boolean isActive();

}
