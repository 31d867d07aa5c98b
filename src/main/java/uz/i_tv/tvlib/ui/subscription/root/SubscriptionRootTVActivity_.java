/*
 * Subclass of SubscriptionRootTVActivity that plugs it into the AndroidAnnotations
 * view-notification and intent-builder machinery. During onCreate a private notifier is made the
 * current one, then the previous notifier is restored. Each setContentView overload notifies that
 * private notifier after the view is set. Callers build the launch intent through intentBuilder.
 */
package uz.i_tv.tvlib.ui.subscription.root;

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

public final class SubscriptionRootTVActivity_
    extends SubscriptionRootTVActivity
    implements HasViews
{

    /**
     * Per-instance notifier. It is current only while super.onCreate runs, so view lookups
     * registered during that window attach here rather than to another screen.
     */
    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> extraInstances = new HashMap<Class<?> , Object> ();

    public static SubscriptionRootTVActivity_ .SubscriptionRootTVActivityBuilder intentBuilder(Context context) {
        return new SubscriptionRootTVActivity_ .SubscriptionRootTVActivityBuilder(context);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns whichever notifier was current before. It is put back at the end
        // so nested or later screens are not affected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        injectExtras(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Any listener registered on viewNotifier sees the views only after the layout is
        // attached.
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewNotifier.notifyViewChanged(this);
    }

    /**
     * This activity reads no extras, so there is nothing to inject.
     */
    private void injectExtras(Bundle savedInstanceState) {
    }

    /**
     * Intent builder aimed at SubscriptionRootTVActivity_. It inherits extra and option handling
     * from ActivityIntentBuilder.
     */
    public static class SubscriptionRootTVActivityBuilder
        extends ActivityIntentBuilder<SubscriptionRootTVActivity_ .SubscriptionRootTVActivityBuilder>
    {

        private Fragment fragment;

        public SubscriptionRootTVActivityBuilder(Context context) {
            super(context, SubscriptionRootTVActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // With a fragment, the result is delivered to that fragment. With an Activity context,
            // ActivityCompat also passes lastOptions. Any other context starts the screen with no
            // request code, so no result comes back.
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
