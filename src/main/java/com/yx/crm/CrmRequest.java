package com.yx.crm;

/**
 * CRM 通知类型
 * <p>
 * type: 1 主叫UI通知 2 被叫UI通知，-1 未定义 必须进行定义
 */
public class CrmRequest {

    /**
     * Stays -1 until setType is called. CrmNotifier sets 1 for caller notices and 2 for callee
     * notices.
     */
    private int type = -1;
    private String userId;

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }
}
