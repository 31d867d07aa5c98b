/*
 * Subclass that the builder below actually starts. onCreate installs this activity's own
 * view-change notifier while the parent's onCreate runs. Each setContentView overload reports new
 * content to that notifier. The nested builder launches the screen from a fragment or a context.
 * This screen takes no extras, so injectExtras_ does nothing.
 */
package uz.itv.tvlib.ui.subscription.active;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import androidx.core.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.builder.PostActivityStarter;

public final class SubscriptionActiveTVActivity_
    extends SubscriptionActiveTVActivity
    implements org.androidannotations.api.view.HasViews
{

    /**
     * Gathers listeners registered during this activity's creation and is told each time the
     * content view changes.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier viewNotifier = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this notifier before super.onCreate makes anything that registers for view
        // changes during creation attach here. The returned previous notifier is restored right
        // after, so this one does not stay current once creation ends.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(viewNotifier);
        injectExtras_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Gives the view-binding library the ordinary Activity view lookup.
        return findViewById(id);
    }

    private void injectExtras_(Bundle savedInstanceState) {
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The notification comes after the content is set, so listeners find the new views already
        // in place.
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        // Same notification for the overload that also takes layout params, keeping all three
        // entry points consistent.
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewNotifier.notifyViewChanged(this);
    }

    /**
     * Entry point for starting this screen from any Context. The intent targets this subclass, not
     * the parent class.
     */
    public static SubscriptionActiveTVActivity_.ActiveSubscriptionIntentBuilder builder(Context context) {
        return new SubscriptionActiveTVActivity_.ActiveSubscriptionIntentBuilder(context);
    }

    public static class ActiveSubscriptionIntentBuilder
        extends org.androidannotations.api.builder.ActivityIntentBuilder<SubscriptionActiveTVActivity_.ActiveSubscriptionIntentBuilder>
    {

        private Fragment fragment;
        private androidx.fragment.app.Fragment supportFragment;

        public ActiveSubscriptionIntentBuilder(Context context) {
            super(context, SubscriptionActiveTVActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Launchers are tried in a fixed order: support fragment, then framework fragment,
            // then the context itself.
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        // Only API 16 and newer accept an options bundle, so older devices drop
                        // lastOptions.
                        fragment.startActivityForResult(intent, requestCode, lastOptions);
                    } else {
                        fragment.startActivityForResult(intent, requestCode);
                    }
                } else {
                    if (context instanceof Activity) {
                        // An Activity context can receive the result, so requestCode is passed
                        // along with the options.
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            // A non-Activity context cannot receive a result, so the activity is
                            // started plainly and requestCode goes unused.
                            context.startActivity(intent, lastOptions);
                        } else {
                            context.startActivity(intent);
                        }
                    }
                }
            }
            // Wraps the same context so the caller can keep chaining calls after the start.
            return new PostActivityStarter(context);
        }

    }

}
