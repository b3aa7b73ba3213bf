package com.qualevel.stbemu.cache.bindings;

import com.functional.stream.function.SupplierFunction;

/**
 * Stateless, so one shared instance serves every caller; it holds no PortalSettings reference.
 */
final class SettingsSupplier2700 implements SupplierFunction
{
	private static final SettingsSupplier2700 INSTANCE = new SettingsSupplier2700();

	private SettingsSupplier2700() { }

	public static SupplierFunction getInstance() { return INSTANCE; }

	@Override
	public Object get() { return PortalSettings.access$2700(); }
}
