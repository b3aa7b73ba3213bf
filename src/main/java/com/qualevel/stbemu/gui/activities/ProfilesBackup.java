/*
 * Gson backup envelope pairing a free-form metadata JSON object with the list of profiles, under
 * the keys metadata and profiles.
 */
package com.qualevel.stbemu.gui.activities;

import com.qualevel.stbemu.database.Profile;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ProfilesBackup implements Serializable {

    @Expose
    @SerializedName("metadata")
    public JsonObject metadata;

    @Expose
    @SerializedName("profiles")
    public List<Profile> profiles;

}
