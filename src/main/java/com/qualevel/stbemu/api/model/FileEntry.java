/*
 * Gson model of one file: name, size, last-modified time (JSON "last_modified") and extension.
 * Each constructor fills a different subset of these, and any field it skips keeps its default: 0
 * for the longs and null for the strings. For example, FileEntry("a") gives size 0, lastModified 0
 * and ext null.
 */
package com.qualevel.stbemu.api.model;

public class FileEntry {
    @com.google.gson.annotations.SerializedName("name")
    public String name;

    @com.google.gson.annotations.SerializedName("size")
    public long size;

    @com.google.gson.annotations.SerializedName("last_modified")
    public long lastModified;

    @com.google.gson.annotations.SerializedName("ext")
    public String ext;

    public FileEntry() {}

    public FileEntry(String name) {
        this(name, 0L);
    }

    public FileEntry(String name, long size) {
        this.name = name;
        this.size = size;
    }

    public FileEntry(String name, String ext, long size) {
        this.name = name;
        this.size = size;
        this.ext = ext;
    }

    public FileEntry(String name, long size, long lastModified) {
        this.name = name;
        this.size = size;
        this.lastModified = lastModified;
    }
}
