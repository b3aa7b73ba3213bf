/*
 * Gson response whose "data" array becomes a list of CatalogItem, beside the fields BaseResponse
 * maps.
 */
package com.qualevel.stbemu.catalog.model;

import com.qualevel.stbemu.net.model.BaseResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CatalogPage extends BaseResponse {

	@SerializedName("data")
	public List<CatalogItem> items;
}
