/*
 * A read-only playlist entry that keeps a reference to its owning playlist, so matches can read
 * that playlist's current position.
 */
package com.qualevel.stbemu.playlist;

import com.qualevel.stbemu.callbacks.model.PlaylistItem;

public class DefaultPlaylistItem implements PlaylistItem {
    private int id;
    private String title;
    private String logo;
    private DefaultPlaylist playlist;

    DefaultPlaylistItem(int id, String title, String logo, DefaultPlaylist playlist) {
        this.id = id;
        this.title = title;
        this.logo = logo;
        this.playlist = playlist;
    }

    @Override
    public String toString() {
        return DefaultPlaylistItem.class.getName() + " { id: " + id + ", title: " + title + ", logo: " + logo + "}";
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getLogo() {
        return logo;
    }

    @Override
    public boolean matches(Integer id, Integer position) {
        // A null id always throws, because id.equals runs first. A null position throws only when
        // the id matches. Example: with the playlist at position 2, item 5 matches (5, 2) but not
        // (5, 3).
        return id.equals(getId()) && position.equals(playlist.getPosition());
    }

}
