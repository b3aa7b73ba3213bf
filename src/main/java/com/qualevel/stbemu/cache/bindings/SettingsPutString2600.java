package com.qualevel.stbemu.cache.bindings;

import com.functional.stream.function.Action;

final class SettingsPutString2600 implements Action
{
	private static final SettingsPutString2600 INSTANCE = new SettingsPutString2600();

	private SettingsPutString2600() { }

	public static Action getInstance() { return INSTANCE; }

	@Override
	public void accept(Object value) { PortalSettings.access$2600((String) value); }
}
