/*
 * Stateless Consumer singleton that passes each String value to PortalSettings.access$2400.
 */
package com.qualevel.stbemu.cache.bindings;

import com.annimon.stream.function.Consumer;

final class SettingsPutString2400 implements Consumer
{
	private static final SettingsPutString2400 INSTANCE = new SettingsPutString2400();

	private SettingsPutString2400() { }

	public static Consumer getInstance() { return INSTANCE; }

	/**
	 * Non-String input throws ClassCastException before the call.
	 */
	@Override
	public void accept(Object value) { PortalSettings.access$2400((String) value); }
}
