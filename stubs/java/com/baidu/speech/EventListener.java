// Stand-in for the Baidu speech SDK's EventListener (com.baidu.speech, not on Maven Central): the
// callback an EventManager reports recogniser events to ("asr.ready", "asr.partial", ...).
package com.baidu.speech;

public interface EventListener {

    void onEvent(String name, String params, byte[] data, int offset, int length);
}
