/*
 * Forwards values from a Consumer to the bound settings object's audio mode.
 */
package com.qualevel.stbemu.cache.bindings;

import com.annimon.stream.function.Consumer;

/**
 * Adapts PortalSettings.setAudioModeValue to the untyped Consumer interface.
 */
final class SettingsSetAudioModeValue implements Consumer
{
	private final PortalSettings target;

	private SettingsSetAudioModeValue(PortalSettings target) { this.target = target; }

	public static Consumer of(PortalSettings target) { return new SettingsSetAudioModeValue(target); }

	/**
	 * A non-String value throws ClassCastException here; null reaches setAudioModeValue.
	 */
	@Override
	public void accept(Object value) { target.setAudioModeValue((String) value); }
}
