package com.qualevel.stbemu.catalog.model;

import com.google.a.a.c_2;

/**
 * Catalog entry; each field maps to the JSON key named in its annotation.
 */
public class CatalogItem {

	@c_2(a = "id")
	public Long itemId;
	@c_2(a = "name")
	public String itemName;
	@c_2(a = "url")
	public String itemUrl;
	@c_2(a = "description")
	public String itemDescription;
}
