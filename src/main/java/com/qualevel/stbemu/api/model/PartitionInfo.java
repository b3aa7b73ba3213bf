package com.qualevel.stbemu.api.model;

public class PartitionInfo {
    /**
     * The Java field name differs from its JSON key "sn".
     */
    @com.google.a.a.c_2(a = "sn")
    public String serialNumber;

    @com.google.a.a.c_2(a = "partitionNum")
    public int partitionNum;

    @com.google.a.a.c_2(a = "vendor")
    public String vendor;

    @com.google.a.a.c_2(a = "model")
    public String model;

    @com.google.a.a.c_2(a = "label")
    public String label;

    @com.google.a.a.c_2(a = "mountPath")
    public String mountPath;

    /**
     * Sizes are kept as strings, not numbers.
     */
    @com.google.a.a.c_2(a = "size")
    public String size;

    @com.google.a.a.c_2(a = "freeSize")
    public String freeSize;

    @com.google.a.a.c_2(a = "mediaType")
    public int mediaType;

    /**
     * Stored as an int flag, not a boolean; it defaults to 0.
     */
    @com.google.a.a.c_2(a = "isReadOnly")
    public int isReadOnly = 0;
}
