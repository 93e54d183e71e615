// Stand-in for the Baidu speech SDK's EventManager (com.baidu.speech, not on Maven Central): a
// recogniser driven by named commands ("asr.start", "asr.stop", ...) that reports to its listeners.
package com.baidu.speech;

public interface EventManager {

    void registerListener(EventListener listener);

    void unregisterListener(EventListener listener);

    void send(String name, String params, byte[] data, int offset, int length);
}
