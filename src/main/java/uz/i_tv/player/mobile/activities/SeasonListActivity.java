/*
 * Shows a serie's seasons as swipeable tabs of episode lists. setupPresenter, which needs the
 * title, serieId, seasonId and views already set, sets the title, creates a presenter for serieId,
 * links the tab bar to the pager and requests seasons for seasonId. The presenter answers through
 * showSeasons, which builds one EpisodeListFragment per season, or through the progress callbacks
 * and onEmpty.
 */
package uz.i_tv.player.mobile.activities;

import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ProgressBar;

import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

import java.util.ArrayList;

import uz.i_tv.player.R;
import uz.i_tv.player.mobile.helpers.AuthPagerAdapter;
import uz.i_tv.player.mobile.fragments.episodes.EpisodeListFragment;
import uz.itv.core.listeners.CouponClickListener;
import uz.itv.core.mvp.seasons.SeasonListView;
import uz.itv.core.mvp.seasons.SeasonPresenter;
import uz.itv.core.mvp.seasons.SeasonPresenterImpl;
import uz.itv.core.mvp.seasons.SeasonRepository;
import uz.i_tv.core_old.model.Season;

public class SeasonListActivity extends BaseActivityWithToolbarAndBackButton implements CouponClickListener, SeasonListView {

    TabLayout tabLayout;

    ViewPager viewPager;

    /**
     * Sent both to the presenter and to every episode fragment; the season number is what tells
     * the tabs apart.
     */
    int seasonId;

    int serieId;

    String title;

    ProgressBar progressBar;

    SeasonPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());
    }

    void setupPresenter() {
        setToolbarTitle(title);
        presenter = new SeasonPresenterImpl(this, new SeasonRepository(this, serieId));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // Linking happens before the adapter exists; TabLayout rebuilds its tabs from the page
        // titles when populatePager sets the adapter later.
        tabLayout.setupWithViewPager(viewPager);
        loadSeasons();
    }

    /**
     * For seasons numbered 1, 2 and 3 this adds three pages titled with the season string followed
     * by 1, 2 and 3; an empty list leaves the pager with no pages.
     */
    private void populatePager(ViewPager viewPager, ArrayList<Season> seasons){
        AuthPagerAdapter adapter = new AuthPagerAdapter(getSupportFragmentManager());

        for (Season season : seasons) {
            String tabName = getString(R.string.season) + " " + season.getNumber();
            adapter.addFragment(new EpisodeListFragment.EpisodeListFragmentBuilder()
                    .serieId(serieId)
                    .seasonId(seasonId)
                    .season(season.getNumber())
                    .build(), tabName);
        }

        // Keeps up to two pages on each side of the current one alive, so with three seasons no
        // fragment is destroyed while swiping.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(adapter);
        // The first season is always selected after a load.
        viewPager.setCurrentItem(0);
    }

    void loadSeasons(){
        if(presenter != null) presenter.loadSeasons(seasonId);
    }

    @Override
    public void showProgress() {
        if (progressBar != null)
            progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        // INVISIBLE keeps the progress bar's space in the layout.
        if (progressBar != null)
            progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showSeasons(ArrayList<Season> seasons) {
        populatePager(viewPager, seasons);
    }

    @Override
    public void onEmpty(Object obj) {}
}
