/*
 * Stateless Supplier singleton whose get returns whatever PortalSettings.access$2700 yields,
 * untyped.
 */
package com.qualevel.stbemu.cache.bindings;

import com.annimon.stream.function.Supplier;

final class SettingsSupplier2700 implements Supplier
{
	/**
	 * One shared instance suffices because the class holds no state.
	 */
	private static final SettingsSupplier2700 INSTANCE = new SettingsSupplier2700();

	private SettingsSupplier2700() { }

	public static Supplier getInstance() { return INSTANCE; }

	@Override
	public Object get() { return PortalSettings.access$2700(); }
}
