package com.gl.softphone.a;

/* Stand-in for an obfuscated data holder of the VoIP voice engine (com.gl.softphone, a native SDK not on any
 * registry); fields as the calling SDK uses them. */
public class j {
    public boolean a;
    public boolean b;
    public boolean c;
    public int d;
    /** user id */ public String e;
    /** user phone */ public String f;
    /** brand */ public String g;
}
