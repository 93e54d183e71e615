package com.yx.crm;

/**
 * Crm接口必须实现的接口通知
 */
public interface CrmMessage {

}
