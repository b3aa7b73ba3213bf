/*
 * Captures the api, a Player, a volume and an AudioManager at creation and passes all four to
 * applyVolume when run executes, so later changes to the caller's volume variable do not reach it.
 * Every run repeats the same call with the same values.
 */
package com.qualevel.stbemu.jsbridge;

import com.qualevel.stbemu.callbacks.model.Player;

import android.media.AudioManager;

final class SetAudioVolumeTask implements Runnable {
    private final StbJavascriptApi tuner;
    private final Player player;
    private final int volume;
    private final AudioManager audioManager;

    private SetAudioVolumeTask(StbJavascriptApi tuner, Player player, int volume, AudioManager audioManager) {
        this.tuner = tuner;
        this.player = player;
        this.volume = volume;
        this.audioManager = audioManager;
    }

    public static Runnable of(
        StbJavascriptApi tuner,
        Player player,
        int volume,
        AudioManager audioManager
    ) {
        return new SetAudioVolumeTask(tuner, player, volume, audioManager);
    }

    @Override
    public void run() {
        tuner.applyVolume(player, volume, audioManager);
    }
}
