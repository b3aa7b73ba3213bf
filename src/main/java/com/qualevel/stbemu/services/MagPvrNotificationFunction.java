/*
 * Captures a service and a notification id at creation, so every Notification input is promoted to
 * the foreground under that same id. Non-Notification input throws ClassCastException at the cast.
 */
package com.qualevel.stbemu.services;

import android.app.Notification;

final class MagPvrNotificationFunction implements com.b.a.a.c_2 {

	private final MagPvrService service;

	private final int notificationId;

	private MagPvrNotificationFunction(MagPvrService service, int notificationId) {
		this.service = service;
		this.notificationId = notificationId;
	}

	public static com.b.a.a.c_2 create(MagPvrService service, int notificationId) {
		return new MagPvrNotificationFunction(service, notificationId);
	}

	@Override
	public Object a(Object input) {
		// The returned value is whatever promoteToForeground returns.
		return service.promoteToForeground(notificationId, (Notification) input);
	}

}
