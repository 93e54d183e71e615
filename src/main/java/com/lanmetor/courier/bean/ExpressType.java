/*
 * Two-valued sender or receiver role of a waybill.
 */
package com.lanmetor.courier.bean;

public enum ExpressType {sender,receiver}
