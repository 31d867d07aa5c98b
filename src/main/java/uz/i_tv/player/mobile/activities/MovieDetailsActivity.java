/*
 * Movie details screen that serves as the MovieDetailsView for a MovieDetailsPresenter.
 * initPresenters builds that presenter and a FavoritesManager from moduleId and movieId, then
 * requests the details and the favorite state; the presenter reports back through showDetails,
 * showProgress and the other view methods. showDetails keeps the details, picks a default stream
 * and fills the title, header image, ratings, quality or serial panel and tabs. selectedStream is
 * shared by the header play button, the menu play action and the quality buttons, and an episode
 * result can replace its URL. isFavorite mirrors the favorite callbacks and decides whether the
 * menu action adds or removes. initPresenters expects the ids and views to be set first.
 */
package uz.i_tv.player.mobile.activities;

import android.content.Intent;
import com.google.android.material.appbar.AppBarLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.google.android.material.tabs.TabLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.viewpager.widget.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import net.opacapp.multilinecollapsingtoolbar.CollapsingToolbarLayout;

import uz.i_tv.player.R;
import uz.i_tv.player.mobile.dialogs.InfoDialog;
import uz.i_tv.player.mobile.fragments.movie.details.CreatorsFragment;
import uz.i_tv.player.mobile.fragments.movie.details.InfoFragment;
import uz.i_tv.player.mobile.fragments.movie.details.TrailersFragment;
import uz.i_tv.player.mobile.ui.AuthPagerAdapter;
import uz.i_tv.player.mobile.ui.ConnectButtonPresenter;
import uz.i_tv.player.utils.PlayerConstants;
import uz.i_tv.player.utils.PlayerLauncher;
import uz.itv.core.dialogs.StartPositionDialog;
import uz.itv.core.dialogs.StartPositionDialogFragment;
import uz.itv.core.listeners.CouponClickListener;
import uz.i_tv.core_old.model.EpisodeWrapper;
import uz.i_tv.core_old.model.Movie;
import uz.itv.core.model.MovieContent;
import uz.itv.core.model.MovieDetails;
import uz.itv.core.model.Person;
import uz.itv.core.model.VideoStream;
import uz.itv.core.mvp.details.MovieDetailsInteractor;
import uz.itv.core.mvp.details.MovieDetailsPresenter;
import uz.itv.core.mvp.details.MovieDetailsPresenterImpl;
import uz.itv.core.mvp.details.MovieDetailsView;
import uz.itv.core.mvp.favorites.FavoritesContract;
import uz.itv.core.mvp.favorites.FavoritesManager;
import uz.itv.core.mvp.playback.PlaybackInteractor;
import uz.itv.core.utils.AppPrefs;
import uz.itv.core.utils.ImageLoader;
import uz.itv.core.utils.Toaster;

public class MovieDetailsActivity extends BaseActivityWithToolbarAndBackButton
        implements AppBarLayout.OnOffsetChangedListener, CouponClickListener, StartPositionDialog.Listener, FavoritesContract.FavoritesListener, MovieDetailsView {
    /**
     * Both come from the intent extras and are passed to the presenter, interactor and favorites
     * manager.
     */
    int moduleId, movieId;

    SimpleDraweeView header;
    ImageView headerPlayBtn;
    ProgressBar progressBar;
    CoordinatorLayout clMainContent;
    AppBarLayout appbar;
    CollapsingToolbarLayout collapsingToolbar;
    LinearLayout llQualityPanel, llSerialPanel;

    ViewPager viewPager;
    TabLayout tabLayout;
    Button btnReload;

    TextView tvTitle, tvItvRating, tvKinopoiskRating, tvIMDbRating, tvPlaySd, tvPlayHd, tvPlay4k, tvPlay3d;

    /**
     * Null until initPresenters runs, which is why the callbacks and click handlers check it
     * before use.
     */
    MovieDetailsPresenter playerPresenter;
    FavoritesManager favoritePresenter;
    /**
     * Changed only by the three favorite callbacks; onOptionsItemSelected reads it to choose
     * between removeFavorite and addFavorite.
     */
    private boolean isFavorite;
    ConnectButtonPresenter castMenuHelper;

    /**
     * Null until onCreateOptionsMenu inflates the menu, so icon and visibility calls made before
     * then have no effect.
     */
    MenuItem favoriteItem, playItem;

    void initPresenters() {
        // The presenter receives this activity as its view, so every load result comes back
        // through the MovieDetailsView methods below.
        playerPresenter = new MovieDetailsPresenterImpl(this, moduleId, new MovieDetailsInteractor(this, moduleId, movieId), new PlaybackInteractor(this));
        favoritePresenter = new FavoritesManager(this, moduleId);
        // Registers for onFavoriteChecked, onFavoriteAdded and onFavoriteRemoved, which keep
        // isFavorite and the icon in step.
        favoritePresenter.setListener(this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setUpAppBar();
        loadContent();
    }

    void setUpAppBar() {
        setToolbarTitle("");
        // Sends every collapse or expand offset to onOffsetChanged and from there to the
        // presenter.
        appbar.addOnOffsetChangedListener(this);
    }

    void loadContent() {
        // The favorite check runs even when there is no presenter, because checkFavorite has its
        // own null check.
        if (playerPresenter != null) playerPresenter.loadDetails();
        checkFavorite();
    }

    void checkFavorite() {
        if (favoritePresenter != null)
            favoritePresenter.checkFavorite(movieId);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }


    @Override
    public void showProgress() {
        if (progressBar != null)
            progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        if (progressBar != null)
            progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showContent() {
        if (clMainContent != null)
            clMainContent.setVisibility(View.VISIBLE);
    }

    @Override
    public void hidePlayButton() {
        if (playItem != null) playItem.setVisible(false);
    }

    @Override
    public void showPlayButton() {
        if (playItem != null) playItem.setVisible(true);
    }

    @Override
    public void showDetails(MovieDetails details) {
        // movieInfo must be assigned before selectStream, which reads its serial option.
        this.movieInfo = details;

        selectStream(details.getContent());
        showTitle(details.getTitle());
        loadHeaderImage(details.getContent().getImageUrl());
        showRatings(details);
        // Serials show the serial panel and hide the quality panel, so the quality buttons are
        // left untouched in that case.
        if (details.getOptions().isSerial()) {
            llSerialPanel.setVisibility(View.VISIBLE);
            llQualityPanel.setVisibility(View.GONE);
        } else updatePlaybackOptions(details);

        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // The tabs are linked to the pager before the adapter is set; the tabs then fill from the
        // adapter's page titles.
        tabLayout.setupWithViewPager(viewPager);
        setUpTabs(viewPager, details);
    }

    private void showTitle(String title) {
        if (tvTitle == null || title == null) return;
        tvTitle.setText(title);
    }

    private MovieDetails movieInfo;

    private void loadHeaderImage(String imgUrl) {
        if (header == null || imgUrl == null) return;
        ImageLoader.load(header, imgUrl);
    }

    private void showRatings(MovieDetails details) {
        if (tvItvRating != null) {
            String rating = details.getRatings().getItvRatingText();
            // A rating of exactly 0 is shown as "-" rather than as its text. For example, an IMDb
            // rating of 0 shows "-", while 7.5 shows its own text.
            rating = details.getRatings().getItvRating() == 0 ? "-" : rating;
            tvItvRating.setText(rating);
        }
        if (tvIMDbRating != null) {
            String rating = details.getRatings().getImdbRatingText();
            rating = details.getRatings().getImdbRating() == 0 ? "-" : rating;
            tvIMDbRating.setText(rating);
        }
        if (tvKinopoiskRating != null) {
            String rating = details.getRatings().getKinopoiskRatingText();
            rating = details.getRatings().getKinopoiskRating() == 0 ? "-" : rating;
            tvKinopoiskRating.setText(rating);
        }
    }

    /**
     * Hides each quality button whose option is absent, and hides the whole panel only when all
     * four are absent. For example, with only HD available, SD, 4K and 3D are hidden and the panel
     * stays visible with one button.
     */
    private void updatePlaybackOptions(MovieDetails details) {
        boolean qualitiesNotFound = false;

        if (!details.getOptions().hasSd()) {
            tvPlaySd.setVisibility(View.GONE);
            qualitiesNotFound = true;
        }
        if (!details.getOptions().hasHd()) {
            tvPlayHd.setVisibility(View.GONE);
            qualitiesNotFound = true;
        }
        if (!details.getOptions().has4k()) {
            tvPlay4k.setVisibility(View.GONE);
            qualitiesNotFound = true;
        }
        if (!details.getOptions().has3d()) {
            tvPlay3d.setVisibility(View.GONE);
            qualitiesNotFound = true;
        }

        if (qualitiesNotFound && !details.getOptions().hasSd() && !details.getOptions().hasHd()
                && !details.getOptions().has4k() && !details.getOptions().has3d())
            llQualityPanel.setVisibility(View.GONE);
    }

    private VideoStream selectedStream;

    /**
     * Picks the first stream with a non-null URL in the order SD, HD, 3D, 4K. If none has a URL,
     * selectedStream keeps its earlier value (null on the first load), and for a non-serial the
     * header play button is hidden.
     */
    private void selectStream(MovieContent s) {
        if (s.getSdStream().getUrl() != null) {
            selectedStream = s.getSdStream();
        } else if (s.getHdStream().getUrl() != null) {
            selectedStream = s.getHdStream();
        } else if (s.get3dStream().getUrl() != null) {
            selectedStream = s.get3dStream();
        } else if (s.get4kStream().getUrl() != null) {
            selectedStream = s.get4kStream();
        }

        if (selectedStream == null && !movieInfo.getOptions().isSerial())
            headerPlayBtn.setVisibility(View.INVISIBLE);
    }


    private void setUpTabs(ViewPager viewPager, MovieDetails details) {
        AuthPagerAdapter adapter = new AuthPagerAdapter(getSupportFragmentManager());
        // A limit of 3 keeps every page alive, since the adapter holds two or three pages: Info
        // and Creators always, plus Trailers only when the trailer list is non-empty.
        viewPager.setOffscreenPageLimit(3);
        adapter.addFragment(new InfoFragment.Builder().details(details).moduleId(moduleId).build(), getString(R.string.titleInfo));
        if (details.getContent().getTrailers() != null && !details.getContent().getTrailers().isEmpty())
            adapter.addFragment(new TrailersFragment.Builder().details(details).build(), getString(R.string.trailers));
        adapter.addFragment(new CreatorsFragment.Builder().details(details).moduleId(moduleId).build(), getString(R.string.creators));
        viewPager.setAdapter(adapter);
        // Always opens on the Info page, which is added first.
        viewPager.setCurrentItem(0);
    }


    @Override
    public void openMovie(Movie movie) {
        // Opens another details screen and passes only movieId as an extra.
        MovieDetailsActivity_.intentBuilder(this).movieId(movie.getId()).start();
    }

    @Override
    public void openAuthorization() {
        // The result comes back in onActivityResult under REQUEST_AUTH.
        AuthorizationActivity_.createIntent(this).startForResult(PlayerConstants.REQUEST_AUTH);
    }

    public void markFavorite() {
        if (favoriteItem != null)
            favoriteItem.setIcon(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_favorite_on, null));
    }

    public void unmarkFavorite() {
        if (favoriteItem != null)
            favoriteItem.setIcon(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_favorite_off, null));
    }

    @Override
    public void showReloadButton() {
        if (btnReload != null)
            btnReload.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideReloadButton() {
        if (btnReload != null)
            btnReload.setVisibility(View.GONE);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // After a successful login, details and favorite state are reloaded, and the menu is
        // rebuilt so the favorite item's visibility is checked again.
        if (requestCode == PlayerConstants.REQUEST_AUTH && resultCode == RESULT_OK) {
            loadContent();
            invalidateOptionsMenu();
        } else if (requestCode == PlayerConstants.REQUEST_EPISODE && resultCode == RESULT_OK && data != null) {
            // The chosen episode's URL overwrites the URL of the current selectedStream in place.
            // Nothing changes if no stream is selected or the wrapper has no episode.
            EpisodeWrapper s = (EpisodeWrapper) data.getSerializableExtra("episodeWrapper");
            if (s != null && selectedStream != null && s.getEpisode() != null) {
                selectedStream.setUrl(s.getEpisode().getUrl());
            }
        }
    }

    @Override
    public void openSeasons(int serialId, String title) {
        SeasonListActivity_.createIntentBuilder(this).moduleId(moduleId).extra("contentId", serialId).extra("movieTitle", title).start();
    }

    @Override
    public void play(EpisodeWrapper episodeWrapper) {
        PlayerLauncher.from(this).play(episodeWrapper);
    }

    @Override
    public void showStartPositionDialog(EpisodeWrapper episodeWrapper) {
        try {
            // The dialog goes through the framework fragment manager, and any exception while
            // showing it is only logged.
            new StartPositionDialogFragment().init(this, episodeWrapper).show(getFragmentManager(), "StartPositionDialog_");
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    @Override
    public void onStartPositionSelected(EpisodeWrapper episodeWrapper) {
        play(episodeWrapper);
    }

    @Override
    public void onItemSelected(Object object) {
        // Items picked in the child views are handed to the presenter, which decides what to open
        // or play.
        if (playerPresenter != null) playerPresenter.onItemSelected(object);
    }

    @Override
    public void openPerson(Person person) {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_video_details, menu);
        favoriteItem = menu.findItem(R.id.action_fav);
        playItem = menu.findItem(R.id.action_play);
        castMenuHelper = new ConnectButtonPresenter(this, menu.findItem(R.id.action_connect), null);
        // Unauthorized users never see the favorite action; after login, invalidateOptionsMenu
        // runs this again.
        if (!AppPrefs.isAuthorized(getApplicationContext()))
            favoriteItem.setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Menu actions are ignored until the presenter exists, but super is still called so the
        // base class can handle items such as back.
        if (playerPresenter != null) {
            if (item.getItemId() == R.id.action_play) {
                playSelectedStream();
            } else if (item.getItemId() == R.id.action_share) {
                playerPresenter.share();
            } else if (item.getItemId() == R.id.action_fav) {
                if (isFavorite)
                    favoritePresenter.removeFavorite(movieId);
                else
                    favoritePresenter.addFavorite(movieId);
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (playerPresenter != null)
            playerPresenter.onAppBarOffsetChanged(verticalOffset);
    }

    @Override
    public void showInfoDialog() {
        new InfoDialog(this).show();
    }

    /**
     * Passes selectedStream as it stands, which may be null when no stream had a URL.
     */
    void playSelectedStream() {
        if (playerPresenter != null)
            playerPresenter.onItemSelected(selectedStream);
    }


    void playDefault() {
        playSelectedStream();
    }

    /**
     * Each quality button first sets selectedStream to its own stream, even if that stream has no
     * URL, and plays it only when a URL exists. The header and menu play actions then use that
     * choice.
     */
    void tvPlaySd() {
        if (playerPresenter != null) {
            selectedStream = movieInfo.getContent().getSdStream();
            if (selectedStream.getUrl() != null)
                playerPresenter.onItemSelected(selectedStream);
        }
    }

    void tvPlayHd() {
        if (playerPresenter != null) {
            selectedStream = movieInfo.getContent().getHdStream();
            if (selectedStream.getUrl() != null)
                playerPresenter.onItemSelected(selectedStream);
        }
    }

    void tvPlay4k() {
        if (playerPresenter != null) {
            selectedStream = movieInfo.getContent().get4kStream();
            if (selectedStream.getUrl() != null)
                playerPresenter.onItemSelected(selectedStream);
        }
    }

    void tvPlay3d() {
        if (playerPresenter != null) {
            selectedStream = movieInfo.getContent().get3dStream();
            if (selectedStream.getUrl() != null)
                playerPresenter.onItemSelected(selectedStream);
        }
    }

    /* Favorite states */
    @Override
    public void onFavoriteAdded(boolean finish) {
        // Icon and flag change only when finish is true, so a failed add leaves the earlier state.
        if (finish) {
            markFavorite();
            isFavorite = true;
        }
    }

    @Override
    public void onFavoriteChecked(boolean isFavorite) {
        // Sets both the flag and the icon from the checked state, unlike the add and remove
        // callbacks, which act only on success.
        this.isFavorite = isFavorite;
        if (isFavorite)
            markFavorite();
        else unmarkFavorite();
    }

    @Override
    public void onFavoriteRemoved(boolean finish) {
        if (finish) {
            unmarkFavorite();
            isFavorite = false;
        }
    }

    @Override
    public void showError(String errMsg) {
        // Every error from the presenter is shown to the user as a toast.
        Toaster.show(errMsg, this);
    }

}
