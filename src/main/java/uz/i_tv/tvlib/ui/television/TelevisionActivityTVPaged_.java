/*
 * Subclass of TelevisionActivityTVPaged that wires it into AndroidAnnotations. In onCreate, the
 * private viewNotifier is made current, this activity registers on it, and the spinnerPosition and
 * channelPosition extras are read. super.onCreate then runs and the previous notifier is restored.
 * Setting activity_television_paged then notifies viewNotifier, and onViewChanged looks up the
 * pager and number view before calling setupContent. A new intent re-reads the extras, and the
 * nested builder starts this screen from a fragment.
 */
package uz.i_tv.tvlib.ui.television;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import uz.i_tv.tvlib.R;
import uz.i_tv.core_old.customview.CustomViewPager;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.OnViewChangedListener;

public final class TelevisionActivityTVPaged_ extends TelevisionActivityTVPaged implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> extraInstances = new HashMap<Class<?> , Object> ();

    private void injectExtras(Bundle savedInstanceState) {
        // registerOnViewChangedListener attaches to whichever notifier is current. onCreate has
        // already swapped in viewNotifier, so this listener lands there.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        readExtras();
    }

    private void readExtras() {
        Bundle extras_ = getIntent().getExtras();
        // A missing key leaves the field at its previous value, which is 0 on first creation.
        if (extras_!= null) {
            if (extras_.containsKey("spinnerPosition")) {
                this.spinnerPosition = extras_.getInt("spinnerPosition");
            }
            if (extras_.containsKey("channelPosition")) {
                this.channelPosition = extras_.getInt("channelPosition");
            }
        }
    }

    public static TelevisionActivityTVPaged_ .TelevisionActivityTVPagedBuilder intentBuilder(Fragment fragment) {
        return new TelevisionActivityTVPaged_ .TelevisionActivityTVPagedBuilder(fragment);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews provider) {
        viewPager = (CustomViewPager) provider.internalFindViewById(R.id.viewPager);
        channelNumberView = ((TextView) provider.internalFindViewById(R.id.channelNumberView));
        // setupContent runs only after both views are assigned, because it uses viewPager and,
        // through key handling, channelNumberView.
        setupContent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        injectExtras(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after the previous notifier is restored. It still reaches
        // onViewChanged because setContentView notifies viewNotifier directly, not the current
        // global notifier.
        setContentView(R.layout.activity_television_paged);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Keeps spinnerPosition and channelPosition in step with the newest intent.
        readExtras();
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

    public static class TelevisionActivityTVPagedBuilder
        extends ActivityIntentBuilder<TelevisionActivityTVPaged_ .TelevisionActivityTVPagedBuilder>
    {

        private Fragment fragment;

        public TelevisionActivityTVPagedBuilder(Fragment fragment) {
            // The context is the fragment's host activity, and the fragment is kept so
            // startForResult can route the result back to it.
            super(fragment.getActivity(), TelevisionActivityTVPaged_.class);
            this.fragment = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragment!= null) {
                // For this builder the fragment is set by the constructor, so a result goes back
                // to that fragment. The context branches cover a builder left without one.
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

        /**
         * withChannelPosition and withSpinnerPosition write the same keys that readExtras looks
         * for.
         */
        public TelevisionActivityTVPagedBuilder withChannelPosition(int channelPosition) {
            return super.extra("channelPosition", channelPosition);
        }

        public TelevisionActivityTVPagedBuilder withSpinnerPosition(int spinnerPosition) {
            return super.extra("spinnerPosition", spinnerPosition);
        }

    }

}
