/*
 * Stateless Supplier singleton whose get returns whatever PortalSettings.access$2800 yields,
 * untyped.
 */
package com.qualevel.stbemu.cache.bindings;

import com.annimon.stream.function.Supplier;

final class SettingsSupplier2800 implements Supplier
{
	/**
	 * One shared instance suffices because the class holds no state.
	 */
	private static final SettingsSupplier2800 INSTANCE = new SettingsSupplier2800();

	private SettingsSupplier2800() { }

	public static Supplier getInstance() { return INSTANCE; }

	@Override
	public Object get() { return PortalSettings.access$2800(); }
}
