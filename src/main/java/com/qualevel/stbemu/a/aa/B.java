/*
 * Loads the stbemu native library once when the class is initialized, and returns the string its
 * native method produces.
 */
package com.qualevel.stbemu.a.aa;

public class B {

    static {
        System.loadLibrary("stbemu");
    }

    public static String getNativeString() {
        return a();
    }

    private static native String a();
}
