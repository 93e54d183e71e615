/*
 * Forwards call setup data to the LaunchParams singleton: an account id, a callee number with
 * extras, or a caller number with extras. The dispatcher holds no state of its own, and its holder
 * class creates the single instance on the first getInstance call.
 */
package com.yx.dispatch;

import android.os.Bundle;

import com.yx.core.LaunchParams;

public class CallEventDispatcher {

    public static CallEventDispatcher getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final CallEventDispatcher INSTANCE = new CallEventDispatcher();
    }

    public void sendEvent(String uId) {
        LaunchParams.getInstance().setAccountId(uId);
    }

    public void postEvent(String mobile, Bundle args) {
        LaunchParams.getInstance().setCallee(mobile, args);
    }

    public void sendEventWithData(String mobile, Bundle args) {
        LaunchParams.getInstance().setCaller(mobile, args);
    }
}
