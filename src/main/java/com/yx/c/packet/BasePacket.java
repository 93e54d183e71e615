package com.yx.c.packet;

/**
 * Session data for the TCP login: loginInfo is the body of the login packet (JSON with ssid, uid,
 * appid, phone), set when the service is told the account (CoreServiceStub.setAc).
 */
public class BasePacket {
    public String loginInfo = "";
}
