/*
 * Binds MusicPlayerActivity to its layout, views and album extra through the AndroidAnnotations
 * view-notifier runtime. onCreate reads the "album" extra before the base onCreate runs, then sets
 * the layout. Every setContentView overload then notifies this activity, and onViewChanged looks
 * up the root layout and poster view and refreshes the favorite state. Callers start the screen
 * through the intentFor builders, which target this subclass because the wiring lives here. A new
 * intent passed to setIntent re-reads the album extra.
 */
package uz.i_tv.player.mobile.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import uz.i_tv.player.R;
import uz.i_tv.core_old.model.Album;

public final class MusicPlayerActivity_
    extends MusicPlayerActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier; it reaches only this activity, and it fires each time content is set.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installing this notifier as the current static one makes the registration inside init_
        // attach to it; the previous notifier is restored once the base onCreate is done, so other
        // screens are unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before the base onCreate so the album is set before any base code can read it.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout here fires onViewChanged, so the views are bound by the end of
        // onCreate, before onResume uses them.
        setContentView(R.layout.activity_music_player);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static MusicPlayerActivity_.MusicPlayerIntentBuilder intentFor(Context context) {
        return new MusicPlayerActivity_.MusicPlayerIntentBuilder(context);
    }

    public static MusicPlayerActivity_.MusicPlayerIntentBuilder intentFor(Fragment supportFragment) {
        return new MusicPlayerActivity_.MusicPlayerIntentBuilder(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each cast throws if the layout holds a different view type under that id; a missing id
        // leaves the field null.
        rootLayout = ((RelativeLayout) hasViews.internalFindViewById(R.id.root));
        posterView = ((ImageView) hasViews.internalFindViewById(R.id.ivPoster));
        // Runs only after both view fields are assigned.
        refreshFavorite();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        // With no extras, or no "album" key, the album keeps its previous value.
        if (extras_!= null) {
            if (extras_.containsKey("album")) {
                album = ((Album) extras_.getSerializable("album"));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-reading the extras keeps the album in step with the newest intent.
        super.setIntent(newIntent);
        injectExtras_();
    }

    /**
     * Builds the launch intent for this subclass; startForResult tries a support fragment first,
     * then a platform fragment, then an Activity context via ActivityCompat, and finally a plain
     * startActivity that cannot deliver a result.
     */
    public static class MusicPlayerIntentBuilder
        extends ActivityIntentBuilder<MusicPlayerActivity_.MusicPlayerIntentBuilder>
    {

        private android.app.Fragment appFragment;
        private androidx.fragment.app.Fragment supportFragment;

        public MusicPlayerIntentBuilder(Context context) {
            super(context, MusicPlayerActivity_.class);
        }

        public MusicPlayerIntentBuilder(Fragment fragment) {
            // The fragment's activity serves as the context, and the fragment is kept so the
            // result is delivered to the fragment.
            super(fragment.getActivity(), MusicPlayerActivity_.class);
            supportFragment = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (appFragment!= null) {
                    // Launch options are passed only on API 16 and above, the level where the
                    // options overloads exist.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        appFragment.startActivityForResult(intent, requestCode, lastOptions);
                    } else {
                        appFragment.startActivityForResult(intent, requestCode);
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
            // Returned so callers can chain follow-up actions on the same context.
            return new PostActivityStarter(context);
        }

    }

}
