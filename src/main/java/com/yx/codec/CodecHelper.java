package com.yx.codec;

import android.text.TextUtils;

public class CodecHelper {
	/**
	 * 对字符串进行编码
	 * @param str
	 * @return :返回null，或者有效的字符串
	 */
	public static String encodeOrNull(String str) {
		String result = null;
		if (!TextUtils.isEmpty(str)) {
			// Empty or null input returns null without calling the encoder.
			result = com.yx.codec.StringEncoder.encode(str);
		}
		return result;
	}
	/**
	 * 按发放策略将字符串转成对应的byte数组
	 * @param type
	 * @param str
	 * @return
	 */
	public static byte[] toBytes(int type, String str) {
		// Only type 1 encrypts. Every other type returns the raw bytes in the platform default
		// charset.
		if (1 == type) {
			return HexCipher.encryptToBytes(str);
		} else {
			return str.getBytes();
		}
	}
}
