package com.yx.codec;

import com.yx.util.HashUtil;

/**
 * File-name-safe encoding of a string (head image cache names): its MD5 in hex.
 */
public class StringEncoder {
    public static String encode(String str) {
        return HashUtil.md5(str);
    }
}
