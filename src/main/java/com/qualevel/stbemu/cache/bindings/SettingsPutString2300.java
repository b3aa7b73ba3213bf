/*
 * Stateless Consumer singleton that passes each String value to PortalSettings.access$2300.
 */
package com.qualevel.stbemu.cache.bindings;

import com.annimon.stream.function.Consumer;

final class SettingsPutString2300 implements Consumer
{
	private static final SettingsPutString2300 INSTANCE = new SettingsPutString2300();

	private SettingsPutString2300() { }

	public static Consumer getInstance() { return INSTANCE; }

	/**
	 * Non-String input throws ClassCastException before the call.
	 */
	@Override
	public void accept(Object value) { PortalSettings.access$2300((String) value); }
}
