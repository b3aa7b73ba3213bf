package com.qualevel.stbemu.recommendation;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import com.tvge.iptvstore.com.R;

import java.io.IOException;

/**
 * Builds a TV recommendation card: a notification in the recommendation category. Featured cards
 * get a high priority; the weight becomes the sort key and the input id an extra ("inputId").
 */
public class RecommendationBuilder {

    private Context context;
    private String inputId;
    private String title;
    private String description;
    private boolean featured;
    private int weight;
    private int icon;
    private PendingIntent intent;

    public RecommendationBuilder setContext(Context context) {
        this.context = context;
        return this;
    }

    public RecommendationBuilder setInputId(String inputId) {
        this.inputId = inputId;
        return this;
    }

    public RecommendationBuilder setFeatured(boolean featured) {
        this.featured = featured;
        return this;
    }

    public RecommendationBuilder setWeight(int weight) {
        this.weight = weight;
        return this;
    }

    public RecommendationBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public RecommendationBuilder setIcon(int icon) {
        this.icon = icon;
        return this;
    }

    public RecommendationBuilder setDescription(String description) {
        this.description = description;
        return this;
    }

    public RecommendationBuilder setContentIntent(PendingIntent intent) {
        this.intent = intent;
        return this;
    }

    /**
     * Throws IOException only when no context was set; every other field may stay unset and is
     * passed on as its default.
     */
    public Notification build() throws IOException {
        if (context == null) {
            throw new IOException("No context");
        }
        // Channels exist only from Android O on. Creating a channel whose id already exists does
        // not add a second one, so each build can call this.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(
                    new android.app.NotificationChannel("recommendations", context.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
        }
        Bundle extras = new Bundle();
        extras.putString("inputId", inputId);
        // The sort key is the weight as decimal text and compares as a string, so weight 10 sorts
        // before 9. Ongoing means the user cannot swipe the card away; local-only keeps it off
        // bridged devices.
        return new NotificationCompat.Builder(context, "recommendations")
                .setCategory(NotificationCompat.CATEGORY_RECOMMENDATION)
                .setContentTitle(title)
                .setContentText(description)
                .setSmallIcon(icon)
                .setContentIntent(intent)
                .setPriority(featured ? NotificationCompat.PRIORITY_HIGH : NotificationCompat.PRIORITY_DEFAULT)
                .setSortKey(String.valueOf(weight))
                .setLocalOnly(true)
                .setOngoing(true)
                .addExtras(extras)
                .build();
    }
}
