/*
 * Drives the device ringer through the system AudioManager, which is fetched again from the
 * Context on every call, so nothing is cached between calls.
 */
package com.qualevel.stbemu.actions2;

import android.content.Context;
import android.media.AudioManager;

public final class AudioUtils {

    /**
     * Mute device
     * @param c Context
     * @param muted boolean Muted
     */
    public static void setMuted(final Context c, final boolean muted) {
        final AudioManager am = (AudioManager) c.getSystemService(Context.AUDIO_SERVICE);
        am.setRingerMode(muted ? AudioManager.RINGER_MODE_SILENT : AudioManager.RINGER_MODE_NORMAL);
    }

    public static boolean isMuted(final Context c) {
        final AudioManager am = (AudioManager) c.getSystemService(Context.AUDIO_SERVICE);
        // Vibrate counts as muted as well as silent, because only normal mode returns false.
        return am.getRingerMode() != AudioManager.RINGER_MODE_NORMAL;
    }
}
