package com.qualevel.stbemu.cache.bindings;

import com.functional.stream.function.SupplierFunction;

/**
 * Stateless, so one shared instance serves every caller; it holds no PortalSettings reference.
 */
final class SettingsSupplier2800 implements SupplierFunction
{
	private static final SettingsSupplier2800 INSTANCE = new SettingsSupplier2800();

	private SettingsSupplier2800() { }

	public static SupplierFunction getInstance() { return INSTANCE; }

	@Override
	public Object get() { return PortalSettings.access$2800(); }
}
