/*
 * Gson model of a directory listing, with subdirectory names under "dirs" and file entries under
 * "files"; both start as empty lists rather than null.
 */
package com.qualevel.stbemu.api.model;

import java.util.ArrayList;
import java.util.List;

public class DirListing {
    @com.google.gson.annotations.SerializedName("dirs")
    public List<String> dirs = new ArrayList<>();

    @com.google.gson.annotations.SerializedName("files")
    public List<FileEntry> files = new ArrayList<>();
}
