package com.tencent.qcloudtts.RealtimeTTS.playback;

import android.util.Pair;

/**
 * Stand-in for Tencent Cloud TTS's Opus decoder (a native library, not served). The stand-in TTS
 * service sends its frames as 16-bit little-endian PCM, so decoding turns the bytes into samples.
 */
public class OpusDecoder {
    private boolean ready;

    public void init() {
        ready = true;
    }

    /** (seq, samples); samples null when the frame can't be read. */
    public Pair<Integer, short[]> decode(int seq, byte[] frame) {
        if (!ready || frame == null || frame.length % 2 != 0) {
            return new Pair<Integer, short[]>(seq, null);
        }
        short[] pcm = new short[frame.length / 2];
        for (int i = 0; i < pcm.length; i++) {
            pcm[i] = (short) ((frame[2 * i] & 0xff) | (frame[2 * i + 1] << 8));
        }
        return new Pair<Integer, short[]>(seq, pcm);
    }
}
