/*
 * Shows a paged grid of one person's movies and switches a stateful layout between the content,
 * empty and offline states. The person and moduleId extras are filled before initViews runs.
 * initViews builds the adapter, the grid and the presenter only when a person is present, then
 * asks for the first page. The activity is registered as the recycler's scroll listener, and
 * loadMore is also wired to the retry button. The presenter answers through showProgress,
 * hideProgress, showItems and showMessage. A clicked movie opens its details page with the same
 * module id.
 */
package uz.i_tv.player.mobile.activities.person.view;

import androidx.recyclerview.widget.GridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import cz.kinst.jakub.view.SimpleStatefulLayout;

import java.util.ArrayList;

import uz.i_tv.player.mobile.adapters.MovieListAdapter;
import uz.i_tv.player.mobile.activities.BaseActivityWithToolbarAndBackButton;
import uz.i_tv.player.mobile.activities.MovieDetailsActivity_;
import uz.i_tv.player.mobile.activities.person.repository.PersonMoviesDataSource;
import uz.i_tv.player.mobile.activities.person.presenter.PersonPagedPresenter;
import uz.i_tv.player.mobile.activities.person.presenter.PersonPagedPresenterImpl;
import uz.itv.core.listeners.CouponClickListener;
import uz.itv.core.customview.ResponsiveRecyclerView;
import uz.itv.core.utils.NetworkUtils;
import uz.itv.core.utils.Toaster;
import uz.i_tv.core_old.model.Movie;
import uz.itv.core.model.Person;

public class PersonPagedActivity extends BaseActivityWithToolbarAndBackButton implements PersonPagedView, CouponClickListener, ResponsiveRecyclerView.ScrollListener {
    // Views and extras are injected by PersonPagedActivity_.
    SimpleStatefulLayout statefulLayout;

    Button retryButton;

    ResponsiveRecyclerView recyclerView;

    ProgressBar progressBar;

    /**
     * Stays 0 when the moduleId extra is absent. The same value goes to every page request and to
     * the details page.
     */
    int moduleId;

    Person person;

    private MovieListAdapter adapter;
    /**
     * Stays null when no person extra was given, so loadMore then sends nothing even when online.
     */
    PersonPagedPresenter presenter;

    void initViews() {

        // Without a person, the adapter and presenter stay null, so showItems and loadMore do
        // nothing; the retry button is still wired.
        if (person != null) {
            setToolbarTitle(person.getName());
            recyclerView.setModeOn();
            adapter = new MovieListAdapter(this, recyclerView);
            adapter.setOnItemClickListener(this);
            // The span count comes from the recycler's own column calculation, so the grid width
            // follows ResponsiveRecyclerView.
            recyclerView.setLayoutManager(new GridLayoutManager(this, recyclerView.getColumnNumber()));
            recyclerView.setAdapter(adapter);
            recyclerView.setScrollListener(this);
            presenter = new PersonPagedPresenterImpl(this, new PersonMoviesDataSource(this));
            // Requests the first page as soon as the grid is ready.
            loadMore();
        }
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadMore();
            }
        });
    }

    @Override
    public void loadMore() {
        // Checks the network before every request. When offline, only the offline state is shown,
        // so each retry press repeats this check.
        if (NetworkUtils.isOnline(getApplicationContext())) {
            if (presenter != null) {
                // The person id is sent as a string together with the module id.
                presenter.loadMovies(moduleId, String.valueOf(person.getId()));
            }
        } else {
            statefulLayout.showOffline();
        }
    }

    @Override
    public void showProgress() {
        if (progressBar != null) progressBar.setVisibility(View.VISIBLE);

    }

    @Override
    public void hideProgress() {
        if (progressBar != null) progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showItems(ArrayList items) {
        // Null pages, and pages arriving when there is no adapter, are ignored.
        if (items != null && adapter != null) {
            // The empty state needs both an empty page and an empty adapter. A first page of 0
            // items shows empty, but an empty page after 40 loaded items falls to the else branch
            // and keeps the grid.
            if (items.isEmpty() && adapter.getItemCount() == 0) {
                if (statefulLayout != null) statefulLayout.showEmpty();
            } else {
                // Any page shown here switches from the empty or offline state to the grid.
                if (statefulLayout != null)
                    statefulLayout.showContent();
                adapter.addItems(items);
            }
        }
    }

    @Override
    public void showMessage(String message) {
        Toaster.show(message, this);
    }

    @Override
    public void onItemClick(Object item) {
        // The cast assumes every adapter item passed here is a Movie.
        MovieDetailsActivity_.intentBuilder(this)
                .setMovieId(((Movie)item).getId())
                .setModuleId(moduleId)
                .start();
    }
}
