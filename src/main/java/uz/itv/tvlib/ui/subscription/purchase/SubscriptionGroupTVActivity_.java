/*
 * Subclass started by its builder. onCreate sets this activity's view-change notifier as current
 * only while the parent's onCreate runs. The setContentView overloads report each content change
 * to it. No extras are read, so injectExtras_ is empty. The nested builder starts the screen from
 * a support fragment, a framework fragment or the context, in that order of preference.
 */
package uz.itv.tvlib.ui.subscription.purchase;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import androidx.core.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.builder.PostActivityStarter;

public final class SubscriptionGroupTVActivity_
    extends SubscriptionGroupTVActivity
    implements org.androidannotations.api.view.HasViews
{

    /**
     * Per-instance notifier. It gathers listeners during creation and fires them on content
     * changes.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier viewNotifier = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapped in just before the parent's onCreate and swapped back after it, so only
        // registrations made during creation bind here.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(viewNotifier);
        injectExtras_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Delegates the HasViews lookup to the ordinary Activity method.
        return findViewById(id);
    }

    private void injectExtras_(Bundle savedInstanceState) {
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Fires after the new layout is set, so listeners can find its views.
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        // Same notification for the params overload, so every way of setting content reaches the
        // listeners.
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewNotifier.notifyViewChanged(this);
    }

    /**
     * Builder entry from any Context. Its intent targets this subclass.
     */
    public static SubscriptionGroupTVActivity_.GroupSubscriptionIntentBuilder builder(Context context) {
        return new SubscriptionGroupTVActivity_.GroupSubscriptionIntentBuilder(context);
    }

    public static class GroupSubscriptionIntentBuilder
        extends org.androidannotations.api.builder.ActivityIntentBuilder<SubscriptionGroupTVActivity_.GroupSubscriptionIntentBuilder>
    {

        private Fragment fragment;
        private androidx.fragment.app.Fragment supportFragment;

        public GroupSubscriptionIntentBuilder(Context context) {
            super(context, SubscriptionGroupTVActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A support fragment wins, then a framework fragment, and only then the context.
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    // The options overload exists from API 16. Earlier devices start the activity
                    // without lastOptions.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        fragment.startActivityForResult(intent, requestCode, lastOptions);
                    } else {
                        fragment.startActivityForResult(intent, requestCode);
                    }
                } else {
                    if (context instanceof Activity) {
                        // An Activity context can receive the result, so the request code is
                        // forwarded.
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            // A non-Activity context gets no result, so requestCode is not used
                            // here.
                            context.startActivity(intent, lastOptions);
                        } else {
                            context.startActivity(intent);
                        }
                    }
                }
            }
            // Returns the context wrapper for calls chained after the start.
            return new PostActivityStarter(context);
        }

    }

}
