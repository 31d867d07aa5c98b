/*
 * Extends MainMenuTVActivity with view injection, the main menu layout and an intent builder.
 * While the parent's onCreate runs, this instance's notifier is the current one, so view listeners
 * registered then attach to it. Afterward the previous notifier is restored and the layout is set.
 * Each setContentView overload calls through to super and then notifies, so listeners see the
 * views after they exist. IntentBuilder_ launches the activity through whichever fragment or
 * context it holds.
 */
package uz.itv.tvlib.ui.main;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import androidx.core.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.builder.PostActivityStarter;

import uz.itv.tvlib.R;

public final class MainMenuTVActivity_
    extends MainMenuTVActivity
    implements org.androidannotations.api.view.HasViews
{


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier is static and returns the notifier it displaced. Keeping that value lets
        // the restore below put it back, so this injector is current only during the parent's
        // onCreate.
        org.androidannotations.api.view.OnViewChangedNotifier previousViewInjector = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(viewInjector);
        // The hook runs before super.onCreate, so any injected values would already be set when
        // the parent code runs. Here it is empty.
        injectExtras_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousViewInjector);
        // The layout is set last, after the notifier is restored. The overridden setContentView
        // then fires this instance's listeners against the inflated views.
        setContentView(R.layout.activity_main_menu_tv);
    }


    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewInjector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewInjector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewInjector.notifyViewChanged(this);
    }

    /**
     * Entry point for launching from any Context, including an Activity, a Service or the
     * application context.
     */
    public static MainMenuTVActivity_.IntentBuilder_ intent(Context context) {
        return new MainMenuTVActivity_.IntentBuilder_(context);
    }

    /**
     * The platform Fragment variant takes its context from fragment.getActivity() and remembers
     * the fragment so results return to it.
     */
    public static MainMenuTVActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new MainMenuTVActivity_.IntentBuilder_(fragment);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so a wrong T shows up as a ClassCastException where the caller
        // assigns the result.
        return ((T) findViewById(id));
    }

    private void injectExtras_(Bundle savedInstanceState) {
    }

    /**
     * Each activity instance has its own notifier; it collects listeners while it is current and
     * is fired by every setContentView overload.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier viewInjector = new org.androidannotations.api.view.OnViewChangedNotifier();

    public static class IntentBuilder_
        extends org.androidannotations.api.builder.ActivityIntentBuilder
            <MainMenuTVActivity_.IntentBuilder_>
    {

        private Fragment fragment;
        private androidx.fragment.app.Fragment supportFragment;

        public IntentBuilder_(Context context) {
            super(context, MainMenuTVActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), MainMenuTVActivity_.class);
            this.fragment = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    // Options are passed only on API 16 and above; older releases use the overload
                    // that has no options bundle.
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
            // The returned starter wraps the same context, whatever path launched the activity.
            return new PostActivityStarter(context);
        }

    }

}
