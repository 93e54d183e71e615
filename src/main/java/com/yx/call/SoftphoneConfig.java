package com.yx.call;

import com.gl.softphone.UGoManager;
import com.gl.softphone.a.g;
import com.gl.softphone.a.i;
import com.gl.softphone.a.j;

public class SoftphoneConfig {

    /**
     * CallManager calls this before every dial, so these settings are reapplied with the current
     * caller identifiers on each call.
     */
    public static void configureSoftphone(String userId, String userTel) {
        i bypassMode = new i();
        bypassMode.a = false;

        UGoManager.a().a(1, bypassMode, 0);

        j out = new j();
        out.a = false;
        out.c = false;
        out.b = false;
        out.d = 4;
        out.g = "acme";
        out.f = userTel;
        out.e = userId;

        UGoManager.a().a(0, out, 0);

        // read the current value, then write it back with field set to 1
        g outCode = new g();
        // The read comes first so that the write-back carries the current values of fields other
        // than a.
        UGoManager.a().b(100, outCode, 0);

        outCode.a = 1;
        UGoManager.a().a(100, outCode, 0);
    }

}
