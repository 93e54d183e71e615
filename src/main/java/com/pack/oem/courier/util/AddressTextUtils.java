package com.pack.oem.courier.util;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads contact text typed or pasted into the address entry ("张三 13800138000 广东省深圳市南山区科技园1号")
 * into its parts, and the province/city/district of an address text.
 */
public class AddressTextUtils {
    private static final Pattern MOBILE = Pattern.compile("(?<!\\d)1[3-9]\\d{9}(?!\\d)");
    private static final Pattern LANDLINE = Pattern.compile("(?<!\\d)0\\d{2,3}-?\\d{7,8}(?!\\d)");
    private static final Pattern LABEL = Pattern.compile("(收件人|寄件人|联系人|姓名|名字|电话|手机号码|手机号|手机|联系电话|地址|详细地址|所在地区)[:：]?");
    private static final Pattern MUNICIPALITY = Pattern.compile("^(北京市|天津市|上海市|重庆市|北京|天津|上海|重庆)");
    private static final Pattern PROVINCE = Pattern.compile("^(.+?(省|自治区|特别行政区))");
    private static final Pattern CITY = Pattern.compile("^(.+?(自治州|地区|盟|市))");
    private static final Pattern DISTRICT = Pattern.compile("^(.+?(区|县|旗|市))");

    /**
     * Splits contact text into {name, phone, area, addr}: the phone is a mobile (or landline)
     * number anywhere in the text; the address is the part that starts with a province, city or
     * district, its area being that region prefix and addr the rest; the name is what is left.
     * A missing part is "".
     */
    public static JSONObject parseContact(String text) {
        String rest = text == null ? "" : text;
        String phone = "";
        Matcher m = MOBILE.matcher(rest);
        if (!m.find()) {
            m = LANDLINE.matcher(rest);
            if (!m.find()) {
                m = null;
            }
        }
        if (m != null) {
            phone = m.group();
            rest = rest.substring(0, m.start()) + " " + rest.substring(m.end());
        }
        rest = LABEL.matcher(rest).replaceAll(" ");
        String name = "";
        String area = "";
        String addr = "";
        String[] tokens = rest.split("[\\s,，;；]+");
        for (int i = 0; i < tokens.length; i++) {
            String token = tokens[i];
            if (token.length() == 0) {
                continue;
            }
            String[] region = splitRegion(token);
            if (area.length() == 0 && region[0].length() > 0) {
                area = region[0];
                addr = region[1];
            } else if (area.length() > 0 && (addr.length() > 0 ? name.length() > 0 : name.length() == 0 && i < tokens.length - 1)) {
                addr = addr + token;
            } else if (name.length() == 0 && token.length() <= 10) {
                name = token;
            } else {
                addr = addr + token;
            }
        }
        JSONObject o = new JSONObject();
        try {
            o.put("name", name);
            o.put("phone", phone);
            o.put("area", area);
            o.put("addr", addr);
        } catch (JSONException e) {
            // keys are plain strings
        }
        return o;
    }

    /**
     * The province/city/district of an address as "省-市-区" (a municipality stands as its own
     * province and city: "上海市-上海市-浦东新区"); only the parts found are joined.
     */
    public static String formatAddress(String text) {
        String[] p = regionParts(text == null ? "" : text.trim());
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 3; i++) {
            if (p[i].length() > 0) {
                if (sb.length() > 0) {
                    sb.append('-');
                }
                sb.append(p[i]);
            }
        }
        return sb.toString();
    }

    /** [region prefix, rest] of an address token; the prefix is "" when it starts with no region. */
    private static String[] splitRegion(String token) {
        String[] p = regionParts(token);
        return new String[] {p[3], token.substring(p[3].length())};
    }

    /** province, city, district, and the raw prefix they were read from */
    private static String[] regionParts(String s) {
        String province = "";
        String city = "";
        String district = "";
        int pos = 0;
        Matcher m = MUNICIPALITY.matcher(s);
        if (m.find()) {
            province = m.group(1).endsWith("市") ? m.group(1) : m.group(1) + "市";
            city = province;
            pos = m.end();
        } else {
            m = PROVINCE.matcher(s);
            if (m.find()) {
                province = m.group(1);
                pos = m.end();
            }
            m = CITY.matcher(s.substring(pos));
            if (m.find() && (province.length() > 0 || m.group(1).length() <= 8)) {
                city = m.group(1);
                pos += m.end();
            }
        }
        if (province.length() > 0 || city.length() > 0) {
            m = DISTRICT.matcher(s.substring(pos));
            if (m.find() && m.group(1).length() <= 8) {
                district = m.group(1);
                pos += m.end();
            }
        }
        return new String[] {province, city, district, s.substring(0, pos)};
    }
}
