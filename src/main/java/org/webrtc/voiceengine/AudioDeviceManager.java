/*
 * Keeps one shared controller for call audio. It holds transient audio focus on a stream chosen
 * from a focus mode, tracks where output is routed, and reacts to headset plug broadcasts. A
 * granted requestFocus records the stream and mode and, for modes 0 and 2, runs
 * updateRouting(false) to pick wired headset, Bluetooth SCO or earpiece. The focus flag gates the
 * volume methods. abandonFocus clears that flag and stops SCO when the last route was Bluetooth.
 * After a permanent focus loss, the listener asks for focus again with the last granted mode.
 */
package org.webrtc.voiceengine;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.util.Log;

import com.gl.softphone.UGoManager;
import com.yx.core2.SdkConfig;
import com.yx.util.AppLogger;
import com.yx.voice.VoiceEngineManager;

/**
 * Created lazily by getInstance. The constructor needs the SdkConfig context already set, because
 * it takes the audio service from it and registers itself as a receiver with it.
 */
@TargetApi(11)
public final class AudioDeviceManager extends BroadcastReceiver
{
    private static AudioDeviceManager instance = null;

    private AudioManager audioManager = null;

    /**
     * True only between a granted focus request and either abandonFocus or a permanent focus loss;
     * requestFocus and the volume methods branch on it.
     */
    private boolean focusHeld = false;

    /**
     * Last route chosen by updateRouting: 0 earpiece, 1 speaker, 2 wired headset, 3 Bluetooth SCO;
     * -1 until the first routing.
     */
    private int routeState;

    private int savedRoute;

    private AudioTonePlayer tonePlayer = null;

    private Context context = null;

    /**
     * Stream that focus was granted for; STREAM_MUSIC until a request succeeds.
     */
    private int streamType = AudioManager.STREAM_MUSIC;

    /**
     * Mode of the last granted request, reused when focus is sought again after a loss; the
     * initial 3 maps to the music stream in requestFocus.
     */
    private int focusMode = 3;

    private boolean receiverRegistered = false;

    private AudioManager.OnAudioFocusChangeListener focusChangeListener = new AudioManager.OnAudioFocusChangeListener()
    {
        public void onAudioFocusChange(int focusChange)
        {
            // Gain and transient losses are only logged and return early; only AUDIOFOCUS_LOSS
            // breaks out to the re-request below.
            switch (focusChange)
            {
                default:
                    return;
                case AudioManager.AUDIOFOCUS_GAIN:
                    Log.d("AudioDeviceManager", "Focus aquaired");
                    return;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                    Log.d("AudioDeviceManager", "Focus Loss AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK");
                    return;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    Log.d("AudioDeviceManager", "Focus Loss AUDIOFOCUS_LOSS_TRANSIENT");
                    return;
                case AudioManager.AUDIOFOCUS_LOSS:
                    Log.d("AudioDeviceManager", "Focus Loss AUDIOFOCUS_LOSS");
                    break;
            }
            // Permanent loss: drop the held state and ask for focus again
            if (AudioDeviceManager.this.focusHeld)
            {
                // The flag must be cleared first: with it still set, requestFocus would find the
                // same stream held and do nothing.
                AudioDeviceManager.this.focusHeld = false;
                AudioDeviceManager.this.requestFocus(AudioDeviceManager.this.focusMode);
            }
        }
    };

    private AudioDeviceManager()
    {
        this.context = SdkConfig.instance().getContext();
        this.tonePlayer = new AudioTonePlayer(this.context);
        this.audioManager = (AudioManager)this.context.getSystemService(Context.AUDIO_SERVICE);
        AudioBluetooth.getInstance().init();
        // Headset plug and becoming-noisy broadcasts reach onReceive for as long as the singleton
        // lives.
        IntentFilter intentFilter = new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        intentFilter.addAction(Intent.ACTION_HEADSET_PLUG);
        this.context.registerReceiver(this, intentFilter);
        this.receiverRegistered = true;
        this.savedRoute = -1;
        this.routeState = -1;
    }

    /**
     * Synchronized, so concurrent first calls build one instance and register one receiver.
     */
    public static synchronized AudioDeviceManager getInstance()
    {
        if (instance == null)
            instance = new AudioDeviceManager();
        return instance;
    }

    // Swaps modes 0 and 1; any other value is returned unchanged
    private int getInvertedStreamMode()
    {
        int streamMode = AudioModeConfig.getInstance().getStreamMode();
        switch (streamMode)
        {
        case 0:
            streamMode = 1;
            break;
        case 1:
            streamMode = 0;
            break;
        default:
            break;
        }
        return streamMode;
    }

    /**
     * Does nothing unless focus is held. SCO is stopped only when the last route was Bluetooth
     * (3); other routes are left as they are.
     */
    public void abandonFocus()
    {
        if (this.focusHeld)
        {
            Log.d("AudioDeviceManager", "Focus release " + Integer.toString(this.streamType));
            this.audioManager.abandonAudioFocus(this.focusChangeListener);
            this.focusHeld = false;
            if (3 == this.routeState)
                AudioBluetooth.getInstance().stopSco();
        }
    }

    public void decreaseVolume()
    {
        if ((this.focusHeld) && (this.audioManager != null))
        {
            // Steps one unit; FLAG_SHOW_UI shows the system volume panel. Does nothing without
            // focus.
            this.audioManager.adjustStreamVolume(this.streamType, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
            Log.d("AudioDeviceManager", "Volume -");
        }
    }

    public Boolean isBluetoothHeadsetConnected()
    {
        return AudioBluetooth.getInstance().isEnabled() && AudioBluetooth.getInstance().isHeadsetConnected();
    }

    public Boolean isBluetoothScoActive()
    {
        return AudioBluetooth.getInstance().isScoOn();
    }

    public void increaseVolume()
    {
        if ((this.focusHeld) && (this.audioManager != null))
        {
            this.audioManager.adjustStreamVolume(this.streamType, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
            Log.d("AudioDeviceManager", "Volume +");
        }
    }

    /**
     * Only modes 0 and 2 reroute away from the speaker; ring (1) and any other mode leave the
     * route unchanged.
     */
    public void onFocusModeChanged(int mode)
    {
        switch (mode)
        {
        case 0:
        case 2:
            updateRouting(false);
            break;
        default:
            break;
        }
    }

    public void onReceive(Context context, Intent intent)
    {
        String action = intent.getAction();
        if (action.equals(Intent.ACTION_HEADSET_PLUG))
        {
            // The plug state arrives in the "state" extra. 0 (unplugged) and 1 (plugged) each
            // notify the voice engine listener with their own event code, and a missing extra
            // reads as -1 and is only logged.
            switch (intent.getIntExtra("state", -1))
            {
            case 0:
                AppLogger.logDebug(VoiceEngineManager.TAG, "耳机已拔出");
                VoiceEngineManager.getInstance().notifyListener(4112, null);
                Log.d("AudioDeviceManager", "Headset is unplugged");
                break;
            case 1:
                AppLogger.logDebug(VoiceEngineManager.TAG, "耳机已插入");
                VoiceEngineManager.getInstance().notifyListener(4105, null);
                Log.d("AudioDeviceManager", "Headset is plugged, shut down louadspeak if need");
                break;
            default:
                Log.d("AudioDeviceManager", "I have no idea what the headset state is");
                break;
            }
        }
        if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(action))
            Log.d("AudioDeviceManager", "BecomeNoisy Happen");
    }

    public void releaseAndStop(boolean stopPlayer)
    {
        abandonFocus();
        if ((stopPlayer) && (this.tonePlayer != null) && (this.tonePlayer.isPlaying()))
            this.tonePlayer.stop();
    }

    public void requestFocus(int mode)
    {
        // Mode 0 uses the inverted configured mode, 1 ring, 2 voice call, anything else music.
        int stream = AudioManager.STREAM_MUSIC;
        switch (mode)
        {
        case 0:
            stream = getInvertedStreamMode();
            break;
        case 1:
            stream = AudioManager.STREAM_RING;
            break;
        case 2:
            stream = AudioManager.STREAM_VOICE_CALL;
            break;
        default:
            break;
        }
        // Three outcomes: with no focus held, request it; with focus held on another stream,
        // release it and retry; with focus on the same stream, change nothing, not even focusMode.
        if (!this.focusHeld)
        {
            // Requested as transient focus; counts only when granted.
            if (AudioManager.AUDIOFOCUS_REQUEST_GRANTED == this.audioManager.requestAudioFocus(this.focusChangeListener, stream, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT))
            {
                Log.d("AudioDeviceManager", "Focus Occupy " + Integer.toString(stream));
                this.focusHeld = true;
                this.streamType = stream;
                this.focusMode = mode;
                onFocusModeChanged(mode);
            }
            else
            {
                Log.d("AudioDeviceManager", "Focus request " + Integer.toString(stream) + " error");
            }
        }
        else if (this.streamType != stream)
        {
            Log.d("AudioDeviceManager", "Focus change " + Integer.toString(this.streamType) + " to " + Integer.toString(stream));
            // Example: focus held for ring (mode 1), then requestFocus(2). The voice call stream
            // differs, so focus is dropped and the recursive call, now seeing focusHeld false,
            // requests it and reroutes. If that request is refused, no focus is held afterwards.
            abandonFocus();
            requestFocus(mode);
        }
    }

    public void setProximityState(boolean enabled)
    {
        // Only true has an effect: it takes ring focus and starts the tone player if it is idle.
        if (enabled)
        {
            requestFocus(1);
            if ((this.tonePlayer != null) && (!this.tonePlayer.isPlaying()))
                this.tonePlayer.play(null, null, true, true);
        }
    }

    public void updateRouting(Boolean speakerOn)
    {
        // This speakerphone snapshot is read once; later checks compare against it, not the state
        // after UGoManager changes it.
        boolean speakerphoneOn = this.audioManager.isSpeakerphoneOn();
        if (speakerOn)
        {
            // Acts only when the speaker is off: SCO is stopped first, then the speaker is
            // switched on and routeState becomes 1. If the speaker was already on, routeState
            // keeps its old value.
            if (!speakerphoneOn)
            {
                if (this.audioManager.isBluetoothScoOn())
                {
                    this.audioManager.stopBluetoothSco();
                    this.audioManager.setBluetoothScoOn(false);
                    Log.d("AudioDeviceManager", "stop Bluetooth sco for speakerOn");
                }
                UGoManager.getInstance().setSpeakerOn(true);
                this.routeState = 1;
                Log.d("AudioDeviceManager", "update_routing: to speaker");
            }
        }
        else
        {
            if (speakerphoneOn)
                UGoManager.getInstance().setSpeakerOn(false);
            // Priority when leaving the speaker is wired headset, then a Bluetooth headset whose
            // SCO is already active, then earpiece. SCO is never started here, so a connected
            // headset without it falls to earpiece.
            boolean wiredHeadsetOn = this.audioManager.isWiredHeadsetOn();
            if (wiredHeadsetOn)
            {
                this.routeState = 2;
                Log.d("AudioDeviceManager", "update_routing: to wired headset");
                return;
            }
            if (getInstance().isBluetoothHeadsetConnected())
            {
                boolean scoActive = getInstance().isBluetoothScoActive();
                if (scoActive)
                {
                    if (speakerphoneOn)
                        UGoManager.getInstance().setSpeakerOn(false);
                    this.routeState = 3;
                    Log.d("AudioDeviceManager", "update_routing: to bluetooth headset" + String.valueOf(this.audioManager.getMode()));
                    return;
                }
                this.routeState = 0;
                Log.d("AudioDeviceManager", "update_routing: to earpiece");
                return;
            }
            this.routeState = 0;
            Log.d("AudioDeviceManager", "update_routing: to earpiece");
        }
    }
}
