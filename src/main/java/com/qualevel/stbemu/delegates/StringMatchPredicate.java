/*
 * Captures a text. a() casts each candidate to String and returns UpdateManager.isMatch with the
 * captured text first and the candidate second.
 */
package com.qualevel.stbemu.delegates;

import com.b.a.a.e_2;

final class StringMatchPredicate implements e_2 {
	private final String text;

	private StringMatchPredicate(String text) {
		super();
		this.text = text;
	}

	public static e_2 ofString(String text) {
		return new StringMatchPredicate(text);
	}

	@Override
	public boolean a(Object candidate) {
		return UpdateManager.isMatch(this.text, (String) candidate);
	}
}
