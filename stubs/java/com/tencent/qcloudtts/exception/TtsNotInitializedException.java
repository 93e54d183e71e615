package com.tencent.qcloudtts.exception;

import com.tencent.qcloudtts.VoiceErrorCode;

/** Stand-in: speak was called before initConfig. */
public class TtsNotInitializedException extends TtsException {
    public TtsNotInitializedException(VoiceErrorCode error) {
        super(error);
    }
}
