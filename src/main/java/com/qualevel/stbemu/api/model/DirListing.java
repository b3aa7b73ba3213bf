package com.qualevel.stbemu.api.model;

import java.util.ArrayList;
import java.util.List;

public class DirListing {
    /**
     * Both lists start empty rather than null, so callers can append without a null check.
     */
    @com.google.a.a.c_2(a = "dirs")
    public List<String> dirs = new ArrayList<>();

    @com.google.a.a.c_2(a = "files")
    public List<FileEntry> files = new ArrayList<>();
}
