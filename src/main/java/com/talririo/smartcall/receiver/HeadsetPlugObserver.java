/*
 * Wraps a receiver for ACTION_HEADSET_PLUG. startListen registers it with the stored context and
 * stopListen unregisters it, with listening making repeated calls do nothing. onReceive calls
 * onHeadsetPlugOn when the state extra is 1, else onHeadsetPlugOff.
 */
package com.talririo.smartcall.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

/** Tells its listener when a headset is plugged in or out, while listening. */
public class HeadsetPlugObserver extends BroadcastReceiver {
    private final Context context;
    private OnHeadsetPlugListener listener;
    private boolean listening;

    public interface OnHeadsetPlugListener {
        void onHeadsetPlugOn();

        void onHeadsetPlugOff();
    }

    public HeadsetPlugObserver(Context context) {
        this.context = context;
    }

    public void setHeadsetPlugListener(OnHeadsetPlugListener listener) {
        this.listener = listener;
    }

    public void startListen() {
        if (listening) return;
        listening = true;
        // The headset broadcast is sticky, so registering delivers the current state at once.
        context.registerReceiver(this, new IntentFilter(Intent.ACTION_HEADSET_PLUG));
    }

    public void stopListen() {
        // Skipping here avoids unregisterReceiver throwing IllegalArgumentException for a receiver
        // that is not registered.
        if (!listening) return;
        listening = false;
        context.unregisterReceiver(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // With no listener the event is dropped; a missing state extra defaults to 0 and counts as
        // unplugged.
        if (listener == null || !Intent.ACTION_HEADSET_PLUG.equals(intent.getAction())) return;
        if (intent.getIntExtra("state", 0) == 1) listener.onHeadsetPlugOn();
        else listener.onHeadsetPlugOff();
    }

    /** Whether a wired headset is in now. */
    public static boolean isHeadsetOn(Context context) {
        return ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).isWiredHeadsetOn();
    }
}
