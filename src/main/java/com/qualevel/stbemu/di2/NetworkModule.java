/*
 * Builds Retrofit-backed HTTP service interfaces for app updates and portals. Both provide methods
 * call createRetrofit, which makes a new Retrofit each time but reuses one static OkHttpClient and
 * Gson.
 */
package com.qualevel.stbemu.di2;

import com.qualevel.stbemu.services.AppPortalsService;
import com.qualevel.stbemu.services.AppUpdateService;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.OkHttpClient;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetworkModule {
    private static final OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .connectTimeout(15L, TimeUnit.SECONDS)
            .writeTimeout(60L, TimeUnit.SECONDS)
            .readTimeout(60L, TimeUnit.SECONDS)
            .build();

    /**
     * Maps Java field names to snake case, so a field named portalName uses the JSON key
     * portal_name.
     */
    private static final Gson gson = new GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .create();

    private static final okhttp3.logging.HttpLoggingInterceptor cookieCache = new okhttp3.logging.HttpLoggingInterceptor();

    AppUpdateService provideAppUpdateService() {
        return createRetrofit().create(AppUpdateService.class);
    }

    private static Retrofit createRetrofit() {
        // Reads the system property on every call, so a changed value affects only services built
        // afterwards.
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("stbemu.server_url", "https://android.portal.example"))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okHttpClient)
                .build();
    }

    AppPortalsService provideAppPortalsService() {
        return createRetrofit().create(AppPortalsService.class);
    }
}
