/*
 * Adds intent wiring and a layout to the details activity. onCreate copies the "module" and
 * "movieId" extras into the parent's fields, runs the parent's onCreate with this instance's view
 * notifier installed, and then sets activity_movie_details_tv. Each setContentView overload
 * notifies the notifier after the view is set, and setIntent reads the extras again. The static
 * builder returns an IntentBuilder that targets this class and chooses in startForResult how to
 * launch it.
 */
package uz.itv.tvlib.ui.details;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import androidx.core.app.ActivityCompat;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

import uz.i_tv.core_old.model.Module;

@SuppressWarnings({"FieldCanBeLocal", "unused"})
public final class MovieDetailsTVActivity_
    extends MovieDetailsTVActivity
    implements HasViews
{
    // Per-instance notifier that is swapped in during onCreate and told of every content view
    // change.
    private final OnViewChangedNotifier viewBinder = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this instance's notifier the current one, so registrations made during the
        // parent's onCreate attach to it; the previous notifier is put back right after.
        OnViewChangedNotifier previousBinder = OnViewChangedNotifier.replaceNotifier(viewBinder);
        // Extras must be injected before super.onCreate, because the parent builds its fragment
        // from movieId and module there.
        initFromBundle(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousBinder);
        // The layout holding details_fragment is set after the parent's commit; commit runs the
        // transaction asynchronously, so the container exists by the time the fragment is added.
        setContentView(uz.itv.tvlib.R.layout.activity_movie_details_tv);
    }

    @SuppressWarnings("hiding")
    @Override
    public <T extends android.view.View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    // The saved bundle is ignored; values always come from the current intent.
    private void initFromBundle(Bundle bundle) {
        injectExtras();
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

    public static MovieDetailsTVActivity_.IntentBuilder builder(Context context) {
        return new MovieDetailsTVActivity_.IntentBuilder(context);
    }

    // Only keys that are present are copied, so a missing extra leaves its field at the default
    // (null module, movieId 0), and an intent with no extras changes nothing. "module" must have
    // been stored as a Serializable.
    private void injectExtras() {
        Intent intent_ = getIntent();
        Bundle extras_ = intent_.getExtras();
        if (extras_!= null) {
            if (extras_ .containsKey("module")) {
                module = ((Module) extras_.getSerializable("module"));
            }
            if (extras_ .containsKey("movieId")) {
                movieId = (extras_.getInt("movieId"));
            }
        }
    }

    // Keeps module and movieId in step with an intent set later; the fragment created in onCreate
    // is not rebuilt here.
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras();
    }

    // Only the Context constructor exists, so fragment and supportFragment stay null and
    // startForResult takes the context branches.
    public static class IntentBuilder
        extends ActivityIntentBuilder<MovieDetailsTVActivity_.IntentBuilder>
    {

        private Fragment fragment;
        private androidx.fragment.app.Fragment supportFragment;

        public IntentBuilder(Context context) {
            super(context, MovieDetailsTVActivity_.class);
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
