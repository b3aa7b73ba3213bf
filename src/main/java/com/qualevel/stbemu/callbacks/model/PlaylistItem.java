/*
 * One playlist entry: id, title, logo and a match on id and position.
 */
package com.qualevel.stbemu.callbacks.model;

public interface PlaylistItem {
    String getLogo();

    int getId();

    boolean matches(Integer id, Integer position);

    String getTitle();
}
