package com.qualevel.stbemu.cache.bindings;

import com.functional.stream.function.Action;

/**
 * Adapts PortalSettings.setBooleanFlag to Action; the flag arrives as a String, not a Boolean.
 */
final class SettingsSetBooleanFlag implements Action
{
	private final PortalSettings target;

	private SettingsSetBooleanFlag(PortalSettings target) { this.target = target; }

	public static Action of(PortalSettings target) { return new SettingsSetBooleanFlag(target); }

	@Override
	public void accept(Object value) { target.setBooleanFlag((String) value); }
}
