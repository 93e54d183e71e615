package org.webrtc.voiceengine;

/**
 * This device's stream preference for calls, 0 or 1. AudioDeviceManager inverts it to pick the focus
 * stream, so the default 1 gives stream 0 (STREAM_VOICE_CALL).
 */
public class AudioModeConfig {
    private static final AudioModeConfig INSTANCE = new AudioModeConfig();
    private int streamMode = 1;

    public static AudioModeConfig getInstance() {
        return INSTANCE;
    }

    public int getStreamMode() {
        return streamMode;
    }

    public void setStreamMode(int mode) {
        this.streamMode = mode;
    }
}
