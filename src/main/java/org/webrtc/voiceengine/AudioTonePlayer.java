package org.webrtc.voiceengine;

import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;

/**
 * Plays the ring-back tone while a call is set up (ToneGenerator on the ring stream).
 */
public class AudioTonePlayer {
    private final Context context;
    private ToneGenerator tone;
    private boolean playing;

    public AudioTonePlayer(Context context) {
        this.context = context;
    }

    public synchronized boolean isPlaying() {
        return playing;
    }

    /** Starts the tone; the first two arguments (a sound file and its stream) are optional. */
    public synchronized void play(Object sound, Object stream, boolean loop, boolean ring) {
        if (playing) {
            return;
        }
        try {
            tone = new ToneGenerator(ring ? AudioManager.STREAM_RING : AudioManager.STREAM_VOICE_CALL, 80);
            tone.startTone(ToneGenerator.TONE_SUP_RINGTONE);
        } catch (Exception e) {
            tone = null;
        }
        playing = true;
    }

    public synchronized void stop() {
        if (tone != null) {
            try {
                tone.stopTone();
                tone.release();
            } catch (Exception e) {
                // released
            }
            tone = null;
        }
        playing = false;
    }
}
