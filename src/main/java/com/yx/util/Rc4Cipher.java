/*
 * Implements the RC4 stream cipher on strings and byte arrays, with optional lowercase hex output.
 * initKeyBox builds the 256-byte permutation from the password, and rc4Process runs the keystream
 * over the data and XORs it in. encryptToHex chains encryptString, a byte-to-char copy and toHex.
 * Because XOR is its own inverse, rc4Process on the ciphertext with the same password returns the
 * plaintext.
 */
package com.yx.util;

public class Rc4Cipher {

    private static String bytesToString(byte[] byteData) {
        StringBuffer buf = new StringBuffer(byteData.length);
        for (int i = 0; i < byteData.length; i++) {
            buf.append((char) byteData[i]);
        }
        return buf.toString();
    }

    private static byte[] initKeyBox(String keyString) {
        byte[] key = keyString.getBytes();
        byte[] kbox = new byte[256];
        // An empty password yields null, which rc4Process treats as failure for non-empty data.
        if (key == null || key.length == 0) {
            kbox = null;
            return kbox;
        }
        int j = 0;
        for (int i = 0; i < 256; i++) {
            kbox[i] = (byte) i;
        }
        int tmp = 0;
        for (int i = 0; i < 256; i++) {
            // Key-scheduling pass: the password bytes are reused cyclically, so a 5-byte key is
            // applied at indexes 0..4, again at 5..9, and so on.
            j = (j + (kbox[i] & 0xff) + (key[i % key.length] & 0xff)) & 0xff;
            tmp = kbox[i];
            kbox[i] = kbox[j];
            kbox[j] = (byte) tmp;
        }
        return kbox;
    }

    public static byte[] encryptString(String dataStr, String passwordString) {
        byte[] resultBytes = null;
        if (dataStr == null || passwordString == null) {
            return null;
        }
        byte[] opBytes = dataStr.getBytes();
        resultBytes = rc4Process(opBytes, passwordString);
        return resultBytes;
    }

    public static byte[] rc4Process(byte[] dataBytes, String passwordString) {
        // A fresh box is built on each call, so calls are independent and the same data and
        // password always give the same output.
        byte[] kbox = initKeyBox(passwordString);
        // With an empty password and empty data the check passes and an empty array is returned,
        // since the loop never reads the box.
        if (kbox == null && dataBytes.length > 0) {
            return null;
        }
        byte[] result = new byte[dataBytes.length];
        int i = 0;
        int j = 0;
        int k = 0;
        for (int t = 0; t < dataBytes.length; t++) {
            i = (i + 1) & 0xff;
            j = (j + (kbox[i] & 0xff)) & 0xff;
            int tmp = kbox[i];
            kbox[i] = kbox[j];
            kbox[j] = (byte) tmp;
            // The box is swapped before the keystream byte is picked, and the index updates must
            // stay in this order for the output to match other RC4 implementations.
            k = ((kbox[i] & 0xff) + (kbox[j] & 0xff)) & 0xff;
            result[t] = (byte) (dataBytes[t] ^ kbox[k]);
        }
        return result;
    }

    // Format Conversion
    private static String toHex(String sourceString) {
        String resultString = "";
        for (int i = 0; i < sourceString.length(); i++) {
            // Masking keeps only the low byte of each char and pads to two digits, e.g. 5 gives
            // "05", so the output is twice as long as the byte count.
            String tmp = Integer.toHexString(sourceString.charAt(i) & 0xff);
            if (tmp.length() == 1) {
                tmp = '0' + tmp;
            }
            resultString += tmp;
        }
        return resultString;
    }

    public static String encryptToHex(String dataStr, String passwordStr) {
        String resultHexString = null;
        byte[] resultByte = null;
        if (dataStr == null || passwordStr == null) {
            return null;
        }
        resultByte = Rc4Cipher.encryptString(dataStr, passwordStr);
        if (resultByte == null) {
            return null;
        }
        String tmpStrByRC4 = bytesToString(resultByte);
        resultHexString = toHex(tmpStrByRC4);
        return resultHexString;
    }
}
