/*
 * Global search screen. Each query text longer than two characters goes from the toolbar
 * SearchView to a MainSearchPresenter backed by GlobalSearchSource, and results return through
 * showResults into a vertical list. onItemClick routes a clicked result to the details page, the
 * player, the subscriptions screen or authorization. The route depends on the item type, whether
 * the clip has a file URL, the status string and whether the user is authorized.
 */
package uz.i_tv.player.mobile.activities.search;

import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.SearchView;
import android.view.Menu;
import android.view.MenuItem;

import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

import java.util.ArrayList;

import uz.i_tv.player.R;
import uz.i_tv.player.mobile.adapters.SearchResultsAdapter;
import uz.i_tv.player.mobile.activities.AuthorizationActivity_;
import uz.i_tv.player.mobile.activities.BaseActivityWithToolbarAndBackButton;
import uz.i_tv.player.mobile.activities.MovieDetailsActivity_;
import uz.i_tv.player.mobile.activities.SubscriptionsActivity_;
import uz.i_tv.player.utils.PlayerConstants;
import uz.i_tv.player.utils.PlayerLauncher;
import uz.itv.core.features.mainsearch.presenter.MainSearchPresenter;
import uz.itv.core.features.mainsearch.view.MainSearchView;
import uz.itv.core.features.search.data.GlobalSearchSource;
import uz.itv.core.utils.AuthUtils;
import uz.itv.core.utils.Toaster;
import uz.itv.core.model.ClipInfo;
import uz.itv.core.model.ClipPlaylist;
import uz.itv.core.model.ClipQueue;
import uz.i_tv.core_old.model.SearchItem;

public class MainPageSearchActivity extends BaseActivityWithToolbarAndBackButton implements MainSearchView, MainSearchView.ItemClickListener {

    private RecyclerView recyclerView;
    private MainSearchPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Crashlytics is set up through Fabric each time this activity is created, before the
        // layout is set.
        Fabric.with(this, new Crashlytics());
        setContentView(R.layout.activity_main_page_search);
        setToolbarTitle(null);
        recyclerView = (RecyclerView)findViewById(R.id.rvItems);
        // The presenter is created here, before the options menu is built, so the query listener
        // normally finds it; the listener still checks for null.
        presenter = new MainSearchPresenter(this, new GlobalSearchSource(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search,menu);
        MenuItem item = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) item.getActionView();
        // An unlimited max width lets the SearchView take the full toolbar width.
        searchView.setMaxWidth(Integer.MAX_VALUE);
        // The view and its menu item are both expanded, so the screen opens with the search field
        // already active.
        searchView.onActionViewExpanded();
        Object systemService = getSystemService(Context.SEARCH_SERVICE);
        SearchManager searchManager = (SearchManager) systemService;
        // Searchable info is attached only when the search service is available.
        if (searchManager != null) {
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        }
        item.expandActionView();
        // Collapsing the search field leaves the screen through onBackPressed. Returning false
        // stops the item itself from collapsing.
        item.setOnActionExpandListener(new MenuItem.OnActionExpandListener(){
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
                // Returning false lets SearchView run its default submit handling; results here
                // come from text changes instead.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Searches on every change once the text has at least three characters. For
                // example, "ab" sends nothing while "abc" searches; shorter text leaves the old
                // results on screen.
                if (presenter != null && newText.length() > 2) presenter.search(newText);
                return false;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void showResults(ArrayList<SearchItem> items) {
        // Each result set gets a fresh adapter that replaces the list shown before, rather than
        // being appended to it.
        SearchResultsAdapter adapter = new SearchResultsAdapter(this, items, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    /**
     * requestCode is used both as the module id and as the player's request code. Types other than
     * 2, 3 and 5 do nothing for an authorized user.
     */
    @Override
    public void onItemClick(int requestCode, int type, ClipInfo item,String status,ArrayList<ClipInfo> playlist) {
        // Type 2 opens the details page; other types need an authorized user.
        if (type == 2) {
            // The details page needs no authorization and gets requestCode as its module id.
            MovieDetailsActivity_.intentBuilder(this)
                    .setMovieId(item.getId())
                    .setModuleId(requestCode)
                    .start();
            return;
        }
        if (AuthUtils.isAuthorized(this)) {
            if (type == 5) {
                // Playing requires the clip's file to have a URL; without one the user only sees a
                // toast.
                if (item.getFile().getUrl() != null) {
                    // Only the exact status "active" plays; any other status opens the
                    // subscriptions screen.
                    if (status.equals("active")) {
                        // Plays the whole playlist as a ClipPlaylist, starting at the clicked
                        // item's position.
                        PlayerLauncher.with(this).play(new ClipPlaylist(playlist.indexOf(item), (ArrayList) playlist), requestCode);
                    }
                    else {
                        SubscriptionsActivity_.createIntentBuilder(this).start();
                    }
                } else {
                    Toaster.show(R.string.this_clip_not_available, this);
                }
            }
            else if(type == 3) {
                if (item.getFile().getUrl() != null) {
                    if (status.equals("active")) {
                        // Type 3 builds a ClipQueue from the same playlist instead of a
                        // ClipPlaylist.
                        PlayerLauncher.with(this).play(new ClipQueue(playlist.indexOf(item),playlist), requestCode);
                    }
                    else {
                        SubscriptionsActivity_.createIntentBuilder(this).start();
                    }
                }
                else {
                    Toaster.show(R.string.this_clip_not_available, this);
                }
            }
        }

        else {
            // The authorization screen is started for a result under REQUEST_CODE_AUTHORIZATION,
            // so its return can be told apart.
            AuthorizationActivity_.intentBuilder(this).startForResult(PlayerConstants.REQUEST_CODE_AUTHORIZATION);
        }
    }
}
