package com.qualevel.stbemu.catalog.model;

import com.qualevel.stbemu.net.model.BaseResponse;
import com.google.a.a.c_2;

import java.util.List;

/**
 * Response page whose item list is read from the "data" key.
 */
public class CatalogPage extends BaseResponse {

	@c_2(a = "data")
	public List<CatalogItem> items;
}
