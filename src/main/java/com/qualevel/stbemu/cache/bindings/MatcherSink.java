package com.qualevel.stbemu.cache.bindings;

import com.functional.stream.function.Action;

import java.util.regex.Matcher;

/**
 * Stateless, so one shared instance serves every caller.
 */
final class MatcherSink implements Action
{
	private static final MatcherSink INSTANCE = new MatcherSink();

	private MatcherSink() { }

	public static Action getInstance() { return INSTANCE; }

	@Override
	public void accept(Object value) { PortalSettings.access$1900((Matcher) value); }
}
