/*
 * Process-wide holder of launch inputs: an account id, and a caller id and callee id, each with a
 * Bundle of extras. The nested Holder class creates the single instance on the first getInstance
 * call, and the JVM initializes it once under its class-loading lock.
 */
package com.yx.core;

import android.os.Bundle;

public class LaunchParams {

    private String accountId;       // 账户ID
    private String callerId;
    private Bundle callerExtras;
    private String calleeId;
    private Bundle calleeExtras;

    public static LaunchParams getInstance() {
        return Holder.INSTANCE;
    }

    private static class Holder {
        private static final LaunchParams INSTANCE = new LaunchParams();
    }

    public void setAccountId(String id) {
        this.accountId = id;
    }

    public void setCaller(String callerId, Bundle extras) {
        this.callerId = callerId;
        this.callerExtras = extras;
    }

    public void setCallee(String calleeId, Bundle extras) {
        this.calleeId = calleeId;
        this.calleeExtras = extras;
    }
}
