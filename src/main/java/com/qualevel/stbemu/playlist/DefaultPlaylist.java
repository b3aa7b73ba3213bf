/*
 * Holds playlist items in a map keyed by id and publishes the current item to observers when a
 * known id is chosen. The position is stored separately; DefaultPlaylistItem.matches compares
 * against it.
 */
package com.qualevel.stbemu.playlist;

import android.util.Log;

import com.qualevel.stbemu.callbacks.model.Playlist;
import com.qualevel.stbemu.callbacks.model.PlaylistItem;

import java.util.HashMap;

public class DefaultPlaylist implements Playlist {
    private static final String TAG = DefaultPlaylist.class.getName();

    private HashMap<Integer, PlaylistItem> items = new HashMap<>();
    private Integer currentId = 0;
    private int position = 0;
    private c.b.h.a_2<PlaylistItem> currentItem = c.b.h.a_2.e();

    @Override
    public void clear() {
        // Only the items are removed; the current id and position keep their values.
        items.clear();
    }

    @Override
    public void addItem(int id, String title, String logo) {
        // A repeated id replaces the earlier item.
        items.put(id, new DefaultPlaylistItem(id, title, logo, this));
    }

    @Override
    public void setCurrentId(Integer currentId) {
        // The id is stored even when it is unknown. getCurrentItem then returns null, and
        // observers are not notified.
        this.currentId = currentId;
        PlaylistItem item = items.get(currentId);
        if (item != null) {
            currentItem.a_(item);
        } else {
            Log.e(TAG, "Playlist item not found. ID: " + currentId);
        }
    }

    @Override
    public PlaylistItem getCurrentItem() {
        Log.d(TAG, "Current item id: " + currentId);

        return items.get(currentId);
    }

    @Override
    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public int getPosition() {
        return position;
    }

    @Override
    public c.b.h.a_2<PlaylistItem> observeCurrentItem() {
        return currentItem;
    }

}
