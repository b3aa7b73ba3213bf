/*
 * Describes a JSON key map for Gson: a pages section and an events section whose fields each hold
 * a fixed key string.
 */
package com.qualevel.stbemu.cache.bindings;

import com.google.gson.annotations.SerializedName;

final class CacheKeys
{
	@SerializedName("pages")
	private final PageKeys pages = new PageKeys();

	@SerializedName("events")
	private final EventKeys events = new EventKeys();

	/**
	 * Being static, the nested holders need no outer CacheKeys instance when Gson creates them.
	 */
	private static class PageKeys
	{
		@SerializedName("systemSettings")
		private final String systemSettingsKey = "systemSettings";
	}

	private static class EventKeys
	{
		@SerializedName("portalOpen")
		private final String portalOpenKey = "portalOpen";

		// The loader event uses the same key as portalOpen.
		@SerializedName("loader")
		private final String loaderKey = "portalOpen";
	}

}
