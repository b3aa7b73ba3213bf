/*
 * Binds a VersionListResponse to its UpdateManager. A later a() call, given a greenDAO Database,
 * runs saveUpdatesInTransaction with that response and database.
 */
package com.qualevel.stbemu.delegates;

import com.qualevel.stbemu.net.model.VersionListResponse;

import com.b.a.a.b_2;

import org.greenrobot.greendao.database.Database;

final class EntityConsumer implements b_2 {
	private final UpdateManager controller;
	private final VersionListResponse entity;

	private EntityConsumer(UpdateManager controller, VersionListResponse entity) {
		super();
		this.controller = controller;
		this.entity = entity;
	}

	public static b_2 ofEntity(UpdateManager controller, VersionListResponse entity) {
		return new EntityConsumer(controller, entity);
	}

	@Override
	public void a(Object database) {
		this.controller.saveUpdatesInTransaction(this.entity, (Database) database);
	}
}
