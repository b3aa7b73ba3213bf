package com.qualevel.stbemu.di3;

import com.qualevel.stbemu.player.PlayerManager;

/**
 * Injects the application-wide members of a PlayerManager.
 */
public interface AppComponent {
    void inject(PlayerManager playerManager);
}
