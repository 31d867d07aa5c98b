/*
 * Handles each incoming intent on the IntentService worker thread by checking the
 * "pref_recommendations" default preference. When it is on, updateRecommendations is called; when
 * it is off, every notification this app has shown is cancelled. The NotificationManager is
 * fetched once in onCreate, which runs before any intent is handled.
 */
package uz.i_tv.tvlib.recommendations;

import android.app.IntentService;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

public class UpdateRecommendationsService extends IntentService {
    private NotificationManager notificationManager;

    public UpdateRecommendationsService() {
        super("RecommendationService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (notificationManager == null) {
            notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        // A missing preference counts as enabled, so recommendations run until the user turns them
        // off.
        if (sp.getBoolean("pref_recommendations", true)) {
            updateRecommendations();
        } else {
            Log.d("RecommendationService", "Recommendations disabled");
            notificationManager.cancelAll();
        }
    }

    void updateRecommendations() {

    }
}
