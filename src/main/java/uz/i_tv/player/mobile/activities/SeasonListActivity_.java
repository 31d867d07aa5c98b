/*
 * Adds view binding and intent-extra reading to the season list screen, driven by the
 * AndroidAnnotations view notifier. onCreate installs this instance's OnViewChangedNotifier while
 * restoreState and the parent onCreate run, so the listener registration lands here. restoreState
 * reads the extras before any view exists. The later setContentView fires notifyViewChanged, which
 * calls onViewChanged to find the tab layout, pager and progress bar and then start the presenter.
 * SeasonListIntentBuilder is the caller's side: it puts the module id under the same key that
 * readIntentExtras reads.
 */
package uz.i_tv.player.mobile.activities;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import androidx.core.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import uz.i_tv.player.R;

public final class SeasonListActivity_ extends SeasonListActivity
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is swapped only while restoreState and super.onCreate run. The
        // previous one is put back afterwards so an enclosing screen's notifier is not left
        // replaced.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        restoreState(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set last, and setting it triggers onViewChanged, so the parent's onCreate
        // body runs while the view fields are still null.
        setContentView(R.layout.activity_season_list);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked and the caller's target type decides T, so a view id bound to the
        // wrong field type fails with ClassCastException at the assignment in onViewChanged.
        return ((T) findViewById(id));
    }

    private void restoreState(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        readIntentExtras();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    static public SeasonListActivity_.SeasonListIntentBuilder createIntentBuilder(Context context) {
        return new SeasonListActivity_.SeasonListIntentBuilder(context);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        tabLayout = hasViews.internalFindViewById(R.id.tabLayout);
        viewPager = hasViews.internalFindViewById(R.id.viewPager);
        progressBar = hasViews.internalFindViewById(R.id.progressBar);
        // Called after all three lookups and after readIntentExtras has already run, so
        // setupPresenter sees both the views and title, serieId and seasonId.
        setupPresenter();
    }

    /**
     * Each key is read only if present: an absent key keeps the field's earlier value, and a
     * missing extras bundle leaves all three untouched. The key "moduleId" fills serieId and
     * "contentId" fills seasonId.
     */
    private void readIntentExtras() {
        Bundle extras = this.getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("movieTitle")) {
                title = extras.getString("movieTitle");
            }
            if (extras.containsKey("moduleId")) {
                serieId = extras.getInt("moduleId");
            }
            if (extras.containsKey("contentId")) {
                seasonId = extras.getInt("contentId");
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-reading after the new intent is stored updates the three fields, but it does not
        // rebind views or rerun setupPresenter.
        super.setIntent(newIntent);
        readIntentExtras();
    }

    static public class SeasonListIntentBuilder
            extends ActivityIntentBuilder<SeasonListActivity_.SeasonListIntentBuilder> {

        private Fragment fragment;
        private androidx.fragment.app.Fragment supportFragment;

        public SeasonListIntentBuilder(Context context) {
            super(context, SeasonListActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (supportFragment != null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        fragment.startActivityForResult(intent, requestCode, lastOptions);
                    } else {
                        fragment.startActivityForResult(intent, requestCode);
                    }
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            context.startActivity(intent, lastOptions);
                        } else {
                            context.startActivity(intent);
                        }
                    }
                }
            }
            return new PostActivityStarter(context);
        }

        public SeasonListActivity_.SeasonListIntentBuilder setModuleId(int moduleId) {
            // Stored under "moduleId", which readIntentExtras copies into serieId when the screen
            // starts.
            return super.extra("moduleId", moduleId);
        }

    }

}
