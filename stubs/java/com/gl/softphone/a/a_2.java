package com.gl.softphone.a;

/* Stand-in for an obfuscated data holder of the VoIP voice engine (com.gl.softphone, a native SDK not on any
 * registry); fields as the calling SDK uses them. */
public class a_2 {
    /** callee uid */ public String a;
    /** callee phone */ public String b;
    /** dial mode (4 direct, 5 soft call) */ public int c;
    /** video flag */ public int d;
    /** ucall type */ public int e;
    /** business tag */ public String f;
}
