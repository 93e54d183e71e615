package com.gl.softphone;

import com.yx.util.Rc4Cipher;

/**
 * The SDK's symmetric byte cipher (HexCipher, encrypted TCP bodies): RC4 with the SDK key, so the same
 * call encrypts and decrypts.
 */
public class SoftphoneCrypto {
    /** The shared key of the client and the call server. */
    public static String key = "USDK_SOFTPHONE_KEY";

    private static final SoftphoneCrypto INSTANCE = new SoftphoneCrypto();

    public static SoftphoneCrypto getInstance() {
        return INSTANCE;
    }

    public byte[] crypt(byte[] data) {
        if (data == null) {
            return null;
        }
        return Rc4Cipher.rc4Process(data, key);
    }
}
