/*
 * Binds the authorization activity's views and offers intent builders for it. During onCreate the
 * instance registers itself as a listener on its own notifier. When setContentView loads
 * activity_authorization, the notifier calls onViewChanged, which looks up viewPager and tabLayout
 * and runs setupTabs. Builders exist for a Context, a platform Fragment and a support Fragment;
 * startForResult launches through whichever one was given.
 */
package uz.itv.tvlib.ui.login;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.core.app.ActivityCompat;
import androidx.viewpager.widget.ViewPager;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@SuppressWarnings({"FieldCanBeLocal", "unused"})
public final class AuthorizationTVActivity_
    extends AuthorizationTVActivity
    implements HasViews, OnViewChangedListener
{
    private final OnViewChangedNotifier viewBinder = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousBinder = OnViewChangedNotifier.replaceNotifier(viewBinder);
        initFromBundle(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousBinder);
        // Setting the layout triggers onViewChanged, so the tabs are built here, after the
        // parent's onCreate has finished.
        setContentView(uz.itv.tvlib.R.layout.activity_authorization);
    }

    @SuppressWarnings("hiding")
    @Override
    public <T extends android.view.View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void initFromBundle(Bundle bundle) {
        // Registration goes to whichever notifier is current, so it must run between the two
        // replaceNotifier calls while this instance's notifier is installed.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewBinder.notifyViewChanged(this);
    }

    @Override
    public void setContentView(android.view.View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewBinder.notifyViewChanged(this);
    }

    @Override
    public void setContentView(android.view.View view) {
        super.setContentView(view);
        viewBinder.notifyViewChanged(this);
    }

    public static AuthorizationTVActivity_.IntentBuilder builder(Context context) {
        return new AuthorizationTVActivity_.IntentBuilder(context);
    }

    public static AuthorizationTVActivity_.IntentBuilder builder(Fragment fragment) {
        return new AuthorizationTVActivity_.IntentBuilder(fragment);
    }

    public static AuthorizationTVActivity_.IntentBuilder builder(androidx.fragment.app.Fragment supportFragment) {
        return new AuthorizationTVActivity_.IntentBuilder(supportFragment);
    }

    // Runs after every setContentView, and each later call rebuilds both fragments and the
    // adapter. Lookups search the whole window, so a layout without these ids leaves the fields
    // null and setupTabs throws on tabLayout.
    @Override
    public void onViewChanged(HasViews finder) {
        viewPager = ((ViewPager) finder.internalFindViewById(uz.itv.tvlib.R.id.viewPager));
        tabLayout = ((TabLayout) finder.internalFindViewById(uz.itv.tvlib.R.id.tabLayout));
        setupTabs();
    }

    public static class IntentBuilder
        extends ActivityIntentBuilder<AuthorizationTVActivity_.IntentBuilder>
    {

        private Fragment fragment;
        private androidx.fragment.app.Fragment supportFragment;

        public IntentBuilder(Context context) {
            super(context, AuthorizationTVActivity_.class);
        }

        /**
         * The fragment's activity becomes the context, and the fragment is kept so the result is
         * delivered to it.
         */
        public IntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), AuthorizationTVActivity_.class);
            this.fragment = fragment;
        }

        /**
         * Same for a support fragment, which startForResult checks first.
         */
        public IntentBuilder(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), AuthorizationTVActivity_.class);
            supportFragment = fragment;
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
