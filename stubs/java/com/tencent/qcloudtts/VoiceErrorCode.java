package com.tencent.qcloudtts;

/** Stand-in for Tencent Cloud TTS's error codes (the TTS SDK is not served). */
public enum VoiceErrorCode {
    TTS_ERROR_CODE_TTS_NOT_INITIALIZED(-101, "TTS not initialized"),
    TTS_ERROR_CODE_NETWORK_FAIL(-102, "network failure"),
    TTS_ERROR_CODE_DECODE_FAIL(-103, "decode failure"),
    TTS_ERROR_CODE_PLAY_ERROR(-104, "playback failure"),
    TTS_ERROR_CODE_UNKNOWN_ERROR(-100, "unknown error");

    private final int code;
    private final String message;

    VoiceErrorCode(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
