/*
 * Reacts to a broadcast whose action ends with the boot-completed action. It fills its two fields
 * through the app component, opens MainActivity in a new task when the stored auto-start setting
 * is on, then starts TaskSchedulerService and the recommendation manager.
 */
package com.qualevel.stbemu.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.qualevel.stbemu.logging.Logger;
import com.qualevel.stbemu.activities.MainActivity;
import com.qualevel.stbemu.database.DatabaseHelper;
import com.qualevel.stbemu.di.AppComponentHolder;
import com.qualevel.stbemu.recommendations.RecommendationManager;
import com.qualevel.stbemu.services.TaskSchedulerService;

public class BootReceiver extends BroadcastReceiver {

    private static final Logger logger = Logger.forClass(BootReceiver.class);

    /**
     * Filled in by injection, and read only after the inject call at the start of onReceive.
     */
    protected DatabaseHelper settings;

    protected RecommendationManager recommendations;

    public BootReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Injection has to come first, because settings and recommendations are both read further
        // down.
        AppComponentHolder.getComponent().inject(this);
        // Uses endsWith rather than equals, so any action string with this suffix is accepted; any
        // other broadcast does nothing.
        if (intent.getAction().endsWith("android.intent.action.BOOT_COMPLETED")) {
            Boolean autoStart = settings.getAutoStartOnBoot();
            logger.debug("Auto Start on boot: " + autoStart);
            if (autoStart) {
                // A failure to start the activity is printed and swallowed, so the scheduler
                // service and recommendations still start.
                try {
                    Intent mainIntent = new Intent(context, MainActivity.class);
                    mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(mainIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            // The scheduler service starts on each matching broadcast, whether or not auto-start
            // is on.
            Intent i = new Intent(context, TaskSchedulerService.class);
            context.startService(i);

            boolean enableRecommendations = true;
            logger.debug("Recommendations enabled:" + enableRecommendations);
            if (enableRecommendations) {
                recommendations.start(context);
            }
        }
    }
}
