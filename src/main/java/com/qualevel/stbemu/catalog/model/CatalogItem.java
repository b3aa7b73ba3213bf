/*
 * Gson model that maps the JSON keys id, name, url and description to fields; absent keys leave
 * them null.
 */
package com.qualevel.stbemu.catalog.model;

import com.google.gson.annotations.SerializedName;

public class CatalogItem {

	@SerializedName("id")
	public Long itemId;
	@SerializedName("name")
	public String itemName;
	@SerializedName("url")
	public String itemUrl;
	@SerializedName("description")
	public String itemDescription;
}
