/*
 * Static checks: an error code against two accepted values, and null-or-empty strings.
 */
package com.tencent.pay.util;

public final class ValidationUtils
{

	public static boolean isValidCode(int errCode)
	{
		return errCode == 46 || errCode == 36;
	}

	public static boolean isNullOrEmpty(String s)
	{
		return s == null || s.length() <= 0;
	}
}
