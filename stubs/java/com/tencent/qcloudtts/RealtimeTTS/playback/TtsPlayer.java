package com.tencent.qcloudtts.RealtimeTTS.playback;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import com.tencent.qcloudtts.callback.PlaybackListener;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * Stand-in for Tencent Cloud TTS's player: a thread that writes the queued PCM chunks (mono, 16-bit)
 * to an Android AudioTrack until the last chunk, reporting start, progress and end.
 */
public class TtsPlayer {

    /** Samples of one decoded frame; last marks the end of the speech. */
    public static class PcmChunk {
        public final short[] pcm;
        public final boolean last;

        public PcmChunk(short[] pcm, boolean last) {
            this.pcm = pcm;
            this.last = last;
        }
    }

    private final LinkedBlockingQueue<PcmChunk> queue = new LinkedBlockingQueue<PcmChunk>();
    private int sampleRate = 16000;
    private PlaybackListener listener;
    private Thread.UncaughtExceptionHandler exceptionHandler;
    private Thread thread;
    private volatile boolean stopped;
    private int played;

    public void setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    public void setPlaybackListener(PlaybackListener listener) {
        this.listener = listener;
    }

    public void setExceptionHandler(Thread.UncaughtExceptionHandler handler) {
        this.exceptionHandler = handler;
    }

    public int getPlayedFrames() {
        return played;
    }

    public synchronized void enqueue(PcmChunk chunk) {
        queue.add(chunk);
        if (thread == null && !stopped) {
            thread = new Thread(new Runnable() {
                public void run() {
                    play();
                }
            }, "tts-player");
            if (exceptionHandler != null) thread.setUncaughtExceptionHandler(exceptionHandler);
            thread.start();
        }
    }

    /** Stops playing; clearQueue drops what is still queued. */
    public synchronized void stop(boolean clearQueue) {
        stopped = true;
        if (clearQueue) queue.clear();
        if (thread != null) thread.interrupt();
    }

    private void play() {
        int min = AudioTrack.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
        AudioTrack track = new AudioTrack(AudioManager.STREAM_MUSIC, sampleRate, AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT, Math.max(min, sampleRate), AudioTrack.MODE_STREAM);
        try {
            track.play();
            if (listener != null) listener.onPlayStart();
            while (!stopped) {
                PcmChunk chunk = queue.take();
                if (chunk.pcm.length > 0) {
                    byte[] bytes = new byte[chunk.pcm.length * 2]; // 16-bit little-endian
                    for (int i = 0; i < chunk.pcm.length; i++) {
                        bytes[2 * i] = (byte) chunk.pcm[i];
                        bytes[2 * i + 1] = (byte) (chunk.pcm[i] >> 8);
                    }
                    track.write(bytes, 0, bytes.length);
                    played += chunk.pcm.length;
                    if (listener != null) listener.onPlayProgress(played);
                }
                if (chunk.last) break;
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } finally {
            track.stop();
            track.release();
            if (listener != null) listener.onPlayEnd();
        }
    }
}
