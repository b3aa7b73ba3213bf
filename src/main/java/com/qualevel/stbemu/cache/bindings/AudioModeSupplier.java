/*
 * Holds one PortalSettings and, each time b is called, returns its current getAudioModeValue
 * result, read fresh rather than fixed at creation.
 */
package com.qualevel.stbemu.cache.bindings;

final class AudioModeSupplier implements com.b.a.a.f_2 {
    private final PortalSettings target;

    private AudioModeSupplier(PortalSettings target) {
        this.target = target;
    }

    public static com.b.a.a.f_2 create(PortalSettings target) {
        return new AudioModeSupplier(target);
    }

    @Override
    public Object b() {
        return target.getAudioModeValue();
    }
}
