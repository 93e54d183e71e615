package com.lanmetor.courier.zxing.utils;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Vibrator;

import com.lanmetor.courier.AppResources;

/**
 * The beep and the short vibration a scanner screen gives for each code read (raw "beep").
 */
public class ScanController {
	private static final long VIBRATE_DURATION = 200L;

	private final Activity activity;
	private SoundPool soundPool;
	private int beepId;
	private boolean playBeep;

	public ScanController(Activity activity) {
		this.activity = activity;
	}

	/** Loads the beep; it sounds only while the ringer is in normal mode. */
	public synchronized void resume() {
		AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
		playBeep = audio == null || audio.getRingerMode() == AudioManager.RINGER_MODE_NORMAL;
		if (soundPool == null) {
			soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
			try {
				beepId = soundPool.load(activity, AppResources.Raw.beep, 1);
			} catch (RuntimeException e) {
				// no beep file in the build: the code is still read, only silently
				beepId = 0;
			}
		}
		activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
	}

	public synchronized void onDecoded() {
		if (playBeep && soundPool != null && beepId != 0) {
			soundPool.play(beepId, 0.1f, 0.1f, 1, 0, 1f);
		}
		Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
		if (vibrator != null) {
			vibrator.vibrate(VIBRATE_DURATION);
		}
	}

	public synchronized void pause() {
		release();
	}

	public synchronized void release() {
		if (soundPool != null) {
			soundPool.release();
			soundPool = null;
		}
	}
}
