/*
 * Gson backup envelope pairing free-form metadata with the settings held in a DatabaseHelper,
 * under the keys metadata and settings.
 */
package com.qualevel.stbemu.gui.activities;

import com.qualevel.stbemu.database.DatabaseHelper;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SettingsBackup implements Serializable {

    @Expose
    @SerializedName("metadata")
    public JsonObject metadata;

    @Expose
    @SerializedName("settings")
    public DatabaseHelper settings;

}
