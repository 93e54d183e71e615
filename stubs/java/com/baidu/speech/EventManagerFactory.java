// Stand-in for the Baidu speech SDK's EventManagerFactory (com.baidu.speech, not on Maven Central).
// The Baidu recognition service can't be had here, so the manager it creates accepts every command
// and never reports an event: speech gives no result.
package com.baidu.speech;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class EventManagerFactory {

    public static EventManager create(Context context, String name) {
        return new EventManager() {
            private final List<EventListener> listeners = new ArrayList<EventListener>();

            @Override
            public void registerListener(EventListener listener) {
                listeners.add(listener);
            }

            @Override
            public void unregisterListener(EventListener listener) {
                listeners.remove(listener);
            }

            @Override
            public void send(String name, String params, byte[] data, int offset, int length) {
                // no recognition service: nothing is recorded and no event is reported
            }
        };
    }
}
