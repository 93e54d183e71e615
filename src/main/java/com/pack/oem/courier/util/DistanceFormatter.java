package com.pack.oem.courier.util;

/** Distances in metres as the screens show them: over 1000 m in km with one decimal ("1.2km"), else whole metres ("850m"). */
public class DistanceFormatter {

    public static String format(float metres) {
        if (metres > 1000) {
            return String.format(java.util.Locale.US, "%.1fkm", metres / 1000);
        }
        return String.format(java.util.Locale.US, "%.0fm", metres);
    }
}
