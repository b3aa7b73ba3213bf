package com.tvge.iptvstore.com;

/**
 * Written by hand in place of the build-generated one; only the field the code reads.
 */
public final class BuildConfig {
    public static final String FLAVOR = "googleplay";
}
