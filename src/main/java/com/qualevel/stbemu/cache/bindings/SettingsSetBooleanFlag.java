package com.qualevel.stbemu.cache.bindings;

import com.annimon.stream.function.Consumer;

/**
 * Adapts PortalSettings.setBooleanFlag to Consumer; the flag arrives as a String, not a Boolean.
 */
final class SettingsSetBooleanFlag implements Consumer
{
	private final PortalSettings target;

	private SettingsSetBooleanFlag(PortalSettings target) { this.target = target; }

	public static Consumer of(PortalSettings target) { return new SettingsSetBooleanFlag(target); }

	@Override
	public void accept(Object value) { target.setBooleanFlag((String) value); }
}
