/*
 * Callback whose a(Object) casts its argument to RemoteControl and hands it to the owner's
 * lambda$doDelete$2.
 */
package com.qualevel.stbemu.actions;

import com.qualevel.stbemu.database.RemoteControl;
import com.b.a.a.b_2;

final class DeleteConsumer implements b_2 {

	private final RemoteKeyHandler owner;

	private DeleteConsumer(RemoteKeyHandler owner) {
		this.owner = owner;
	}

	public static b_2 create(RemoteKeyHandler owner) {
		return new DeleteConsumer(owner);
	}

	@Override
	public void a(Object o) {
		// An argument of any other type throws ClassCastException before the owner is reached.
		owner.lambda$doDelete$2((RemoteControl) o);
	}
}
