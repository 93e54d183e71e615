package com.yx.call;

import com.gl.softphone.CallTypes.CallOptions;
import com.gl.softphone.CallTypes.EnabledFlag;
import com.gl.softphone.CallTypes.ResultCode;
import com.gl.softphone.UGoManager;

public class SoftphoneConfig {

    /**
     * CallManager calls this before every dial, so these settings are reapplied with the current
     * caller identifiers on each call.
     */
    public static void configureSoftphone(String userId, String userTel) {
        EnabledFlag bypassMode = new EnabledFlag();
        bypassMode.enabled = false;

        UGoManager.getInstance().a(1, bypassMode, 0);

        CallOptions out = new CallOptions();
        out.videoEnabled = false;
        out.muted = false;
        out.audioEnabled = false;
        out.priority = 4;
        out.brand = "acme";
        out.userPhone = userTel;
        out.userId = userId;

        UGoManager.getInstance().a(0, out, 0);

        // read the current value, then write it back with field set to 1
        ResultCode outCode = new ResultCode();
        // The read comes first so that the write-back carries the current values of fields other
        // than code.
        UGoManager.getInstance().b(100, outCode, 0);

        outCode.code = 1;
        UGoManager.getInstance().a(100, outCode, 0);
    }

}
