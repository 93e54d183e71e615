/*
 * Provides a reversible text-to-byte-string transform around SoftphoneCrypto's crypt call, which
 * these methods use both to encrypt and to decrypt. Encrypting runs plain text bytes through crypt
 * and can return raw bytes, a one-char-per-byte string, or a lowercase hex string. Decrypting
 * reverses the hex path: hexToBytes rebuilds the bytes two characters at a time, crypt runs over
 * them again, and the result becomes a String. A value produced by encryptToHex is what
 * decryptHexString expects back.
 */
package com.yx.codec;

/**
 * 简单处理奇码的工具类
 */
public class HexCipher {
	// 将两个十六进制字符合成一个字节
	private static byte combineNibbles(byte ch, byte cl) {
		// Each hex character goes through Byte.decode to get its value from 0 to 15. A non-hex
		// character makes decode throw NumberFormatException. For example, 'a' and 'f' give 0xa0 ^
		// 0xf = 0xaf, which is the byte -81.
		char b_ch, b_cl;
		byte b_out;

		b_ch = (char) Byte.decode("0x" + new String(new byte[] { ch }))
				.byteValue();
		b_cl = (char) Byte.decode("0x" + new String(new byte[] { cl }))
				.byteValue();
		b_out = (byte) ((b_ch << 4) ^ b_cl);
		return b_out;
	}

	/**
	 * 解密字符串
	 * @param str
	 * @return ：返回值可能为NULL
	 */
	public static String decryptHexString(String str) {
		if (str == null)
			return null;
		byte msg[] = com.gl.softphone.SoftphoneCrypto.getInstance().crypt(hexToBytes(str));
		return new String(msg);
	}

	/**
	 * 加密复杂byte数组，返回对应字符串
	 * @param plainText
	 * @return：返回值可能为空或者有效字符
	 */
	public static String encryptToString(byte[] plainText) {
		if (plainText == null)
			return null;
		byte[] enc = com.gl.softphone.SoftphoneCrypto.getInstance().crypt(plainText);
		return bytesToString(enc);
	}

	/**
	 * byte数组转成对应的字符串
	 * @param bs
	 * @return
	 */
	private static String bytesToString(byte[] bs) {
		StringBuffer sbuff = new StringBuffer(bs.length);
		for (int i = 0; i < bs.length; i++) {
			sbuff.append((char) bs[i]);
		}
		return sbuff.toString();
	}

	/**
	 * 对应字符串转为对应的byte数组
	 * @param plainText
	 * @return：空或者有效
	 */
	public static byte[] encryptToBytes(String plainText) {
		if (plainText == null)
			return null;

		byte[] msg = plainText.getBytes();
		byte[] cipherText = com.gl.softphone.SoftphoneCrypto.getInstance().crypt(msg);
		return cipherText;
	}

	/**
	 * 字符串转hex
	 * @param plainText
	 * @return
	 */
	public static String encryptToHex(String plainText) {
		if (plainText == null)
			return null;
		return toHexString(bytesToString(encryptToBytes(plainText)));
	}

	private static String toHexString(String text) {
		String hex = "";
		for (int i = 0; i < text.length(); i++) {
			int ch = text.charAt(i);
			String byteHex = Integer.toHexString(ch & 255);
			if (byteHex.length() == 1)
				byteHex = '0' + byteHex;
			hex = hex + byteHex;
		}
		return hex;
	}

	private static byte[] hexToBytes(String hex_str) {
		byte ch, cl;

		int len = hex_str.length();
		byte[] buf = new byte[len / 2];
		byte[] bbuf = hex_str.getBytes();
		// Reads pairs of characters, so a string of odd length silently drops its last character.
		for (int i = 0; i < len / 2; i++) {
			ch = bbuf[2 * i];
			cl = bbuf[2 * i + 1];
			buf[i] = combineNibbles(ch, cl);

		}
		return buf;
	}
}
