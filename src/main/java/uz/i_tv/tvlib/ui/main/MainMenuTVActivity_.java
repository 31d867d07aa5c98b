/*
 * Extends MainMenuTVActivity with AndroidAnnotations view-change wiring and a typed intent
 * builder. onCreate installs this instance's notifier, lets injectExtras register the activity as
 * a listener, runs the parent's onCreate, restores the previous notifier and then sets the
 * main_menu layout. Each setContentView overload notifies after the view is set, which calls
 * onViewChanged and so starts the recommendations service.
 */
package uz.i_tv.tvlib.ui.main;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;

import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

import uz.i_tv.tvlib.R;

public final class MainMenuTVActivity_ extends MainMenuTVActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> components = new HashMap<>();

    /**
     * The extras argument is not read. This only registers the activity with OnViewChangedNotifier, and
     * it does so before super.onCreate runs.
     */
    private void injectExtras(Bundle extras) {
        // The static register call attaches to whichever notifier replaceNotifier last installed,
        // which is this instance's own because onCreate swaps it in first.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public static MainMenuTVActivity_.IntentBuilder intentBuilder(Context context) {
        return new MainMenuTVActivity_.IntentBuilder(context);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    /**
     * Runs on every notifyViewChanged, so each setContentView call starts the recommendations
     * service again, including the main_menu one at the end of onCreate.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        startRecommendationsService();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap must come before injectExtras, or the registration would land on the previously
        // installed notifier; restoring it after super.onCreate leaves the outer notifier in
        // place.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        injectExtras(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.main_menu);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        notifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams lp) {
        super.setContentView(view, lp);
        notifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        notifier.notifyViewChanged(this);
    }

    public static class IntentBuilder
        extends ActivityIntentBuilder<MainMenuTVActivity_.IntentBuilder>
    {

        private Fragment fragment;

        public IntentBuilder(Context context) {
            super(context, MainMenuTVActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // With no fragment, an Activity context gets the request code and lastOptions through
            // ActivityCompat; any other context falls back to startActivity, which drops the
            // request code, so no result comes back.
            if (fragment!= null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
