/*
 * Callback the host implements to receive each CRM request and message pair.
 */
package com.yx.crm;

public interface CrmNoticeHandler {

    void onNotice(CrmRequest request, CrmMessage accept);

}
