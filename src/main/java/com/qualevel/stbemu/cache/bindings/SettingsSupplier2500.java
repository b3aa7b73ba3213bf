package com.qualevel.stbemu.cache.bindings;

import com.functional.stream.function.SupplierFunction;

/**
 * Stateless, so one shared instance serves every caller; it holds no PortalSettings reference.
 */
final class SettingsSupplier2500 implements SupplierFunction
{
	private static final SettingsSupplier2500 INSTANCE = new SettingsSupplier2500();

	private SettingsSupplier2500() { }

	public static SupplierFunction getInstance() { return INSTANCE; }

	@Override
	public Object get() { return PortalSettings.access$2500(); }
}
