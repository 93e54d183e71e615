package com.pack.oem.courier.bean;

/**
 * 订单查询状态
 */
public enum ExpressSearchStatus {
    /**
     * 待发件、待签收、全部
     */
    waitSend, waitReceiver, all
}
