/*
 * Captures an UpdateManager. a() casts each argument to String and returns the static
 * UpdateManager.lookupName result for that controller and string.
 */
package com.qualevel.stbemu.delegates;

final class NameLookupFunction implements c.b.d.e_2 {
	private final UpdateManager controller;

	private NameLookupFunction(UpdateManager controller) {
		super();
		this.controller = controller;
	}

	public static c.b.d.e_2 ofNameLookup(UpdateManager controller) {
		return new NameLookupFunction(controller);
	}

	@Override
	public Object a(Object name) {
		return UpdateManager.lookupName(this.controller, (String) name);
	}
}
