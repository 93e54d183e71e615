/*
 * Who pays for a waybill; Express defaults to sender.
 */
package com.lanmetor.courier.bean;

public enum PaymentType{sender,receiver,treaty}
