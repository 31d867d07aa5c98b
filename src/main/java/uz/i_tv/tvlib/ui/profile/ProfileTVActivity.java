/*
 * Shows the signed-in user's profile on a TV screen. onCreate sets a dark window background and
 * starts a ProfilePresenter, backed by a ProfileLoader, with this activity as its ProfileView. The
 * presenter's results come back through the callbacks here. showProfile builds a profile dialog
 * and passes it, with the content root id, to g_2.y2 only while the activity is resumed; otherwise
 * it parks the profile in pendingProfile, which onResume replays. openAuthorization closes this
 * screen and opens the authorization activity.
 */
package uz.i_tv.tvlib.ui.profile;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import androidx.leanback.app.g_2;

import uz.i_tv.core_old.model.Profile;
import uz.i_tv.core_old.player.BaseActivityTV;
import uz.i_tv.tvlib.ui.login.AuthorizationTVActivity_;

import profile.ProfileLoader;
import profile.ProfilePresenter;
import profile.ProfileView;

public class ProfileTVActivity extends BaseActivityTV implements ProfileView {
    /**
     * True between onResume and onPause. showProfile checks it, so a profile that arrives while
     * paused is kept and shown on the next onResume.
     */
    private boolean resumed;

    /**
     * Last profile received while paused. A later arrival replaces an earlier one, so only the
     * newest is shown on resume.
     */
    private Profile pendingProfile;

    @Override
    public void onLoadStarted() {

    }

    @Override
    public void onLoadFinished() {

    }

    @Override
    public void onLoadFailed() {

    }

    @Override
    public void openAuthorization() {
        // finish only schedules this activity to close, so the start call below still runs from
        // this context.
        finish();
        AuthorizationTVActivity_.createIntentBuilder(this).start();
    }

    @Override
    public void showProfile(Profile profile) {
        // Only attach the profile screen while the activity is in the foreground
        if (resumed)
            g_2.y2(this, DialogFactory
                    .createProfileDialog()
                    .setProfile(profile)
                    .build(),
                    android.R.id.content);
        else
            pendingProfile = profile;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#21272A")));

        // Nothing keeps the presenter in a field, so it is not reachable from this class after
        // load is called.
        new ProfilePresenter(ProfileTVActivity.this,
                new ProfileLoader(ProfileTVActivity.this)).load();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cleared after the parent's onPause, so any showProfile call from here on is deferred
        // into pendingProfile.
        resumed = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        if (pendingProfile != null) {
            // The field is cleared before showProfile runs, so the same profile is not shown again
            // on a later resume.
            Profile profile = pendingProfile;
            pendingProfile = null;
            showProfile(profile);
        }
    }
}
