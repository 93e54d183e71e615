/*
 * BasePacket carrying a device id, session token, push type and client version.
 */
package com.yx.c.packet;

public class ExtendedPacket extends BasePacket {

    public String deviceId = "";        // 设备id
    public String sessionToken = "";    // 会话token
    public int pushType = 0;
    public String clientVersion = "";   // 客户端版本
}
