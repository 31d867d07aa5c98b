/*
 * Runs as a background worker that handles one intent at a time off the main thread. For each
 * intent it reads the pref_recommendations flag from the default shared preferences. When the flag
 * is off, it clears every notification the app has posted. Otherwise it hands off to
 * refreshRecommendations.
 */
package uz.itv.tvlib.recommendations;

import android.app.IntentService;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

public class UpdateRecommendationsService extends IntentService {
    /**
     * Set once in onCreate, which runs before any intent is handled, so onHandleIntent can use it
     * without a null check.
     */
    private NotificationManager notificationManager;

    public UpdateRecommendationsService() {
        // IntentService uses this name for its worker thread.
        super("RecommendationService");
    }

    @Override
    public void onCreate() {
        super.onCreate();

        if (notificationManager == null)
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // A missing key counts as enabled, so recommendations stay on until the setting is
        // explicitly turned off.
        if (!prefs.getBoolean("pref_recommendations", true)) {
            Log.d("RecommendationService", "Recommendations disabled");
            // cancelAll removes all of this app's notifications, not only recommendation ones.
            notificationManager.cancelAll();
            return;
        }

        refreshRecommendations();
    }

    void refreshRecommendations() {
    }
}
