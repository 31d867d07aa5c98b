/*
 * Subclass of the version settings activity that ties the parent's lifecycle to an
 * AndroidAnnotations view notifier and exposes an intent builder for launching it. While the
 * parent onCreate runs, this instance's notifier is the active one, and every setContentView
 * overload tells it about new views after the parent has installed them. createIntentBuilder
 * targets this subclass, so a screen started through it gets the notifier wiring.
 */
package uz.i_tv.tvlib.ui.version;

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
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class VersionSettingsTvActivity_ extends VersionSettingsTvActivity
    implements HasViews
{

    private final OnViewChangedNotifier helper = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beanCache = new HashMap<Class<?>, Object>();

    private void restoreSavedState(Bundle savedInstanceState) {
    }

    public static VersionSettingsTvActivity_.VersionSettingsTvActivityBuilder createIntentBuilder(Context context) {
        return new VersionSettingsTvActivity_.VersionSettingsTvActivityBuilder(context);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was active before; it is restored after the
        // parent onCreate so this activity's helper stays installed only during that call.
        OnViewChangedNotifier previousInjectionHelper = OnViewChangedNotifier.replaceNotifier(helper);
        restoreSavedState(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousInjectionHelper);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        helper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        helper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        helper.notifyViewChanged(this);
    }

    public static class VersionSettingsTvActivityBuilder
        extends ActivityIntentBuilder<VersionSettingsTvActivity_.VersionSettingsTvActivityBuilder>
    {

        private Fragment fragment;

        public VersionSettingsTvActivityBuilder(Context context) {
            super(context, VersionSettingsTvActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A set fragment receives the result; otherwise an Activity context starts for a
            // result with any stored options, and any other context falls back to startActivity,
            // where the request code is ignored.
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
