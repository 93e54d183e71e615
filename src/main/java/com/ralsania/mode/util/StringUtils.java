/*
 * Converts between dp, px and sp, formats numbers and byte counts for display, and tests strings
 * against patterns. handleEmptyInput pairs the blank test with ViewUtils to draw the user back to
 * an empty field. The parsing helpers turn blank input into a fixed fallback (0, 1 or "00") but
 * let malformed numbers throw.
 */
package com.ralsania.mode.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 字符串工具.
 */
public class StringUtils {

    /**
     * 转dp转px
     */
    public static int dipToPx(Context context, float dip) {
        // The float result is truncated, not rounded: 10.5 dp at density 1.5 is 15.75 px and
        // returns 15.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dip,
                context.getResources().getDisplayMetrics());
    }

    public static CharSequence formatDouble(double d) {
        // Values whose magnitude is below 0.01 show as empty, since 0.005 × 100 = 0.5 casts to 0.
        // Any other value prints in full via String.valueOf.
        if ((int) (d * 100) == 0)
            return "";
        return String.valueOf(d);
    }

    /**
     * Negative sizes print as "0 Bytes".
     */
    public static String formatFileSize(long fileSize) {
        if (fileSize < 0) {
            fileSize = 0;
        }
        String unit = "Bytes";
        int unitSize;
        // 兆字节
        if (fileSize >= 1048576L) {
            unit = "MB";
            unitSize = 1048576;
        }
        // 千字节
        else if (fileSize >= 1024L) {
            unit = "KB";
            unitSize = 1024;
        }
        // 字节
        else {
            unitSize = 1;
        }

        String retStr;
        if (unitSize == 1) {
            retStr = fileSize + " " + unit;
        } else {
            // Hundredths are truncated and shown only when non-zero. For 1572864 the remainder is
            // 524288, and 524288 × 100 / 1048576 = 50, giving "1.50 MB"; 2048 gives "2 KB".
            long hundredths = (fileSize % unitSize) * 100 / unitSize;
            String decimal = hundredths == 0 ? "" : String.format(".%02d", hundredths);
            retStr = (fileSize / unitSize) + decimal + " " + unit;
        }

        return retStr;
    }

    /**
     * 处理空输入框.
     * 
     * @return 输入为空并已处理返回 true，否则返回 false
     */
    public static boolean handleEmptyInput(View view, CharSequence value) {
        return handleEmptyInput(view, value, "");
    }

    /**
     * 处理空输入框.
     * 
     * @param value 输入值
     * @return 输入为空并已处理返回 true，否则返回 false
     */
    @TargetApi(15)
    public static boolean handleEmptyInput(View view, CharSequence value, String decimal) {
        // A value counts as empty when it is blank or its trimmed text equals decimal; the
        // two-argument overload passes "", so only blank input matches there. An EditText gets
        // focus with its text selected, other views are clicked only from API 15 on, and true is
        // returned either way.
        if (isEmpty(value) || value.toString().trim().equals(decimal)) {
            if (view instanceof EditText) {
                ViewUtils.focusAndSelectAll((EditText) view);
            } else {
                if (Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1 <= Build.VERSION.SDK_INT) {
                    view.callOnClick();
                }
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * 是否是空白
     */
    public static boolean isEmpty(EditText editText) {
        return editText.getText() == null
                || editText.getText().toString().trim().length() == 0;
    }

    /**
     * 是否是空白
     */
    public static boolean isEmpty(TextView textView) {
        return textView.getText() == null
                || textView.getText().toString().trim().length() == 0;
    }

    /**
     * 是否是空白
     */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.toString().trim().length() == 0;
    }

    /**
     * 是否是数字
     */
    public static boolean isDecimal(String str) {
        // Needs at least one digit, then an optional point with up to five decimals. "12", "12."
        // and "3.14159" match; ".5", "-1" and "1.123456" don't.
        Pattern numberPattern = Pattern.compile("^\\d+(\\.\\d{0,5})?$");
        Matcher matcher = numberPattern.matcher(str);
        return matcher.matches();
    }

    /**
     * 是否是空数组
     */
    public static boolean isEmptyArray(String[] array) {
        return array == null || array.length == 0;
    }

    public static float pxToSp(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        // Divides by the font-scaled density, unrounded: 30 px at scaledDensity 1.5 gives 20 sp.
        return pxValue / scale;
    }

    /**
     * 是否纯数字
     */
    public static boolean isDigits(String str) {
        Pattern numberPattern = Pattern.compile("^\\d+$*");
        Matcher matcher = numberPattern.matcher(str);
        return matcher.matches();
    }

    /**
     * 是否是字母和数字
     */
    public static boolean isAlphanumeric(String string) {
        Matcher numberPattern = Pattern.compile("^\\d+$*").matcher(string);
        Matcher charPattern = Pattern.compile("^[a-zA-Z]+$").matcher(string);
        Matcher acPatternMatcher = Pattern.compile("^[A-Za-z0-9]+$").matcher(string);
        // Any one match is enough, and together they accept exactly a non-empty string of ASCII
        // letters and digits.
        return numberPattern.matches() || charPattern.matches() || acPatternMatcher.matches();
    }

    /**
     * 是否是身份证
     */
    public static boolean isIdCard(String str) {
        Pattern numberPattern = Pattern.compile("^[1-9]\\d{5}[1-9]\\d{3}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}([0-9]|X)$");
        // Uppercasing first lets a final lowercase x pass. The pattern fixes the shape of an
        // 18-character number with a date-like middle and a digit or X at the end.
        Matcher matcher = numberPattern.matcher(str.toUpperCase());
        return matcher.matches();
    }

    /**
     * 字符串非空
     */
    /** A mainland mobile number: 11 digits starting with 1. */
    public static boolean isMobileNumber(String str) {
        return str != null && str.matches("1\\d{10}");
    }

    public static boolean isNotEmpty(String str) {
        return !TextUtils.isEmpty(str);
    }

    /**
     * @return true代表为空，false代表不为空
     */
    public static boolean isBlank(String string) {
        // True for null, empty or whitespace-only text.
        if (string == null || string.trim().length() == 0 || string.equals(""))
            return true;
        else
            return false;
    }

    /**
     * string。为空返回Float 0
     */
    public static Float parseFloatOrZero(String string) {
        // Blank gives 0. Surrounding spaces are trimmed before parsing, and text that is not a
        // float makes parseFloat throw NumberFormatException.
        return isBlank(string) ? 0f : Float.parseFloat(string.trim());
    }

    /**
     * 向上取整，为空或结果为0时返回1
     */
    public static int ceilToInt(String arg) {
        if (!isBlank(arg)) {
            // "2.1" rounds up to 3. "0" and "-0.5" both give 0 and so return 1, while "-1.5" gives
            // -1 and is returned as is.
            int result = (int) Math.ceil(Float.parseFloat(arg.trim()));
            if (result == 0) {
                return 1;
            } else {
                return result;
            }
        } else {
            return 1;
        }
    }

    /**
     * 提取数字
     */
    public static String extractDigits(String str) {
        // Null or empty returns "00", but a non-empty string with no digits returns "". Otherwise
        // only '0' to '9' (codes 48 to 57) are kept in order, so "a1b2" gives "12".
        if (str == null || "".equals(str)) {
            return "00";
        }
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if (c >= 48 && c <= 57) {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
