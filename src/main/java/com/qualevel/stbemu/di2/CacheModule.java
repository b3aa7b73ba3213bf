/*
 * Supplies a newly constructed RecommendationManager on every provideCache call.
 */
package com.qualevel.stbemu.di2;

import com.qualevel.stbemu.recommendations.RecommendationManager;

public class CacheModule {
    RecommendationManager provideCache() {
        return new RecommendationManager();
    }
}
