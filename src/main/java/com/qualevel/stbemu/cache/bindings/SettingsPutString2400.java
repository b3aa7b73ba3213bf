package com.qualevel.stbemu.cache.bindings;

import com.functional.stream.function.Action;

/**
 * Stateless, so one shared instance forwards every String to PortalSettings.
 */
final class SettingsPutString2400 implements Action
{
	private static final SettingsPutString2400 INSTANCE = new SettingsPutString2400();

	private SettingsPutString2400() { }

	public static Action getInstance() { return INSTANCE; }

	@Override
	public void accept(Object value) { PortalSettings.access$2400((String) value); }
}
