package com.qualevel.stbemu.cache.bindings;

import com.functional.stream.function.Action;

/**
 * Adapts PortalSettings.setAudioModeValue to the untyped Action interface.
 */
final class SettingsSetAudioModeValue implements Action
{
	private final PortalSettings target;

	private SettingsSetAudioModeValue(PortalSettings target) { this.target = target; }

	public static Action of(PortalSettings target) { return new SettingsSetAudioModeValue(target); }

	@Override
	public void accept(Object value) { target.setAudioModeValue((String) value); }
}
