/*
 * Gson model of one storage partition: serial number (JSON "sn"), partition number, vendor, model,
 * label, mount path, sizes, media type and read-only flag.
 */
package com.qualevel.stbemu.api.model;

public class PartitionInfo {
    @com.google.gson.annotations.SerializedName("sn")
    public String serialNumber;

    @com.google.gson.annotations.SerializedName("partitionNum")
    public int partitionNum;

    @com.google.gson.annotations.SerializedName("vendor")
    public String vendor;

    @com.google.gson.annotations.SerializedName("model")
    public String model;

    @com.google.gson.annotations.SerializedName("label")
    public String label;

    @com.google.gson.annotations.SerializedName("mountPath")
    public String mountPath;

    /**
     * Both sizes are strings, so they hold whatever text the producer supplied, not numbers.
     */
    @com.google.gson.annotations.SerializedName("size")
    public String size;

    @com.google.gson.annotations.SerializedName("freeSize")
    public String freeSize;

    @com.google.gson.annotations.SerializedName("mediaType")
    public int mediaType;

    /**
     * The read-only flag is an int rather than a boolean and stays 0 unless set.
     */
    @com.google.gson.annotations.SerializedName("isReadOnly")
    public int isReadOnly = 0;
}
