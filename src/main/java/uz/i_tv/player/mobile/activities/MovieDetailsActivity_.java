/*
 * Subclass of MovieDetailsActivity that reads "moduleId" and "movieId" from the intent before
 * super.onCreate and then sets the activity_movie_details layout. On that layout change,
 * onViewChanged binds every view field, attaches click handlers to the header play button, the
 * serial list view and the four quality buttons, and finally calls initPresenters. The notifier
 * swap during onCreate makes this instance the listener fired by each setContentView overload.
 * IntentBuilder launches the screen from a Context or a support Fragment and writes the same two
 * extra keys.
 */
package uz.i_tv.player.mobile.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import com.google.android.material.appbar.AppBarLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.google.android.material.tabs.TabLayout;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import net.opacapp.multilinecollapsingtoolbar.CollapsingToolbarLayout;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import uz.i_tv.player.R;

public final class MovieDetailsActivity_
    extends MovieDetailsActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Carries only this activity as a listener; notifyViewChanged on it runs onViewChanged after
     * each setContentView.
     */
    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    public void onCreate(Bundle savedInstanceState) {
        // registerOnViewChangedListener in setUpInjection needs viewNotifier to be current; the
        // previous notifier is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        setUpInjection(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout here starts onViewChanged, and with it initPresenters, so the
        // presenters are built only once the ids and views exist.
        setContentView(R.layout.activity_movie_details);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void setUpInjection(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Reads the ids before the parent's onCreate, so both are set by the time initPresenters
        // uses them.
        loadExtras();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every layout change rebinds all fields and calls initPresenters again, which rebuilds
        // both presenters and reloads the content.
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

    public static MovieDetailsActivity_.IntentBuilder intentBuilder(Context context) {
        // With a Context, supportFragment stays null, so startForResult uses the context branches.
        return new MovieDetailsActivity_.IntentBuilder(context);
    }

    public static MovieDetailsActivity_.IntentBuilder intentBuilder(Fragment fragment) {
        // With a support Fragment, startForResult launches through that fragment, so the result
        // goes to the fragment.
        return new MovieDetailsActivity_.IntentBuilder(fragment);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        // The casts assume these ids name views of these types; a mismatch throws
        // ClassCastException during binding.
        header = ((SimpleDraweeView) finder.internalFindViewById(R.id.header));
        headerPlayBtn = ((ImageView) finder.internalFindViewById(R.id.headerPlayBtn));
        progressBar = ((ProgressBar) finder.internalFindViewById(R.id.progressBar));
        clMainContent = ((CoordinatorLayout) finder.internalFindViewById(R.id.clMainContent));
        appbar = ((AppBarLayout) finder.internalFindViewById(R.id.appbar));
        collapsingToolbar = ((CollapsingToolbarLayout) finder.internalFindViewById(R.id.collapsingToolbar));
        llQualityPanel = ((LinearLayout) finder.internalFindViewById(R.id.llQualityPanel));
        llSerialPanel = ((LinearLayout) finder.internalFindViewById(R.id.llSerialPanel));
        viewPager = ((ViewPager) finder.internalFindViewById(R.id.viewPager));
        tabLayout = ((TabLayout) finder.internalFindViewById(R.id.tabLayout));
        btnReload = ((Button) finder.internalFindViewById(R.id.btnReload));
        tvTitle = ((TextView) finder.internalFindViewById(R.id.tvTitle));
        tvItvRating = ((TextView) finder.internalFindViewById(R.id.tvItvRating));
        tvKinopoiskRating = ((TextView) finder.internalFindViewById(R.id.tvKinopoiskRating));
        tvIMDbRating = ((TextView) finder.internalFindViewById(R.id.tvIMDbRating));
        tvPlaySd = ((TextView) finder.internalFindViewById(R.id.tvPlaySd));
        tvPlayHd = ((TextView) finder.internalFindViewById(R.id.tvPlayHd));
        tvPlay4k = ((TextView) finder.internalFindViewById(R.id.tvPlay4k));
        tvPlay3d = ((TextView) finder.internalFindViewById(R.id.tvPlay3d));
        // Kept as a plain View because it is used only for its click handler.
        View view_tvGoToSerialList = finder.internalFindViewById(R.id.tvGoToSerialList);
        // Each listener is attached only when its view exists, so a layout without one of these
        // ids simply has no handler for it.
        if (headerPlayBtn!= null) {
            headerPlayBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MovieDetailsActivity_.this.playSelectedStream();
                }

            }
            );
        }
        if (view_tvGoToSerialList!= null) {
            view_tvGoToSerialList.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    // The serial list view calls playDefault, which plays selectedStream in the
                    // same way as the header button.
                    MovieDetailsActivity_.this.playDefault();
                }

            }
            );
        }
        if (tvPlaySd!= null) {
            tvPlaySd.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MovieDetailsActivity_.this.tvPlaySd();
                }

            }
            );
        }
        if (tvPlayHd!= null) {
            tvPlayHd.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MovieDetailsActivity_.this.tvPlayHd();
                }

            }
            );
        }
        if (tvPlay3d!= null) {
            tvPlay3d.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MovieDetailsActivity_.this.tvPlay3d();
                }

            }
            );
        }
        if (tvPlay4k!= null) {
            tvPlay4k.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MovieDetailsActivity_.this.tvPlay4k();
                }

            }
            );
        }
        // Runs last, so setUpAppBar and loadContent can use the views bound above.
        initPresenters();
    }

    private void loadExtras() {
        // A missing key keeps the field's earlier value, which is 0 for an int field on first
        // creation.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("moduleId")) {
                moduleId = extras_.getInt("moduleId");
            }
            if (extras_.containsKey("movieId")) {
                movieId = extras_.getInt("movieId");
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads the ids for a replacement intent, but the presenters keep the ids they were
        // built with until initPresenters runs again.
        loadExtras();
    }

    public static class IntentBuilder
        extends ActivityIntentBuilder<MovieDetailsActivity_.IntentBuilder>
    {

        private androidx.fragment.app.Fragment supportFragment;
        private android.app.Fragment fragment;

        public IntentBuilder(Context context) {
            super(context, MovieDetailsActivity_.class);
        }

        public IntentBuilder(Fragment fragment) {
            // Uses the host activity as the context, so the fragment must be attached when the
            // builder is created.
            super(fragment.getActivity(), MovieDetailsActivity_.class);
            supportFragment = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Launch order is support fragment, framework fragment, Activity context, other
            // context. A non-Activity context uses startActivity, so no result comes back.
            // lastOptions is passed only from API 16 up.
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

        public MovieDetailsActivity_.IntentBuilder moduleId(int moduleId) {
            // The key must match the "moduleId" key read in loadExtras.
            return super.extra("moduleId", moduleId);
        }

        public MovieDetailsActivity_.IntentBuilder movieId(int movieId) {
            // The key must match the "movieId" key read in loadExtras.
            return super.extra("movieId", movieId);
        }

    }

}
