/*
 * Counts named events in the preference group EVENT_COMMON_REPORT and sends the positive counts to
 * the server through ApiClient. increment adds to a stored integer, and report snapshots every
 * positive counter into a JSON object and posts it. When the server returns a result of 0,
 * subtractReported removes exactly the amounts that were sent. All three methods lock on
 * EventReporter.class, so counting and snapshotting do not interleave. The success callback takes
 * the lock again itself, so increments made while the request was in flight survive the
 * subtraction.
 */
package com.yx.event;

import android.content.Context;
import android.text.TextUtils;

import com.yx.core3.PrefsManager;
import com.yx.e.h.api.ApiClient;
import com.yx.e.h.net.ReportCallback;
import com.yx.util.AppLogger;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class EventReporter {

    private final String TAG = EventReporter.class.getSimpleName();

    private static class Holder {
        private static final EventReporter INSTANCE = new EventReporter();
    }
    private EventReporter (){

    }
    public static EventReporter getInstance() {
        return Holder.INSTANCE;
    }
    
    /**
     * Returns null when no counter is above zero or the read fails. Example: a store of {a=3, b=0,
     * c="x"} yields {"a":3}; b is skipped, and c fails the cast, is logged and is skipped.
     */
    private String buildEventJson(Context context) {
        String eventJson = null;
        try {
            Map<String, ?> map = PrefsManager.getInstance().getAll(context, "EVENT_COMMON_REPORT");
            JSONObject jsonObject = new JSONObject();
            boolean hasPlan = false;
            final Iterator<String> iterator = map.keySet().iterator();
            while (iterator.hasNext()) {
                final String key = iterator.next();
                try {
                    // A non-Integer or null value throws here, and the inner catch skips just that
                    // key so the rest are still reported.
                    int val = (Integer) map.get(key);
                    if (val > 0) {
                        jsonObject.put(key, val);// 值
                        hasPlan = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // hasPlan keeps an empty or all-zero store from producing an empty {} object.
            eventJson = hasPlan ? jsonObject.toString() : null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return eventJson;
    }
    
    /**
     * Subtracts the counts in the reported JSON from the stored counters, keeping later increments.
     */
    private void subtractReported(Context context, String reported) throws Exception {
        synchronized (EventReporter.class) {
            // reported is the exact JSON built by buildEventJson, so each key holds the count that
            // was sent.
            JSONObject sent = new JSONObject(reported);
            Iterator<String> keys = sent.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                int current = (Integer) PrefsManager.get(context, "EVENT_COMMON_REPORT", key, 0);
                // Example: 5 was sent and the counter is now 7 after two increments during the
                // request, so it is stored as 2. Because of the clamp, this write never stores a
                // negative value.
                PrefsManager.put(context, "EVENT_COMMON_REPORT", key, Math.max(0, current - sent.getInt(key)));
            }
        }
    }

    /**
     * 上报eventJson
     */
    public void report(final Context context) {
        synchronized (EventReporter.class) {
            try {
                final String json = buildEventJson(context);
                // TextUtils.isEmpty also covers null, which buildEventJson returns when there is
                // nothing to send.
                if (TextUtils.isEmpty(json)) {
                    AppLogger.logDebug(TAG, "don't report eventJson = " + json);
                } else {
                    AppLogger.logDebug(TAG, "eventJson = " + json);
                    // The callbacks run whenever ApiClient invokes them, so subtractReported takes
                    // the lock itself rather than relying on this block.
                    ApiClient.getInstance().reportAction(context, json, new ReportCallback(){

                        @Override
                        public void onSuccess(Object body) {
                            try {
                                JSONObject jsonObject = new JSONObject((String) body);
                                int result = jsonObject.getInt("result");
                                if (result != 0) {
                                    AppLogger.logDebug(TAG, "event report fail reportResult = " + result);
                                } else {
                                    // Subtracts the reported counts only when the server returns
                                    // result 0. Failures, non-String bodies or a missing "result" keep
                                    // the counters for the next report.
                                    subtractReported(context, json);
                                    AppLogger.logDebug(TAG, "event report success");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(Object error) {
                            // Nothing is subtracted on failure, so the same counts, plus any new
                            // ones, are sent with the next report.
                            AppLogger.logDebug(TAG, "event report fail result = " + error);
                        }
                    });
                }
            } catch (Exception e) {
                AppLogger.logDebug(TAG, " report eventJson异常 e= " + e.getLocalizedMessage());
            }
        }
    }
    
    public void increment(Context context, String event) {
        // This form adds 1.
        increment(context, event, 1);
    }
    
    /**
     * 事件累计，每次累加 value
     */
    public void increment(Context context, String event, int value) {
        synchronized (EventReporter.class) {
            try {
                // A missing key starts from 0, and a non-Integer stored value throws, which drops
                // this increment. The addition is unchecked, so a sum past Integer.MAX_VALUE wraps
                // to a negative value, and buildEventJson then skips that key.
                int planRecord = (Integer) PrefsManager.get(context, "EVENT_COMMON_REPORT", event, 0);
                PrefsManager.put(context, "EVENT_COMMON_REPORT", event, planRecord + value);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
