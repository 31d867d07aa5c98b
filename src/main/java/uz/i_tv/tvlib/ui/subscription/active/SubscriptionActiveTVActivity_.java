/*
 * Subclass of SubscriptionActiveTVActivity that hooks it into the AndroidAnnotations view-change
 * notifications and adds an intent builder for starting it. onCreate makes stateSaver the current
 * notifier while injectExtras and the parent onCreate run, then restores the previous one. Each
 * setContentView overload notifies stateSaver after calling the parent, with this activity as the
 * HasViews source. SubscriptionActiveIntentBuilder targets SubscriptionActiveTVActivity_ and
 * decides in startForResult whether a fragment, an activity or a plain context launches it.
 */
package uz.i_tv.tvlib.ui.subscription.active;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SubscriptionActiveTVActivity_
    extends SubscriptionActiveTVActivity
    implements HasViews
{

    /**
     * Collects listeners registered while it was the current notifier during onCreate, and calls
     * them after every setContentView.
     */
    private final OnViewChangedNotifier stateSaver = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> components = new HashMap<>();

    public static SubscriptionActiveIntentBuilder intentBuilder(Context context) {
        return new SubscriptionActiveIntentBuilder(context);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Searches the whole activity window, so results depend on a content view having been set.
        return findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier hands back the displaced notifier, which is restored right after the
        // parent onCreate so notifications registered later go elsewhere.
        OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(stateSaver);
        injectExtras(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previous);

    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        stateSaver.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        stateSaver.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        stateSaver.notifyViewChanged(this);
    }

    private void injectExtras(Bundle savedInstanceState) {

    }

    public static class SubscriptionActiveIntentBuilder
        extends ActivityIntentBuilder<SubscriptionActiveIntentBuilder>
    {

        private Fragment fragment;

        public SubscriptionActiveIntentBuilder(Context context) {
            super(context, SubscriptionActiveTVActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragment!= null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    Activity activity = ((Activity) context);
                    androidx.core.app.ActivityCompat.startActivityForResult(activity, intent, requestCode, options);
                } else {
                    // requestCode is not used here, so no result comes back to the caller.
                    context.startActivity(intent);
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
