/*
 * Media session callback that adds nothing to MediaSessionCompat.Callback and only calls the base
 * constructor.
 */
package com.qualevel.stbemu.player;

import android.support.v4.media.session.MediaSessionCompat;

public class PlaybackMediaCallback extends MediaSessionCompat.Callback {

    public PlaybackMediaCallback() {
        super();
    }

}
