package com.qualevel.stbemu.recommendations;

import android.content.Context;
import android.content.Intent;

import com.qualevel.stbemu.database.DatabaseHelper;
import com.qualevel.stbemu.services.UpdateRecommendationsService;

/**
 * Publishes the profiles as TV recommendations by starting UpdateRecommendationsService.
 */
public class RecommendationManager {

    protected DatabaseHelper settings;

    /**
     * Only starts the service. The settings field is not read here; RecommendationManagerInjector
     * fills it.
     */
    public void start(Context context) {
        context.startService(new Intent(context, UpdateRecommendationsService.class));
    }
}
