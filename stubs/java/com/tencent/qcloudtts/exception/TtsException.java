package com.tencent.qcloudtts.exception;

import com.tencent.qcloudtts.VoiceErrorCode;

/** Stand-in for Tencent Cloud TTS's failure: a code (the SDK's or the service's) and a message. */
public class TtsException extends Exception {
    private final String code;

    public TtsException(VoiceErrorCode error) {
        super(error.getMessage());
        this.code = String.valueOf(error.getCode());
    }

    public TtsException(String code, String message) {
        super(message);
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public String getErrMsg() {
        return getMessage();
    }
}
