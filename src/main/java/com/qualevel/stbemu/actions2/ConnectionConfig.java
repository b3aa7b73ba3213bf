/*
 * Plain mutable holder for one connection's settings; every reference field starts with a non-null
 * default, while position starts at zero.
 */
package com.qualevel.stbemu.actions2;

public class ConnectionConfig {
    public String name = "";
    public String address = "";
    public String username = "";
    public Boolean secure = false;
    public Boolean autoStart = false;
    public String password = "";
    public String storageType = "Internal";
    public String path = "";
    public String storageMount = "storage";
    public int mode = 0;
    public String extra = "";
    public int position;
}
