/*
 * Subclass that its builder launches. While the parent's onCreate runs, this activity's
 * view-change notifier is the current one. Each setContentView overload tells that notifier about
 * the new content. A nested intent builder starts the screen and picks the launcher from whatever
 * fragment or context it holds. No extras are injected for this screen.
 */
package uz.itv.tvlib.ui.subscription.history;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import androidx.core.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.builder.PostActivityStarter;

public final class SubscriptionHistoryTVActivity_
        extends SubscriptionHistoryTVActivity
        implements org.androidannotations.api.view.HasViews {

    /**
     * One notifier per activity instance. It collects view-change listeners and fires them when
     * content changes.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier viewNotifier = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is made current only around super.onCreate, so listeners registered during
        // creation bind to this activity. Restoring the previous one afterwards avoids leaking
        // this notifier into later creations.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(viewNotifier);
        injectExtras_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Satisfies the HasViews lookup by delegating to Activity.findViewById.
        return findViewById(id);
    }

    private void injectExtras_(Bundle savedInstanceState) { }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Fires after the layout is inflated and attached, so listeners can resolve views by id.
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        // The layout-params overload reports the change the same way, so no path skips the
        // listeners.
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewNotifier.notifyViewChanged(this);
    }

    /**
     * Starts from any Context. The builder's intent names this subclass as the component.
     */
    public static SubscriptionHistoryTVActivity_.HistorySubscriptionIntentBuilder builder(Context context) {
        return new SubscriptionHistoryTVActivity_.HistorySubscriptionIntentBuilder(context);
    }

    public static class HistorySubscriptionIntentBuilder
            extends org.androidannotations.api.builder.ActivityIntentBuilder<SubscriptionHistoryTVActivity_.HistorySubscriptionIntentBuilder> {

        private Fragment fragment;
        private androidx.fragment.app.Fragment supportFragment;

        public HistorySubscriptionIntentBuilder(Context context) {
            super(context, SubscriptionHistoryTVActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A support fragment is preferred, then a framework fragment, then the context.
            if (supportFragment != null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment != null) {
                    // API 16 added the options overload. Below that, lastOptions is not passed.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        fragment.startActivityForResult(intent, requestCode, lastOptions);
                    } else {
                        fragment.startActivityForResult(intent, requestCode);
                    }
                } else {
                    if (context instanceof Activity) {
                        // ActivityCompat handles the options bundle on every API level for an
                        // Activity caller.
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            // A plain context gets no result back, so only the intent and options
                            // are used and requestCode is ignored.
                            context.startActivity(intent, lastOptions);
                        } else {
                            context.startActivity(intent);
                        }
                    }
                }
            }
            // Hands back the context so the caller can chain further calls after the activity
            // starts.
            return new PostActivityStarter(context);
        }

    }

}
