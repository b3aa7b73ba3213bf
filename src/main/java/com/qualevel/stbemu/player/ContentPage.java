package com.qualevel.stbemu.player;

import com.qualevel.stbemu.callbacks.model.ChannelMeta;

/**
 * A track (PID) of the playing stream: its index, name and tags (the first is the language). The
 * no-argument form stands for "no track" and has id -1.
 */
public class ContentPage implements ChannelMeta {
    private final int id;
    private final String name;
    private final String[] tags;

    public ContentPage() {
        // Id -1 marks "no track", and the empty tags make getDescription return "".
        this(-1, "", new String[0]);
    }

    public ContentPage(int id, String name, String[] tags) {
        this.id = id;
        this.name = name;
        this.tags = tags;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public String[] getTags() {
        return tags;
    }

    @Override
    public String getDescription() {
        // An empty array or a null first tag gives "" instead of null.
        return tags.length > 0 && tags[0] != null ? tags[0] : "";
    }

    @Override
    public int getWidth() {
        return 0;
    }

    @Override
    public String getCodec() {
        return "";
    }

    @Override
    public int getHeight() {
        return 0;
    }

    @Override
    public String toString() {
        // Used in logs, for example "2:eng".
        return id + ":" + name;
    }
}
