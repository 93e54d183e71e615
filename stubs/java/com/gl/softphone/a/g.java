package com.gl.softphone.a;

/* Stand-in for an obfuscated data holder of the VoIP voice engine (com.gl.softphone, a native SDK not on any
 * registry); fields as the calling SDK uses them. */
public class g {
    public int a;
}
