package com.yx.network.tcp;

import com.yx.c.packet.PacketExtras;

import org.json.JSONObject;

/**
 * The JSON body of a packet from the call server: {"code": n, "data": {...}}. A body that is not JSON
 * gives code -1 and empty data.
 */
public class PacketBody {
    private int code = -1;
    private PacketExtras data = new PacketExtras();

    public PacketBody() {
        data.json = new JSONObject();
    }

    public void parse(String text) {
        code = -1;
        data = new PacketExtras();
        data.json = new JSONObject();
        if (text == null || text.length() == 0) {
            return;
        }
        try {
            JSONObject obj = new JSONObject(text);
            code = obj.optInt("code", -1);
            JSONObject dataJson = obj.optJSONObject("data");
            if (dataJson != null) {
                data.json = dataJson;
            }
        } catch (Exception e) {
            code = -1;
        }
    }

    public int getCode() {
        return code;
    }

    public PacketExtras getData() {
        return data;
    }
}
