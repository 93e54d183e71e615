package org.webrtc.voiceengine;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.media.AudioManager;

import com.yx.core2.SdkConfig;

/**
 * Bluetooth headset state and the SCO audio link, through AudioManager and BluetoothAdapter.
 */
public class AudioBluetooth {
    private static final AudioBluetooth INSTANCE = new AudioBluetooth();
    private AudioManager audioManager;

    public static AudioBluetooth getInstance() {
        return INSTANCE;
    }

    public synchronized void init() {
        Context context = SdkConfig.instance().getContext();
        if (context != null) {
            audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        }
    }

    public boolean isEnabled() {
        try {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            return adapter != null && adapter.isEnabled();
        } catch (Exception e) {
            return false;
        }
    }

    public boolean isHeadsetConnected() {
        try {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            return adapter != null && adapter.getProfileConnectionState(BluetoothProfile.HEADSET) == BluetoothProfile.STATE_CONNECTED;
        } catch (Exception e) {
            return false;
        }
    }

    public Boolean isScoOn() {
        return audioManager != null && audioManager.isBluetoothScoOn();
    }

    public void stopSco() {
        if (audioManager != null) {
            audioManager.stopBluetoothSco();
            audioManager.setBluetoothScoOn(false);
        }
    }
}
