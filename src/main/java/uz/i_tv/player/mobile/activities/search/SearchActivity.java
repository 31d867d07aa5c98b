/*
 * Searches within one module. The module extra picks which search source backs the presenter,
 * typed queries longer than two characters go to it, and result pages are appended to a grid.
 * clearItems, showItems, setSubscriptionStatus and onLoadFinished are the presenter's callbacks,
 * and loadMore asks it for the next page. A clicked movie opens its details page. For an
 * authorized user, other items play as clips or series, or open an album in the music player. Clip
 * and series playback also depends on a file URL and the subscription status.
 */
package uz.i_tv.player.mobile.activities.search;

import android.app.SearchManager;
import android.content.Context;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.appcompat.widget.SearchView;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ProgressBar;

import java.util.ArrayList;

import uz.i_tv.player.R;
import uz.i_tv.player.mobile.adapters.MovieListAdapter;
import uz.i_tv.player.mobile.activities.AuthorizationActivity_;
import uz.i_tv.player.mobile.activities.BaseActivityWithToolbarAndBackButton;
import uz.i_tv.player.mobile.activities.MovieDetailsActivity_;
import uz.i_tv.player.mobile.activities.MusicPlayerActivity_;
import uz.i_tv.player.mobile.activities.SubscriptionsActivity_;
import uz.i_tv.player.utils.PlayerLauncher;
import uz.itv.core.listeners.CouponClickListener;
import uz.itv.core.customview.ResponsiveRecyclerView;
import uz.itv.core.features.search.ui.presenter.SearchPresenter;
import uz.itv.core.features.search.ui.presenter.SearchPresenterImpl;
import uz.itv.core.features.search.ui.view.SearchResultsView;
import uz.itv.core.features.search.data.ChannelSearchSource;
import uz.itv.core.features.search.data.MovieSearchSource;
import uz.itv.core.features.search.data.SeriesSearchSource;
import uz.itv.core.utils.AuthUtils;
import uz.itv.core.utils.Toaster;
import uz.i_tv.core_old.model.Album;
import uz.itv.core.model.ClipPlaylist;
import uz.itv.core.model.ClipQueue;
import uz.i_tv.core_old.model.Module;
import uz.i_tv.core_old.model.Movie;
import uz.itv.core.model.SearchClip;
import uz.itv.core.model.SearchFilter;
import uz.itv.core.model.SearchSeries;

public class SearchActivity extends BaseActivityWithToolbarAndBackButton implements CouponClickListener, ResponsiveRecyclerView.ScrollListener, SearchResultsView {

    // Views and extras are injected by SearchActivity_.
    ResponsiveRecyclerView recyclerView;

    ProgressBar progressBar;

    private SearchView searchView;

    private MovieListAdapter adapter;

    private SearchPresenter presenter;

    Module module;

    /**
     * Set only through the presenter's setSubscriptionStatus callback and stays null until that
     * call.
     */
    private String subscriptionStatus;

    void initViews() {
        setToolbarTitle(null);
        recyclerView.setModeOn();

        // With no module, or a module type other than 2, 3 or 5, the presenter stays null. Queries
        // and loadMore then do nothing and the grid stays empty.
        if (module != null) {
            int moduleType = module.getType();
            switch (moduleType) {
                case 2:
                    // Each source gets the module id and a SearchFilter(1); only the source class
                    // differs between the cases.
                    presenter = new SearchPresenterImpl(this, new ChannelSearchSource(this, module.getId(), new SearchFilter(1)));
                    break;
                case 3:
                    presenter = new SearchPresenterImpl(this, new SeriesSearchSource(this, module.getId(), new SearchFilter(1)));
                    break;
                case 5:
                    presenter = new SearchPresenterImpl(this, new MovieSearchSource(this, module.getId(), new SearchFilter(1)));
                    break;
                default:
                    break;
            }
        }

        // The adapter is created whatever the module type, so the presenter callbacks always have
        // a grid to fill.
        adapter = new MovieListAdapter(this, recyclerView);
        adapter.setOnItemClickListener(this);
        // The span count comes from the recycler's own column calculation.
        recyclerView.setLayoutManager(new GridLayoutManager(this, recyclerView.getColumnNumber()));
        recyclerView.setAdapter(adapter);
        recyclerView.setScrollListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);
        MenuItem item = menu.findItem(R.id.action_search);
        searchView = (SearchView) item.getActionView();
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.onActionViewExpanded();
        Object systemService = getSystemService(Context.SEARCH_SERVICE);
        SearchManager searchManager = (SearchManager) systemService;
        if (searchManager != null) {
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        }
        // Expanding the item right away opens the screen with the search field active; collapsing
        // it below leaves the screen.
        item.expandActionView();
        item.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                onBackPressed();
                return false;
            }
        });

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Same three-character minimum as the global search: "ab" sends nothing and "abc"
                // searches.
                if (presenter != null && newText.length() > 2) presenter.search(newText);
                return false;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public void onLoadFinished() {

    }

    /**
     * Items are only appended; earlier results disappear only when clearItems runs first.
     */
    @Override
    public void showItems(ArrayList items) {
        if (adapter != null) {
            Toaster.show(String.valueOf(items.size()), this);
            adapter.addItems(items);
        }
    }

    @Override
    public void setSubscriptionStatus(String status) {
        this.subscriptionStatus = status;
    }

    @Override
    public void clearItems() {
        // Empties the grid, which is the only way results are removed between queries.
        if (adapter != null) adapter.clear();
    }

    @Override
    public void loadMore() {
        // Paging is left to the presenter; without a presenter, scrolling to the end does nothing.
        if (presenter != null) presenter.loadNextPage();
    }

    @Override
    public void onItemClick(Object item) {
        // A movie opens its details page with the module's id, with no authorization or
        // subscription check.
        if (item instanceof Movie) {
            MovieDetailsActivity_.intentBuilder(SearchActivity.this)
                    .setMovieId(((Movie) item).getId())
                    .setModuleId(module.getId())
                    .start();
        } else if (AuthUtils.isAuthorized(SearchActivity.this)) {
            if (item instanceof SearchClip) {
                if (((SearchClip)item).getFile().getUrl() != null) {
                    // Only the exact status "active" plays; any other value opens the
                    // subscriptions screen.
                    if(subscriptionStatus.equals("active")) {
                        // The whole adapter list is passed as the playlist, starting at the
                        // clicked item's index, with the module id as the request code.
                        PlayerLauncher.with(this).play(
                                new ClipPlaylist(adapter.getItems().indexOf(item), adapter.getItems()),
                                module.getId());
                    } else {
                        SubscriptionsActivity_.createIntentBuilder(this).start();
                    }
                } else {
                    Toaster.show(R.string.this_clip_not_available, this);
                }
            } else if (item instanceof SearchSeries) {


                if (((SearchSeries)item).getFile().getUrl() != null) {
                    if(subscriptionStatus.equals("active")) {
                        // Series items build a ClipQueue over the same adapter list instead of a
                        // ClipPlaylist.
                        PlayerLauncher.with(this).play(
                                new ClipQueue(adapter.getItems().indexOf(item), adapter.getItems()),
                                module.getId());
                    } else {
                        SubscriptionsActivity_.createIntentBuilder(this).start();
                    }
                } else {
                    Toaster.show(R.string.this_clip_not_available, this);
                }
            } else if (item instanceof Album) {
                // Albums open the music player with the album as an extra, with no file URL or
                // subscription check.
                MusicPlayerActivity_
                        .intentFor(this)
                        .extra("album", ((Album) item))
                        .start();
            }
        } else {
            // Unlike the global search screen, authorization is started plainly here, not for a
            // result.
            AuthorizationActivity_.intentBuilder(this).start();
        }
    }
}
