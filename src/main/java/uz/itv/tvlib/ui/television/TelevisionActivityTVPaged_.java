/*
 * Connects the paged TV activity to its intent and layout. onCreate makes this activity's notifier
 * current, registers the activity as its own view listener and reads the extras, then runs the
 * base onCreate and sets the layout. setContentView fires the notifier, and onViewChanged binds
 * viewPager and tvChannelNumber before calling setupPager. The order matters because setupPager
 * uses channelWrapper from the extras and needs viewPager bound. TelevisionActivityIntentBuilder
 * launches this subclass from a framework fragment with typed extras.
 */
package uz.itv.tvlib.ui.television;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import androidx.core.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import uz.itv.core.model.ChannelWrapper;
import uz.itv.tvlib.R;

public final class TelevisionActivityTVPaged_
        extends TelevisionActivityTVPaged
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // registerOnViewChangedListener in initInjections attaches to whichever notifier is
        // current, so viewHelper must be swapped in first and the old one restored after
        // super.onCreate.
        OnViewChangedNotifier previousViewHelper = OnViewChangedNotifier.replaceNotifier(viewHelper);
        initInjections(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousViewHelper);
        // Runs after super.onCreate, so the base fullscreen flags are already applied. This call
        // fires onViewChanged and so starts setupPager and the first channel selection.
        setContentView(R.layout.activity_television_paged);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T)findViewById(id));
    }

    private void initInjections(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(((OnViewChangedListener) this));
        readIntentExtras();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewHelper.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewHelper.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewHelper.notifyViewChanged(((HasViews) this));
    }

    public static TelevisionActivityIntentBuilder intentBuilder(Fragment fragment) {
        return new TelevisionActivityIntentBuilder(fragment);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        // Runs on every setContentView, so setting content again would build a new adapter and
        // select the channel again.
        viewPager = finder.internalFindViewById(R.id.viewPager);
        tvChannelNumber = ((TextView) finder.internalFindViewById(R.id.tvChannelNumber));
        setupPager();
    }

    private void readIntentExtras() {
        // A field changes only when its key is present. Missing keys keep the previous value: on
        // first read that is 0 for the ints and null for channelWrapper and headers.
        Bundle args_ = getIntent().getExtras();
        if (args_!= null) {
            if (args_.containsKey("channelWrapper")) {
                channelWrapper = ((ChannelWrapper) args_.getSerializable("channelWrapper"));
            }
            if (args_.containsKey("spinnerPosition")) {
                spinnerPosition = args_.getInt("spinnerPosition");
            }
            if (args_.containsKey("channelPosition")) {
                channelPosition = args_.getInt("channelPosition");
            }
            if (args_.containsKey("headers")) {
                headers = ((ArrayList) args_.getSerializable("headers"));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // A new intent refreshes the fields from its extras, but the pager is not rebuilt here.
        super.setIntent(newIntent);
        readIntentExtras();
    }

    public static class TelevisionActivityIntentBuilder
            extends ActivityIntentBuilder<TelevisionActivityIntentBuilder>
    {

        private Fragment fragment;
        private androidx.fragment.app.Fragment supportFragment;

        public TelevisionActivityIntentBuilder(Fragment fragment) {
            // The fragment's activity becomes the context. Keeping the fragment lets
            // startForResult deliver the result to that fragment.
            super(fragment.getActivity(), TelevisionActivityTVPaged_.class);
            this.fragment = fragment;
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

        /**
         * Each setter writes under the same key that readIntentExtras looks up, so the names must
         * match on both sides.
         */
        public TelevisionActivityIntentBuilder spinnerPosition(int spinnerPosition) {
            return super.extra("spinnerPosition", spinnerPosition);
        }

        public TelevisionActivityIntentBuilder channelPosition(int channelPosition) {
            return super.extra("channelPosition", channelPosition);
        }

        public TelevisionActivityIntentBuilder headers(ArrayList headers) {
            return super.extra("headers", headers);
        }

    }

}
