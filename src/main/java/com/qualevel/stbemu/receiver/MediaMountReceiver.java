/*
 * Relays media mount and unmount broadcasts to a list of registered PreferenceStore objects. A
 * mounted path goes to each store's putValue and an unmounted path to its removeValue; any other
 * action is only logged. Stores join and leave the list through addListener and removeListener.
 */
package com.qualevel.stbemu.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.qualevel.stbemu.logging.Logger;
import com.qualevel.stbemu.dao.PreferenceStore;

import java.util.ArrayList;

public class MediaMountReceiver extends BroadcastReceiver {

    private static final Logger logger = Logger.forClass(MediaMountReceiver.class);

    /**
     * A plain ArrayList keeps duplicates, so a store added twice is notified twice, and remove
     * drops only the first match.
     */
    ArrayList<PreferenceStore> listeners = new ArrayList<>();

    public void addListener(PreferenceStore listener) {
        listeners.add(listener);
    }

    public void removeListener(PreferenceStore listener) {
        listeners.remove(listener);
    }

    private void notifyUnmounted(String path) {
        for (PreferenceStore listener : listeners) {
            listener.removeValue(path);
        }
    }

    private void notifyMounted(String path) {
        for (PreferenceStore listener : listeners) {
            listener.putValue(path);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();

        logger.debug("[MEDIA STATE]: " + action + ", data: " + intent.getData());
        if (action.equals(Intent.ACTION_MEDIA_MOUNTED)) {
            // Only the path part of the intent's data URI is passed on.
            notifyMounted(intent.getData().getPath());
        } else if (action.equals(Intent.ACTION_MEDIA_UNMOUNTED)) {
            notifyUnmounted(intent.getData().getPath());
        }

    }
}
