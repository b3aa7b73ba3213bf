/*
 * Stateless Consumer singleton that passes each String value to PortalSettings.access$2600.
 */
package com.qualevel.stbemu.cache.bindings;

import com.annimon.stream.function.Consumer;

final class SettingsPutString2600 implements Consumer
{
	private static final SettingsPutString2600 INSTANCE = new SettingsPutString2600();

	private SettingsPutString2600() { }

	public static Consumer getInstance() { return INSTANCE; }

	/**
	 * Non-String input throws ClassCastException before the call.
	 */
	@Override
	public void accept(Object value) { PortalSettings.access$2600((String) value); }
}
