/*
 * One remote control in a Gson backup: its name and its key entries, written under the JSON keys
 * name and keys.
 */
package com.qualevel.stbemu.gui.activities;

import com.qualevel.stbemu.database.RemoteKeyEntry;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RemoteControlBackup implements Serializable {

    @Expose
    @SerializedName("keys")
    public List<RemoteKeyEntry> keys;

    @Expose
    @SerializedName("name")
    public String name;

}
