package com.ralsania.mode.bean;

import org.json.JSONObject;

/**
 * The answer of a request: the server's envelope {isSuccess, respCode, respMsg, ...} with the
 * whole body kept as data.
 */
public class ResponseBean {
    private String code;
    private String message;
    private boolean success;
    private JSONObject data;

    public ResponseBean(String message) {
        this.message = message;
    }

    public ResponseBean(String message, String code) {
        this.message = message;
        this.code = code;
    }

    public ResponseBean(String code, String message, boolean success, JSONObject data) {
        this.code = code;
        this.message = message;
        this.success = success;
        this.data = data;
    }

    public ResponseBean(boolean success, JSONObject data) {
        this.success = success;
        this.data = data;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public JSONObject getData() {
        return data;
    }
}
