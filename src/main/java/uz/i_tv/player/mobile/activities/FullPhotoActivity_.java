/*
 * Subclass of FullPhotoActivity that copies the "snapshots" string and "position" int from the
 * launching intent into photosJson and startPosition. Once the full_photo_activity layout is set,
 * it binds the pager, stateful layout and retry button and then calls setupView. During
 * super.onCreate the static AndroidAnnotations notifier is swapped for this instance's own, and
 * every setContentView overload fires it, which runs onViewChanged. IntentBuilder writes the same
 * two extra keys and launches the screen from a support Fragment.
 */
package uz.i_tv.player.mobile.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import cz.kinst.jakub.view.SimpleStatefulLayout;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import uz.i_tv.player.R;
import uz.i_tv.core_old.customview.CustomViewPager;

public final class FullPhotoActivity_
    extends FullPhotoActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Holds the listener registered in setUpInjection; calling notifyViewChanged on it is what
     * runs onViewChanged after each setContentView.
     */
    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier makes viewNotifier the current static notifier, so registrations made in
        // setUpInjection and super.onCreate attach to this instance; the previous notifier is
        // restored right after.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        // Extras are read before super.onCreate, so the parent's onCreate already sees photosJson
        // and startPosition.
        setUpInjection(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set last, so view binding and setupView happen only after the parent's
        // onCreate has finished.
        setContentView(R.layout.full_photo_activity);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Lets onViewChanged look views up through HasViews; yields null when the id is not in the
        // current layout.
        return findViewById(id);
    }

    private void setUpInjection(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Runs on every creation, including recreation after a configuration change, because the
        // values come from getIntent rather than from savedInstanceState.
        updateState();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Rebinding after every layout change keeps the view fields pointing at the views of the
        // latest layout.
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

    public static FullPhotoActivity_.IntentBuilder intentBuilder(Fragment fragment) {
        return new FullPhotoActivity_.IntentBuilder(fragment);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        // The casts assume these ids name views of these types; a mismatch throws
        // ClassCastException at bind time.
        photoPager = ((CustomViewPager) finder.internalFindViewById(R.id.pager));
        statefulLayout = ((SimpleStatefulLayout) finder.internalFindViewById(R.id.statefulView));
        retryButton = ((Button) finder.internalFindViewById(R.id.stateRetryButton));
        setupView();
    }

    private void updateState() {
        // A key that is absent leaves its field unchanged. For example, an intent with only
        // "snapshots" keeps startPosition at its current value.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("snapshots")) {
                photosJson = extras_.getString("snapshots");
            }
            if (extras_.containsKey("position")) {
                startPosition = extras_.getInt("position");
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads the extras so a replacement intent updates both fields; the views are not
        // rebound and setupView is not called again.
        updateState();
    }

    public static class IntentBuilder
        extends ActivityIntentBuilder<FullPhotoActivity_.IntentBuilder>
    {

        /**
         * Set by the constructor, so startForResult routes the launch, and therefore the result,
         * through this fragment.
         */
        private Fragment supportFragment;
        private android.app.Fragment fragment;

        public IntentBuilder(Fragment fragment) {
            // Uses the fragment's host activity as the context, so the fragment must be attached
            // when the builder is created.
            super(fragment.getActivity(), FullPhotoActivity_.class);
            supportFragment = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Chooses a launcher in this order: support fragment, framework fragment, Activity
            // context, any other context. Only the last case starts without requestCode, so no
            // result comes back there. The options bundle is passed only on API 16 (JELLY_BEAN)
            // and above.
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
            // Wraps the same context for any follow-up calls after the launch.
            return new PostActivityStarter(context);
        }

        /**
         * The key must match the "snapshots" key read in updateState.
         */
        public FullPhotoActivity_.IntentBuilder setSnapshots(String snapshots) {
            return super.extra("snapshots", snapshots);
        }

        /**
         * The key must match the "position" key read in updateState.
         */
        public FullPhotoActivity_.IntentBuilder setPosition(int position) {
            return super.extra("position", position);
        }

    }

}
