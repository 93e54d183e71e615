package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Umeng analytics client (com.umeng.analytics.MobclickAgent, not served on Maven
 * Central). It sends nothing anywhere: it keeps the events and page names it was given in memory,
 * so a run can see which were reported.
 */
public class MobclickAgent {
    /** Each reported event as "id map value"; each page as "start:name" or "end:name". */
    public static final List<String> events = new ArrayList<String>();
    public static final List<String> pages = new ArrayList<String>();
    public static boolean debugMode;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static synchronized void onEventValue(Context context, String eventId, Map<String, String> map, int value) {
        events.add(eventId + " " + map + " " + value);
    }

    public static synchronized void onPageStart(String page) {
        pages.add("start:" + page);
    }

    public static synchronized void onPageEnd(String page) {
        pages.add("end:" + page);
    }
}
