/*
 * Tests whether a StbProfileBase.UserAgent's name exactly equals the stored key; getUserAgent
 * builds one from the profile's stored key.
 */
package com.qualevel.stbemu.device.profile;

final class UserAgentMatcher implements com.b.a.a.e_2 {
    private final String key;

    private UserAgentMatcher(String key) {
        this.key = key;
    }

    public static com.b.a.a.e_2 of(String key) {
        return new UserAgentMatcher(key);
    }

    @Override
    public boolean a(Object obj) {
        return ((StbProfileBase.UserAgent) obj).getName().equals(key);
    }
}
