package uz.i_tv.tvlib.player;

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

import res.LayoutIds;
import res.StringRes;
import res.ViewIds;

/**
 * Generated subclass that reads the intent extras, binds views and provides the intent builder.
 * Start this class rather than the base one, because the base class never reads its extras.
 */
public final class OnlineSeasonsPlayerTVActivity_ extends OnlineSeasonsPlayerTVActivity
    implements vf.a_2, vf.b_2 {

    private final vf.c_2 annotationHelper = new vf.c_2();
    private final Map<Class<?>, Object> instanceCache = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The extras must be loaded before super.onCreate, which reads episodeWrapper. The
        // previous helper is restored right after.
        vf.c_2 previousInjectionHelper = vf.c_2.c(annotationHelper);
        initFromBundle(savedInstanceState);
        super.onCreate(savedInstanceState);
        vf.c_2.c(previousInjectionHelper);
        // The layout is set after super.onCreate, so the loader and trackers exist by the time
        // view binding starts the player and loadEpisode.
        setContentView(LayoutIds.activityPlayer);
    }

    private void initFromBundle(Bundle savedInstanceState) {
        Resources resources_ = this.getResources();
        vf.c_2.b(this);
        pageTitle = resources_.getString(StringRes.playerTitle);
        loadExtras();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        annotationHelper.a(this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // A new intent reloads the fields. Keys absent from it keep their earlier values.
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

    /**
     * playerContainer must be bound before initPlayer, because setupPlayerView adds the player
     * view to it.
     */
    @Override
    public void Z0(final vf.a_2 hasViews) {
        playerContainer = hasViews.F0(ViewIds.playerLayout);
        gifView = hasViews.F0(ViewIds.gifView);
        initPlayer();
    }

    /**
     * Keys must match the builder methods below ("content_id", "online_cinema_payment_type"). An
     * absent key leaves the field at 0 or null.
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
    public <T extends View> T F0(int id) {
        return ((T) findViewById(id));
    }

    public static OnlineSeasonsPlayerTVActivity_.OnlineSeasonsIntentBuilder createIntentBuilder(Context context) {
        return new OnlineSeasonsPlayerTVActivity_.OnlineSeasonsIntentBuilder(context);
    }

    public static class OnlineSeasonsIntentBuilder
        extends uf.a_2<OnlineSeasonsIntentBuilder>
    {

        private Fragment fragment;

        public OnlineSeasonsIntentBuilder(Context context) {
            super(context, OnlineSeasonsPlayerTVActivity_.class);
        }

        public OnlineSeasonsPlayerTVActivity_.OnlineSeasonsIntentBuilder withModuleId(int moduleId) {
            return super.a("moduleId", moduleId);
        }

        public OnlineSeasonsPlayerTVActivity_.OnlineSeasonsIntentBuilder withContentId(int contentId) {
            return super.a("content_id", contentId);
        }

        public OnlineSeasonsPlayerTVActivity_.OnlineSeasonsIntentBuilder withEpisodeWrapper(EpisodeWrapper episodeWrapper) {
            return super.b("episodeWrapper", episodeWrapper);
        }

        public OnlineSeasonsPlayerTVActivity_.OnlineSeasonsIntentBuilder withPaymentType(String paymentType) {
            return super.c("online_cinema_payment_type", paymentType);
        }

        /**
         * Starts through the fragment when one is set, otherwise for a result from an Activity. A
         * non-Activity context starts without a result, so requestCode is not used there.
         */
        @Override
        public uf.e_2 f(int requestCode) {
            if (fragment!= null) {
                fragment.startActivityForResult(b, requestCode);
            } else {
                if (a instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) a), b, requestCode, c);
                } else {
                    a.startActivity(b);
                }
            }
            return new uf.e_2(a);
        }

    }

}
