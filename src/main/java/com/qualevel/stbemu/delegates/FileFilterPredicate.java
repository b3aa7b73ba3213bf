/*
 * One shared stateless predicate: a() casts its argument to File and returns
 * UpdateManager.isWritableDirectory for that file.
 */
package com.qualevel.stbemu.delegates;

import com.b.a.a.e_2;

import java.io.File;

final class FileFilterPredicate implements e_2 {
	private static final FileFilterPredicate instance = new FileFilterPredicate();

	private FileFilterPredicate() {
	}

	public static e_2 getInstance() {
		return instance;
	}

	@Override
	public boolean a(Object param) {
		return UpdateManager.isWritableDirectory((File) param);
	}
}
