/*
 * Adds view binding, tab labels and launch helpers to the subscriptions screen through the
 * AndroidAnnotations view notifier. restoreState loads the three tab labels from resources before
 * the parent onCreate runs. The later setContentView fires onViewChanged, which binds the tab
 * layout and pager and calls initTabs. SubscriptionsIntentBuilder can be created from a context or
 * from a support fragment, and in the fragment case the result of startForResult returns to that
 * fragment.
 */
package uz.i_tv.player.mobile.activities;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import uz.i_tv.player.R;

public final class SubscriptionsActivity_ extends SubscriptionsActivity
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap makes the registerOnViewChangedListener call in restoreState attach to this
        // instance's notifier. The earlier static notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        restoreState(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_paged_subscription);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    private void restoreState(Bundle savedInstanceState) {
        Resources resources_ = this.getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The labels must exist before initTabs passes them to addFragment, which is why they are
        // read here rather than in onViewChanged.
        buyLabel = resources_.getString(R.string.buy_subscriptions);
        activeLabel = resources_.getString(R.string.subscription_active);
        historyLabel = resources_.getString(R.string.subscription_history);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    static public SubscriptionsActivity_.SubscriptionsIntentBuilder createIntentBuilder(Context context) {
        return new SubscriptionsActivity_.SubscriptionsIntentBuilder(context);
    }

    static public SubscriptionsActivity_.SubscriptionsIntentBuilder createIntentBuilder(Fragment fragment) {
        return new SubscriptionsActivity_.SubscriptionsIntentBuilder(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        tabLayout = hasViews.internalFindViewById(R.id.tabLayout);
        viewPager = hasViews.internalFindViewById(R.id.viewPager);
        // Called only after tabLayout and viewPager are assigned, since initTabs links and fills
        // both.
        initTabs();
    }

    static public class SubscriptionsIntentBuilder
            extends ActivityIntentBuilder<SubscriptionsActivity_.SubscriptionsIntentBuilder> {

        private Fragment supportFragment;
        private android.app.Fragment fragment;

        public SubscriptionsIntentBuilder(Context context) {
            super(context, SubscriptionsActivity_.class);
        }

        public SubscriptionsIntentBuilder(Fragment fragment) {
            // The fragment's activity is used as the launching context, and getActivity is called
            // at construction, so the fragment must already be attached.
            super(fragment.getActivity(), SubscriptionsActivity_.class);
            this.supportFragment = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        fragment.startActivityForResult(intent, requestCode, lastOptions);
                    } else {
                        fragment.startActivityForResult(intent, requestCode);
                    }
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            context.startActivity(intent, lastOptions);
                        } else {
                            context.startActivity(intent);
                        }
                    }
                }
            }
            return new PostActivityStarter(context);
        }
    }

}
