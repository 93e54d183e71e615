package com.tencent.qcloudtts.callback;

/** Stand-in for Tencent Cloud TTS's playback callback. */
public interface PlaybackListener {
    void onPlayStart();

    void onPlayProgress(int playedFrames);

    void onPlayEnd();
}
