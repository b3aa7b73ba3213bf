package com.qualevel.stbemu.services;

/**
 * Supplies a value from MagPvrService.stopForegroundNotification when none is present.
 */
final class MagPvrSupplier implements com.b.a.a.f_2 {

	private final MagPvrService service;

	private MagPvrSupplier(MagPvrService service) {
		this.service = service;
	}

	public static com.b.a.a.f_2 create(MagPvrService service) {
		return new MagPvrSupplier(service);
	}

	@Override
	public Object b() {
		return service.stopForegroundNotification();
	}

}
