package com.qualevel.stbemu.services;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface StatisticsService {

    // /api/v1/app_users/send-statistics
    @FormUrlEncoded
    @POST("/api/v1/app_users/send-statistics")
    Call<ResponseBody> sendStatistics(@Field("uid") String uuid,
                            @Field("f") String flavor,
                            @Field("pu") String platformUid,
                            @Field("av") int appVersion,
                            @Field("mac") String macAddress,
                            @Field("c") String count,
                            @Field("p") String platform);

}
