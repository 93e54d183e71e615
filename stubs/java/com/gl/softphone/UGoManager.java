package com.gl.softphone;

import android.content.Context;

import com.gl.softphone.CallTypes.BinaryPayload;
import com.gl.softphone.CallTypes.CallDialPara;
import com.gl.softphone.CallTypes.CodeMessage;
import com.gl.softphone.CallTypes.ResultCode;

import org.json.JSONObject;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the native VoIP voice engine of the calling SDK (com.gl.softphone.UGoManager, a JNI library
 * that is not on any registry). Names are the obfuscated ones the SDK calls. There is no audio: it keeps
 * the call state and speaks the call signalling as JSON. A header is the UTF-8 bytes of its JSON text (the
 * stand-in call server reads it the same way). A dial or an answer/hang-up goes out as a type-10 frame
 * through the callback's onSendFrame; a type-10 frame fed in by a(len, frame) changes the state and raises
 * the event codes the call screens handle (8231 ringing out (the callee's "ringing", op 4), 8193 answered out, 4104 connected in,
 * 4098 peer hung up, 4102 own hang-up, 8200 rejected by peer, 4103 rejected).
 */
public class UGoManager {
    private static final Charset UTF8 = Charset.forName("UTF-8");

    /** The engine's callback (obfuscated name). Events and outgoing signalling frames. */
    public interface a {
        /** An engine event for the call screens (the codes above). */
        default void onEngineEvent(int what, Object data) {
        }

        /** A signalling frame (header JSON bytes, body bytes) to send to the call server over TCP, type 10. */
        default void onSendFrame(byte[] head, byte[] body) {
        }

        /** A call came in: the caller's uid and phone. */
        default void onIncomingCall(String uid, String phone) {
        }
    }

    public static final int STATE_IDLE = 0;
    public static final int STATE_CALLING = 1;
    public static final int STATE_RINGING = 2;
    public static final int STATE_TALKING = 3;

    private static final UGoManager INSTANCE = new UGoManager();

    private a callback;
    private Context context;
    private final Map<Integer, Object> slots = new HashMap<Integer, Object>();
    private int callState = STATE_IDLE;
    private int engineState = 0;
    private int tcpState = 0;
    private int gsmState = 0;
    private int networkType = 0;
    private boolean wifi;
    private boolean muted;
    private boolean speakerOn;
    private String peerUid;
    private String peerPhone;

    public static UGoManager getInstance() {
        return INSTANCE;
    }

    // ---- encoding of headers ("bson" in the SDK) ----

    /** JSON text → header bytes. */
    public synchronized int a(String json, BinaryPayload out) {
        out.data = json.getBytes(UTF8);
        out.length = out.data.length;
        return 0;
    }

    /** Header bytes → JSON text. */
    public synchronized String a(BinaryPayload in) {
        if (in == null || in.data == null) {
            return null;
        }
        int len = in.length > 0 && in.length <= in.data.length ? in.length : in.data.length;
        return new String(in.data, 0, len, UTF8);
    }

    /** The version packet payload of the given business type: the device JSON as bytes. */
    public synchronized int a(String json, int type, BinaryPayload out) {
        return a(json, out);
    }

    // ---- setup ----

    public synchronized void c(int logLevel) {
    }

    public synchronized void a(Context ctx) {
        this.context = ctx;
    }

    public synchronized void a(a cb) {
        this.callback = cb;
    }

    public synchronized int d() {
        engineState = 1;
        return 0;
    }

    /** Log settings. */
    public synchronized int a(CodeMessage log, int reserved) {
        slots.put(-1, log);
        return 0;
    }

    public synchronized void a(int bufferSize) {
    }

    /** Writes a config slot: 0 call options, 1 bypass flag, 2 STUN, 3 RTPP list, 100 flags. */
    public synchronized int a(int slot, Object cfg, int reserved) {
        slots.put(slot, cfg);
        return 0;
    }

    /** Reads a config slot into cfg (slot 100 only holds a code). */
    public synchronized int b(int slot, Object cfg, int reserved) {
        Object v = slots.get(slot);
        if (v instanceof ResultCode && cfg instanceof ResultCode) {
            ((ResultCode) cfg).code = ((ResultCode) v).code;
        }
        return 0;
    }

    public synchronized Object getSlot(int slot) {
        return slots.get(slot);
    }

    public synchronized void b(int netType) {
        this.networkType = netType;
    }

    public synchronized void c(boolean wifi) {
        this.wifi = wifi;
    }

    /** TCP state: 1 first connect, 2 reconnect, 0 lost. */
    public synchronized void e(int state) {
        this.tcpState = state;
    }

    public synchronized int getTcpState() {
        return tcpState;
    }

    /** GSM busy (1) or idle (0). */
    public synchronized void f(int gsm) {
        this.gsmState = gsm;
    }

    public synchronized void e() {
        engineState = 0;
        callState = STATE_IDLE;
    }

    /** Engine state: 1 started. */
    public synchronized int c() {
        return engineState;
    }

    /** Call state: 0 idle, 1 calling, 2 ringing, 3 talking. */
    public synchronized int b() {
        return callState;
    }

    public synchronized String getPeerUid() {
        return peerUid;
    }

    public synchronized String getPeerPhone() {
        return peerPhone;
    }

    public synchronized boolean isMuted() {
        return muted;
    }

    public synchronized boolean isSpeakerOn() {
        return speakerOn;
    }

    // ---- call control ----

    /** Dial. */
    public int a(CallDialPara para, int reserved) {
        synchronized (this) {
            peerUid = para.uid;
            peerPhone = para.phone;
            callState = STATE_CALLING;
        }
        sendSignal(1, para.uid, para.phone, "mode", para.mode);
        return 0;
    }

    /** Answer. */
    public int f() {
        String uid;
        synchronized (this) {
            if (callState != STATE_RINGING) {
                return -1;
            }
            callState = STATE_TALKING;
            uid = peerUid;
        }
        sendSignal(2, uid, peerPhone, null, 0);
        event(4104, null);
        return 0;
    }

    /** End the call: 30 hang up, 6 reject. */
    public int d(int reason) {
        String uid;
        int before;
        synchronized (this) {
            before = callState;
            if (before == STATE_IDLE) {
                return -1;
            }
            callState = STATE_IDLE;
            uid = peerUid;
        }
        sendSignal(3, uid, peerPhone, "reason", reason);
        event(reason == 6 ? 4103 : 4102, null);
        return 0;
    }

    public synchronized void a(boolean mute) {
        this.muted = mute;
    }

    public synchronized void setSpeakerOn(boolean on) {
        this.speakerOn = on;
        if (context != null) {
            ((android.media.AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).setSpeakerphoneOn(on);
        }
    }

    /** A signalling frame from the call server: [hl][bl][header][body]. */
    public int a(int len, byte[] frame) {
        if (frame == null || len < 4) {
            return -1;
        }
        int hl = ((frame[0] & 0xff) << 8) | (frame[1] & 0xff);
        if (4 + hl > len) {
            return -1;
        }
        JSONObject head;
        try {
            head = new JSONObject(new String(frame, 4, hl, UTF8));
        } catch (Exception ex) {
            return -1;
        }
        if (head.optInt("type", -1) != 10) {
            return 0;
        }
        int op = head.optInt("op");
        String from = head.optString("fuid", null);
        String phone = head.optString("phone", from);
        switch (op) {
            case 1: { // incoming call
                boolean busy;
                synchronized (this) {
                    busy = callState != STATE_IDLE || gsmState == 1;
                    if (!busy) {
                        peerUid = from;
                        peerPhone = phone;
                        callState = STATE_RINGING;
                    }
                }
                if (busy) {
                    sendSignal(3, from, phone, "reason", 6);
                } else {
                    sendSignal(4, from, phone, null, 0);
                    a cb = callback;
                    if (cb != null) {
                        cb.onIncomingCall(from, phone);
                    }
                }
                break;
            }
            case 4: // the callee's phone rings
                if (b() == STATE_CALLING) {
                    event(8231, null);
                }
                break;
            case 2: { // peer answered
                synchronized (this) {
                    if (callState != STATE_CALLING) {
                        return 0;
                    }
                    callState = STATE_TALKING;
                }
                event(8193, null);
                break;
            }
            case 3: { // peer ended
                int before;
                synchronized (this) {
                    before = callState;
                    callState = STATE_IDLE;
                }
                if (before == STATE_CALLING) {
                    event(head.optInt("reason") == 6 ? 8200 : 4098, null);
                } else if (before != STATE_IDLE) {
                    event(4098, null);
                }
                break;
            }
            default:
                break;
        }
        return 0;
    }

    private void sendSignal(int op, String tuid, String phone, String key, int value) {
        a cb = callback;
        if (cb == null) {
            return;
        }
        try {
            JSONObject head = new JSONObject();
            head.put("type", 10);
            head.put("op", op);
            head.put("tuid", tuid == null ? "" : tuid);
            if (phone != null) {
                head.put("phone", phone);
            }
            if (key != null) {
                head.put(key, value);
            }
            cb.onSendFrame(head.toString().getBytes(UTF8), new byte[0]);
        } catch (Exception ex) {
            // nothing to send
        }
    }

    private void event(int what, Object data) {
        a cb = callback;
        if (cb != null) {
            cb.onEngineEvent(what, data);
        }
    }
}
