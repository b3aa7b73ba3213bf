package com.qualevel.stbemu.services;

import com.qualevel.stbemu.net.model.ServerConfig;
import com.qualevel.stbemu.net.model.VersionListResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface AppUpdateService {
    @GET("/api/v1/updates/check")
    Call<VersionListResponse> checkUpdates(@Query("ver") int buildVersion,
                                           @Query("flavor") String flavor,
                                           @Query("platform") String platform,
                                           @Query("hash") String hash);

    @GET("/api/v1/updates/get-update-url")
    Call<ServerConfig> getUpdateUrl(@Query("hash") String hash);

    @GET("/api/v1/updates/get-news")
    Call<VersionListResponse> getNews(@Query("ver") int buildVersion,
                                      @Query("flavor") String flavor,
                                      @Query("lang") String language);

}
