/*
 * Plain holder of a connection's name, description, path, MIME type, note and nullable enabled
 * flag, with no SerializedName keys.
 */
package com.qualevel.stbemu.api.model;

public class ConnectionConfig {
    public String name;
    public String description;
    public String path;
    public String mimeType;
    public Boolean enabled;
    public String note;
}
