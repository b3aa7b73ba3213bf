/*
 * Stateless Consumer singleton that hands each Matcher it receives to PortalSettings.access$1900.
 */
package com.qualevel.stbemu.cache.bindings;

import com.annimon.stream.function.Consumer;

import java.util.regex.Matcher;

final class MatcherSink implements Consumer
{
	private static final MatcherSink INSTANCE = new MatcherSink();

	private MatcherSink() { }

	public static Consumer getInstance() { return INSTANCE; }

	/**
	 * Values that are not a Matcher fail the cast with ClassCastException.
	 */
	@Override
	public void accept(Object value) { PortalSettings.access$1900((Matcher) value); }
}
