/*
 * Plain holder pairing a name with an int count, with package-visible fields and a getter for
 * each.
 */
package com.qualevel.stbemu.webview;

public class NameCount {

    String name;
    int count;

    public NameCount(String name, int count) {
        this.name = name;
        this.count = count;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }
}
