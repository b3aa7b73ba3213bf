/*
 * Offers one shared audio focus listener that forwards each focus change code from AudioManager to
 * StbJavascriptApi.logAudioFocusChange, keeping no state of its own.
 */
package com.qualevel.stbemu.jsbridge;

import android.media.AudioManager;

final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    private static final AudioFocusListener INSTANCE;

    static {
        INSTANCE = new AudioFocusListener();
    }

    private AudioFocusListener() {
        super();
    }

    /**
     * Returns the same instance on every call, created once when the class loads.
     */
    public static AudioManager.OnAudioFocusChangeListener instance() {
        return AudioFocusListener.INSTANCE;
    }

    public @Override void onAudioFocusChange(int focusChange) {
        StbJavascriptApi.logAudioFocusChange(focusChange);
    }
}
