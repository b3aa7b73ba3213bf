/*
 * Stateless Supplier singleton whose get returns whatever PortalSettings.access$2500 yields,
 * untyped.
 */
package com.qualevel.stbemu.cache.bindings;

import com.annimon.stream.function.Supplier;

final class SettingsSupplier2500 implements Supplier
{
	/**
	 * One shared instance suffices because the class holds no state.
	 */
	private static final SettingsSupplier2500 INSTANCE = new SettingsSupplier2500();

	private SettingsSupplier2500() { }

	public static Supplier getInstance() { return INSTANCE; }

	@Override
	public Object get() { return PortalSettings.access$2500(); }
}
