/*
 * Binds the online seasons player to its intent and layout. Extras are copied into the parent's
 * fields before the parent's onCreate runs. The layout is set afterwards, so onViewChanged can
 * bind the container and gif view and then call initPlayer. A nested intent builder writes the
 * same extra keys that loadExtras reads.
 */
package uz.i_tv.tvlib.player;

import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.builder.PostActivityStarter;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

import uz.i_tv.core_old.model.EpisodeWrapper;

import uz.i_tv.tvlib.R;

public final class OnlineSeasonsPlayerTVActivity_ extends OnlineSeasonsPlayerTVActivity
    implements HasViews, OnViewChangedListener {

    /**
     * Becomes the current OnViewChangedNotifier only during onCreate, while this activity
     * registers itself as a view-changed listener.
     */
    private final OnViewChangedNotifier annotationHelper = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> instanceCache = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initFromBundle sits between the two replaceNotifier calls so its registration lands on
        // annotationHelper. It runs before super.onCreate, which reads episodeWrapper and the ids.
        OnViewChangedNotifier previousInjectionHelper = OnViewChangedNotifier.replaceNotifier(annotationHelper);
        initFromBundle(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousInjectionHelper);
        // Set only after super.onCreate, so the loader and ad manager exist when initPlayer leads
        // to loadEpisode.
        setContentView(R.layout.activity_player);
    }

    private void initFromBundle(Bundle savedInstanceState) {
        Resources resources_ = this.getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // pageTitle belongs to the base player activity and always comes from the playerTitle
        // string here.
        pageTitle = resources_.getString(R.string.playerTitle);
        loadExtras();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        annotationHelper.a(this);
    }

    /**
     * A new intent reloads extras, but keys it lacks keep their earlier values.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        loadExtras();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        annotationHelper.a(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        annotationHelper.a(this);
    }

    @Override
    public void onViewChanged(final HasViews hasViews) {
        // playerContainer must be bound before initPlayer, because setupPlayerView adds the player
        // view into it.
        playerContainer = hasViews.internalFindViewById(R.id.playerLayout);
        gifView = hasViews.internalFindViewById(R.id.gifView);
        initPlayer();
    }

    /**
     * Each key is read only when present, so missing extras leave ids at 0 and the wrapper and
     * payment type null. Keys must match the builder's with methods.
     */
    private void loadExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey("moduleId")) {
                moduleId = extras_.getInt("moduleId");
            }
            if (extras_.containsKey("content_id")) {
                contentId = extras_.getInt("content_id");
            }
            if (extras_.containsKey("episodeWrapper")) {
                episodeWrapper = ((EpisodeWrapper) extras_.getSerializable("episodeWrapper"));
            }
            if (extras_.containsKey("online_cinema_payment_type")) {
                paymentType = extras_.getString("online_cinema_payment_type");
            }
        }
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public static OnlineSeasonsPlayerTVActivity_.OnlineSeasonsIntentBuilder createIntentBuilder(Context context) {
        return new OnlineSeasonsPlayerTVActivity_.OnlineSeasonsIntentBuilder(context);
    }

    /**
     * Each with method stores one extra under the key loadExtras reads.
     */
    public static class OnlineSeasonsIntentBuilder
        extends org.androidannotations.api.builder.ActivityIntentBuilder<OnlineSeasonsIntentBuilder>
    {

        private Fragment fragment;

        public OnlineSeasonsIntentBuilder(Context context) {
            super(context, OnlineSeasonsPlayerTVActivity_.class);
        }

        public OnlineSeasonsPlayerTVActivity_.OnlineSeasonsIntentBuilder withModuleId(int moduleId) {
            return super.extra("moduleId", moduleId);
        }

        public OnlineSeasonsPlayerTVActivity_.OnlineSeasonsIntentBuilder withContentId(int contentId) {
            return super.extra("content_id", contentId);
        }

        public OnlineSeasonsPlayerTVActivity_.OnlineSeasonsIntentBuilder withEpisodeWrapper(EpisodeWrapper episodeWrapper) {
            return super.extra("episodeWrapper", episodeWrapper);
        }

        public OnlineSeasonsPlayerTVActivity_.OnlineSeasonsIntentBuilder withPaymentType(String paymentType) {
            return super.extra("online_cinema_payment_type", paymentType);
        }

        /**
         * A set fragment receives the result. Otherwise an Activity context starts the activity
         * for a result with the stored options, and any other context can only start it plainly,
         * so no result returns.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragment!= null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
