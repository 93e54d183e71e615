/*
 * Waybill states; the Express constructor maps each one except all and noSubmit to an address
 * side.
 */
package com.lanmetor.courier.bean;

public enum ExpressStatus {all,waitReceive,waitSend,over,cancel,refuseSend,refuseReceive,noSubmit,sended,received}
