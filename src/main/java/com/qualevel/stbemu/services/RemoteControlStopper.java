/*
 * Shared stateless instance that casts its input to c.b.b.b_2, calls its a method, then logs that
 * the service stopped.
 */
package com.qualevel.stbemu.services;

import timber.log.Timber;

final class RemoteControlStopper implements com.b.a.a.b_2 {

	private static final RemoteControlStopper instance = new RemoteControlStopper();

	private RemoteControlStopper() {
	}

	public static com.b.a.a.b_2 getInstance() {
		return instance;
	}

	@Override
	public void a(Object input) {
		((c.b.b.b_2) input).a();
		Timber.d("Service stopped");
	}

}
