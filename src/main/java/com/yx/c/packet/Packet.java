/*
 * Base for request packets whose fields live in a JSON object that is turned into bytes on demand.
 * The factory picks a subclass by type and action, then stamps a rolling sequence number together
 * with the type and action into the JSON. getBytes serializes the whole object, while
 * getEncryptedBody encodes the subclass's getCmd text with the object's enc value.
 */
package com.yx.c.packet;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.yx.c.login.LoginPack;
import com.yx.core2.SdkConfig;
import com.yx.codec.CodecHelper;
import com.yx.util.AppLogger;

import org.json.JSONObject;

public abstract class Packet {

    public boolean encrypted = false;
    public PacketExtras data = new PacketExtras();

    protected Packet() {
        data.json = new JSONObject();
    }

    /**
     * Only type 0 with action 1 yields a packet (a LoginPack). Any other pair returns null without
     * advancing the counter.
     */
    public static Packet create(Context ctx, int type, int action, String json) {
        Packet pack = null;
        switch (type) {
            // 登陆
            case 0:
                switch (action) {
                    case 1:
                        Log.e("create--login--data--pack", "create--login--data--pack");
                        pack = new LoginPack(ctx, json);
                        break;
                }
                break;
        }

        if (pack != null) {
            // The shared counter is checked before use. At 20000 it is used as is and becomes
            // 20001, and the next packet resets it to 0, so sn runs from 0 to 20000.
            if (SdkConfig.flags > 20000)
                SdkConfig.flags = 0;
            pack.data.putExtra("sn", Integer.valueOf(SdkConfig.flags));
            pack.data.putExtra("type", Integer.valueOf(type));
            pack.data.putExtra("op", Integer.valueOf(action));
            SdkConfig.flags++;
        }

        return pack;
    }

    public byte[] getBytes() {
        return data.toBson();
    }

    public byte[] getEncryptedBody() {
        // 增加日志支持
        String body = getCmd();
        byte[] encrypted;
        // A null or empty command gives null, and a missing enc key reads as 0.
        if (TextUtils.isEmpty(body)) {
            encrypted = null;
        } else {
            int enc = data.getIntExtra("enc");
            AppLogger.logInfo(SdkConfig.usdkTag, "ENC=" + enc);
            encrypted = CodecHelper.toBytes(enc, body);
        }
        return encrypted;
    }

    public int getBodyLength() {
        return getBytes()==null ? 0 : getBytes().length;
    }

    public int getEncryptedLength() {
        return getEncryptedBody()==null ? 0 : getEncryptedBody().length;
    }

    public abstract String getCmd();
}
