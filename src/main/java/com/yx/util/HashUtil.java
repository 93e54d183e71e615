/*
 * Computes hex MD5 and SHA-1 digests of strings and converts strings to and from Base64, always
 * through the platform default charset.
 */
package com.yx.util;

import android.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 哈希值计算
 */
public class HashUtil {

    /**
     * SHA-1 哈希计算
     */
    public static String sha1(String val) {
        MessageDigest md = null;
        byte[] digest = null;
        StringBuffer sb = null;
        String hex = "";
        int i = 0;

        try {
            md = MessageDigest.getInstance("SHA-1");
            // The string is encoded with the platform default charset, so non-ASCII input can hash
            // differently on devices with different defaults; a null val throws.
            md.update(val.getBytes());
            digest = md.digest();

            sb = new StringBuffer();
            while (i < digest.length) {
                // Masking with 0xFF makes negative bytes positive, and single-digit results are
                // zero-padded, e.g. byte 0x0A gives "0a"; the result is 40 lowercase hex
                // characters.
                hex = Integer.toHexString(digest[i] & 0xFF);
                if (hex.length() < 2) {
                    sb.append(0);
                }
                sb.append(hex);
                i++;
            }
        }

        catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            // An empty string, not null, signals that the algorithm is unavailable.
            return "";
        }
        return sb.toString();
    }

    /**
     * MD5 哈希计算
     */
    public static String md5(String val) {
        MessageDigest md = null;
        byte[] digest = null;
        StringBuffer sb = null;
        String hex = "";
        int i = 0;

        try {
            md = MessageDigest.getInstance("MD5");
            md.update(val.getBytes());
            digest = md.digest();

            sb = new StringBuffer();
            while (i < digest.length) {
                // Same per-byte hex encoding as sha1, giving 32 lowercase hex characters.
                hex = Integer.toHexString(digest[i] & 0xFF);
                if (hex.length() < 2) {
                    sb.append(0);
                }
                sb.append(hex);
                i++;
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
        return sb.toString();
    }

    /**
     * Base64 解码
     */
    public static String base64Decode(String val) {
        byte[] result = Base64.decode(val.getBytes(), Base64.DEFAULT);
        return new String(result);
    }

    /**
     * Base64 编码
     */
    public static String base64Encode(String val) {
        // DEFAULT flags wrap long output into lines and end it with a newline, so callers that
        // need a single-line value must strip the line breaks.
        return Base64.encodeToString(val.getBytes(), Base64.DEFAULT);
    }

}
