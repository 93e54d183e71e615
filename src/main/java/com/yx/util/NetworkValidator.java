package com.yx.util;

import java.util.regex.Pattern;

/**
 * Checks of server addresses from get_addr.
 */
public class NetworkValidator {
    private static final Pattern IPV4 = Pattern.compile(
            "^((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)$");

    public static boolean isValidIp(String ip) {
        return ip != null && IPV4.matcher(ip.trim()).matches();
    }

    public static boolean isValidPort(String port) {
        try {
            int portNumber = Integer.parseInt(port.trim());
            return portNumber > 0 && portNumber <= 65535;
        } catch (Exception e) {
            return false;
        }
    }
}
