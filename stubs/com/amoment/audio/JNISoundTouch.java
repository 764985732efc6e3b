// Stand-in for the native SoundTouch voice changer (com.amoment.audio), a private native library that no registry
// serves. It does not change the voice: the samples put in come back out unchanged, so its settings have no effect.
package com.amoment.audio;

import java.util.Arrays;

public class JNISoundTouch {
    private short[] pending = new short[0];

    public void setSampleRate(int sampleRate) {
    }

    public void setChannels(int channels) {
    }

    /** Tempo change in percent. */
    public void setTempoChange(float tempoChange) {
    }

    public void setPitchSemiTones(int pitchSemiTones) {
    }

    /** Rate change in percent. */
    public void setRateChange(float rateChange) {
    }

    /** Tuning of the time-stretch window (sequence, seek window, overlap lengths). */
    public void setSetting(int key, int value) {
    }

    public synchronized void putSamples(short[] samples, int count) {
        int start = pending.length;
        pending = Arrays.copyOf(pending, start + count);
        System.arraycopy(samples, 0, pending, start, count);
    }

    /** Takes all samples put in since the last call. */
    public synchronized short[] receiveSamples() {
        short[] out = pending;
        pending = new short[0];
        return out;
    }

    public synchronized void clear() {
        pending = new short[0];
    }
}
