/*
 * Extends the seasons activity with AndroidAnnotations view injection and an intent builder for
 * launching it. onCreate installs this activity's OnViewChangedNotifier while the superclass runs,
 * restores the previous notifier, and then sets R.layout.activity_online_seasons. Each
 * setContentView overload notifies listeners after content is in place, so they can resolve views
 * through internalFindViewById. OnlineSeasonsTVActivityBuilder targets this subclass, so launches
 * start it rather than the plain activity.
 */
package uz.i_tv.tvlib.ui.online_cinema.seasons;

import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.builder.PostActivityStarter;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

import uz.i_tv.tvlib.R;

public final class OnlineSeasonsTVActivity_ extends OnlineSeasonsTVActivity implements HasViews {

    private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> components = new HashMap();

    public OnlineSeasonsTVActivity_() {
    }

    /**
     * Entry point for starting this screen. The returned builder's intent already names this
     * subclass as its component.
     */
    public static OnlineSeasonsTVActivity_.OnlineSeasonsTVActivityBuilder intentBuilder(Context context) {
        return new OnlineSeasonsTVActivity_.OnlineSeasonsTVActivityBuilder(context);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installing this activity's notifier before super.onCreate makes anything injectable
        // created there register here. Restoring the previous notifier afterwards keeps later
        // objects from attaching to this activity.
        OnViewChangedNotifier previousViewInjector = OnViewChangedNotifier.replaceNotifier(this.viewInjector);
        this.injectSavedState(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousViewInjector);
        // This runs after the notifier is restored, but the overridden setContentView still calls
        // notifyViewChanged on this activity's own injector.
        this.setContentView(R.layout.activity_online_seasons);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying only after the content is set matters because listeners look views up through
        // internalFindViewById.
        this.viewInjector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.viewInjector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.viewInjector.notifyViewChanged(this);
    }

    private void injectSavedState(Bundle savedInstanceState) {
    }

    public static class OnlineSeasonsTVActivityBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<OnlineSeasonsTVActivity_.OnlineSeasonsTVActivityBuilder> {

        private Fragment fragment_;

        public OnlineSeasonsTVActivityBuilder(Context context) {
            super(context, OnlineSeasonsTVActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A set fragment_ launches for a result itself. Otherwise an Activity context goes
            // through ActivityCompat with lastOptions, and any other context falls back to
            // startActivity, so no result code comes back.
            if (this.fragment_ != null) {
                this.fragment_.startActivityForResult(this.intent, requestCode);
            } else if (this.context instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity) this.context, this.intent, requestCode, this.lastOptions);
            } else {
                this.context.startActivity(this.intent);
            }

            return new PostActivityStarter(this.context);
        }
    }
}
