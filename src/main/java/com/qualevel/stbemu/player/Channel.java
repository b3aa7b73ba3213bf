package com.qualevel.stbemu.player;

/**
 * The track descriptor under the name IjkPlayer uses.
 */
class Channel extends ContentPage {
    /**
     * Adds nothing of its own; id, name and tags behave exactly as in ContentPage.
     */
    Channel(int id, String name, String[] tags) {
        super(id, name, tags);
    }
}
