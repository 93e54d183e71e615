package com.tencent.qcloudtts.callback;

import com.tencent.qcloudtts.exception.TtsException;

/** Stand-in for Tencent Cloud TTS's error callback (on the main thread). */
public interface TtsErrorListener {
    void onError(TtsException exception);
}
