/*
 * Declares the call that fills a BasePlayer's injected members from an activity-level component.
 */
package com.qualevel.stbemu.di3;

import com.qualevel.stbemu.player.BasePlayer;

public interface ActivityInjector {
    void inject(BasePlayer player);
}
