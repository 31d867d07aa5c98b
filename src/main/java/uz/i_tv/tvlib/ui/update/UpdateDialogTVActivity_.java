/*
 * Subclass that ties the update activity's lifecycle to an AndroidAnnotations view notifier and
 * offers an intent builder for launching it. While the parent onCreate runs, this instance's
 * notifier is the active one, and each setContentView overload reports the new views to it once
 * the parent has set them. createIntentBuilder targets this subclass, so a screen started through
 * it has that wiring.
 */
package uz.i_tv.tvlib.ui.update;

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

public final class UpdateDialogTVActivity_ extends UpdateDialogTVActivity
    implements HasViews
{

    private final OnViewChangedNotifier helper = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beanCache = new HashMap<Class<?>, Object>();

    private void restoreSavedState(Bundle savedInstanceState) {
    }

    public static UpdateDialogTVActivity_.UpdateDialogTVActivityBuilder createIntentBuilder(Context context) {
        return new UpdateDialogTVActivity_.UpdateDialogTVActivityBuilder(context);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This activity's notifier is active only for the parent onCreate, so views set up there
        // report to it; replaceNotifier returns the one it displaced, which is put back right
        // after so the shared state is left as it was.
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

    public static class UpdateDialogTVActivityBuilder
        extends ActivityIntentBuilder<UpdateDialogTVActivity_.UpdateDialogTVActivityBuilder>
    {

        private Fragment fragment;

        public UpdateDialogTVActivityBuilder(Context context) {
            super(context, UpdateDialogTVActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Starts through the fragment when one is set, else for a result from an Activity
            // context; a non-Activity context can only start it plainly, so the request code and
            // options are dropped and no result comes back.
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
