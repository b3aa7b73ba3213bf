/*
 * An id-keyed list of items with a current item, a separate position and an observable current
 * item.
 */
package com.qualevel.stbemu.callbacks.model;

public interface Playlist {
    void clear();

    void setCurrentId(Integer id);

    void setPosition(int position);

    void addItem(int id, String title, String logo);

    PlaylistItem getCurrentItem();

    int getPosition();

    c.b.h.a_2<PlaylistItem> observeCurrentItem();
}
