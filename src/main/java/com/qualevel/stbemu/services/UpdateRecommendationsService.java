/*
 * Intent service that, for each intent, posts recommendation notifications for at most the first
 * three stored profiles. One RecommendationBuilder is reused for every card, with input id,
 * featured flag, weight, title and content intent set again before each build. The card index
 * doubles as the notification id, so a later run posts over cards with the same indexes. Injection
 * happens in the constructor, so the database is set before any intent is handled.
 */
package com.qualevel.stbemu.services;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.TaskStackBuilder;

import com.qualevel.stbemu.activities.MainActivity;
import com.qualevel.stbemu.recommendation.RecommendationBuilder;
import com.qualevel.stbemu.dao.DatabaseSession;
import com.qualevel.stbemu.database.Profile;
import com.qualevel.stbemu.di.AppComponentHolder;
import com.qualevel.stbemu.logging.Logger;
import com.tvge.iptvstore.com.R;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

public class UpdateRecommendationsService extends IntentService {

	private static final Logger logger = Logger.forClass(UpdateRecommendationsService.class);

	protected DatabaseSession database;

	public UpdateRecommendationsService() {
		super("RecommendationService");
		AppComponentHolder.getComponent().inject(this);
	}

	@Override
	protected void onHandleIntent(Intent intent) {

		logger.debug("Updating recommendation cards");

		List<Profile> profiles = database.loadAllOf(Profile.class);
		NotificationManager notificationManager =
				(NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

		try {
			RecommendationBuilder builder = new RecommendationBuilder().setContext(getApplicationContext());
			Iterator<Profile> iterator = profiles.iterator();

			// at most three cards, one per profile
			for (int i = 0; i < 3 && iterator.hasNext(); ++i) {
				Profile profile = iterator.next();

				logger.debug("Recommendation - " + profile.getName());

				String appName = getApplicationContext().getString(R.string.app_name);

				String title = profile.getName();
				String description = (appName.equals(title))
						? appName
						: appName + " : " + title;

				// Card i gets weight 3 - i and only the first is featured: index 0 weighs 3, index
				// 1 weighs 2, index 2 weighs 1.
				Notification notification = builder.setInputId(profile.getUrl())
						.setFeatured(i == 0)
						.setWeight(3 - i)
						.setTitle(title)
						.setIcon(R.drawable.ic_live_tv_black_18dp)
						.setDescription(appName)
						.setContentIntent(createIntent(profile)).build();

				try {
					// A notify that throws for one card only prints its stack trace, and the loop
					// moves on to the next profile.
					notificationManager.notify(i, notification);
				} catch (final RuntimeException ex) {
					ex.printStackTrace();
				}
			}
		} catch (IOException e) {
			logger.error("Unable to update recommendation");
			e.printStackTrace();
		}
	}

	private PendingIntent createIntent(final Profile profile) {
		Intent intent = new Intent(this, MainActivity.class);
		intent.putExtra("profile-id", profile.getId());
		TaskStackBuilder builder = TaskStackBuilder.create(this);
		builder.addParentStack(MainActivity.class);
		builder.addNextIntent(intent);

		// A distinct action per profile makes these intents differ under Intent.filterEquals, so
		// FLAG_UPDATE_CURRENT with request code 0 yields a separate PendingIntent per profile
		// instead of rewriting one shared intent's extras.
		intent.setAction(Long.toString(profile.getId()));

		return builder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
	}

}
