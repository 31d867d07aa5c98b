/*
 * Binds the authorization screen's layout to the fields of AuthorizationTVActivity and offers an
 * intent builder for starting it. onCreate installs its own notifier, registers itself as that
 * notifier's listener, runs the base onCreate and restores the previous notifier before setting
 * the authorization_tv layout. Each setContentView overload then fires the notifier, so
 * onViewChanged looks up the view pager and tab strip and calls setupViews. The pager is therefore
 * built only after a layout is set.
 */
package uz.i_tv.tvlib.ui.login;

import org.androidannotations.api.view.HasViews;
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

import org.androidannotations.api.builder.PostActivityStarter;

import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AuthorizationTVActivity_ extends AuthorizationTVActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> components = new HashMap<Class<?> , Object> ();

    private void injectExtras(Bundle bundle) {
        // The bundle is unused; the only effect is registering this activity with whichever
        // notifier is current, which onCreate has just made the injector.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public static AuthorizationTVActivity_ .IntentBuilder createIntentBuilder(Context context) {
        return new AuthorizationTVActivity_ .IntentBuilder(context);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        viewPager = hasViews.internalFindViewById(R.id.viewPager);
        tabLayout = hasViews.internalFindViewById(R.id.tabLayout);
        setupViews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(injector);
        injectExtras(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restoring the previous notifier before setContentView keeps later registrations off this
        // activity's injector, while the listener added above stays attached to it.
        OnViewChangedNotifier.replaceNotifier(previousInjector);
        setContentView(R.layout.authorization_tv);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        injector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injector.notifyViewChanged(this);
    }

    public static class IntentBuilder
        extends org.androidannotations.api.builder.ActivityIntentBuilder<AuthorizationTVActivity_. IntentBuilder>
    {

        private Fragment fragment;

        public IntentBuilder(Context context) {
            super(context, AuthorizationTVActivity_ .class);
        }

        // a, b and c are the base builder's context, intent and options
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A fragment receives the result itself; otherwise an Activity context starts for
            // result with the last options, and any other context falls back to a plain start, so
            // no result comes back in that case.
            if (fragment!= null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    Activity activity = ((Activity) context);
                    ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
