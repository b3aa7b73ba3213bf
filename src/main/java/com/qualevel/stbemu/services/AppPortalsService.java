package com.qualevel.stbemu.services;

import com.qualevel.stbemu.catalog.model.CatalogPage;
import com.qualevel.stbemu.net.model.ServerConfig;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface AppPortalsService {

    @GET("/api/v1/providers/list")
    Call<CatalogPage> getProviders();

    @GET("/api/v1/providers/portals/")
    Call<ServerConfig> getPortals(@Query("provider") int providerId);
}
