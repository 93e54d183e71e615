package com.yx.c.login;

import android.content.Context;

import com.yx.c.packet.Packet;

/**
 * The TCP login request (type 0, op 1); its body is the login JSON.
 */
public class LoginPack extends Packet {
    private final String json;

    public LoginPack(Context ctx, String json) {
        super();
        this.json = json;
    }

    @Override
    public String getCmd() {
        return json;
    }
}
