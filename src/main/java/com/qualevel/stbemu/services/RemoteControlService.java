/*
 * Lifecycle helper whose restart runs stop and then start; start does nothing, and stop passes
 * RemoteControlStopper to the disposables field's a method.
 */
package com.qualevel.stbemu.services;

import android.content.Context;

import com.qualevel.stbemu.di.AppComponentHolder;
import com.qualevel.stbemu.browser.api.LifecycleHelper;
import com.qualevel.stbemu.webview.RequestHandlerHolder;

import timber.log.Timber;

public class RemoteControlService implements LifecycleHelper {

	protected RequestHandlerHolder requestHandlerHolder;

	private com.b.a.h_2<c.b.b.b_2> disposables = com.b.a.h_2.a();

	public RemoteControlService() {
		// Injection runs in the constructor, so AppComponentHolder must already hold a component
		// when an instance is created.
		AppComponentHolder.getComponent().inject(this);
	}

	@Override
	public void restart(Context context) {
		Timber.d("Restart");
		stop();
		start(context);
	}

	@Override
	public void start(Context context) {
	}

	@Override
	public void stop() {
		Timber.d("Stopping remote control service if any...");
		disposables.a(RemoteControlStopper.getInstance());
	}

}
