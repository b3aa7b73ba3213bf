/*
 * Gson backup envelope holding free-form metadata and a list of per-remote RemoteControlBackup
 * entries under the key remoteControls.
 */
package com.qualevel.stbemu.gui.activities;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RemoteControlsBackup implements Serializable {

    @Expose
    @SerializedName("metadata")
    public JsonObject metadata;

    @Expose
    @SerializedName("remoteControls")
    public List<RemoteControlBackup> remoteControls;

}
