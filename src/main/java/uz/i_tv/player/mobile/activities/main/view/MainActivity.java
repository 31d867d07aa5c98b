/*
 * Hosts the phone main screen: a side drawer of categories and a body that shows one fragment for
 * the chosen category. Start-up runs onCreate, which sets up crash reporting, the device type and
 * the presenter. It then runs setupViews once the layout is bound, which wires the drawer and
 * loads categories from a one-day cache or through the presenter. Drawer taps, list item clicks
 * and activity results all go to handleCategory, which opens login, profile or settings for
 * special entries and otherwise shows the category. currentCategory, the last category shown, also
 * decides the search menu and where search goes.
 */
package uz.i_tv.player.mobile.activities.main.view;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

import java.util.ArrayList;
import java.util.List;

import uz.i_tv.player.R;
import uz.i_tv.player.core.MobileApp;
import uz.i_tv.player.mobile.activities.AuthorizationActivity_;
import uz.i_tv.player.mobile.activities.ProfileActivity_;
import uz.i_tv.player.mobile.activities.SettingsActivity_;
import uz.i_tv.player.mobile.activities.main.presenter.MainPresenter;
import uz.i_tv.player.mobile.activities.main.presenter.MainPresenterImpl;
import uz.i_tv.player.mobile.activities.main.repository.DrawerRepository;
import uz.i_tv.player.mobile.activities.main.repository.MainRepository;
import uz.i_tv.player.mobile.activities.search.MainPageSearchActivity;
import uz.i_tv.player.mobile.activities.search.SearchActivity_;
import uz.i_tv.player.mobile.factories.CategoryFragmentFactory;
import uz.i_tv.player.mobile.fragments.NavigationDrawerFragment;
import uz.i_tv.player.mobile.fragments.category.items.ItemListFragment;
import uz.i_tv.player.utils.PlayerConstants;
import uz.itv.core.AppConstants;
import uz.itv.core.data.navigation.helpers.DrawerHelper;
import uz.itv.core.data.navigation.helpers.NavigationHelper;
import uz.itv.core.dialogs.AppRater;
import uz.itv.core.dialogs.AppRaterFragment;
import uz.i_tv.core_old.model.Module;
import uz.itv.core.utils.AppPrefs;

public class MainActivity extends AppCompatActivity implements MainView, NavigationDrawerFragment.NavigationListener, ItemListFragment.ItemClickListener, AppRater.RateAppListener {
    Toolbar toolbar;
    TextView toolbarTitle;
    /**
     * Text for the two-press exit toast; it is set from resources before setupViews runs.
     */
    String doubleClickToExit;
    private MainPresenter presenter;
    private DrawerLayout drawerLayout;
    private NavigationDrawerFragment drawerFragment;
    private Activity activity;
    /**
     * True for 3000 ms after a first back press; a second press inside that window finishes the
     * activity.
     */
    private boolean exitPressed;
    /**
     * Last category passed to selectCategory. It stays null until the first one is shown, so
     * search and the menu tweak do nothing before then.
     */
    private Module currentCategory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Fabric.with(this, new Crashlytics());
        AppPrefs.setDeviceType(this, AppConstants.DeviceType.PHONE);

        AppConstants.versionCode = 118;
        // The presenter is built here, before the layout is set and setupViews runs, because
        // loadCategories may call fetchCategories on it straight away.
        presenter = new MainPresenterImpl(this, this,
                new DrawerHelper(this), new NavigationHelper(this),
                new MainRepository(this), new DrawerRepository(this));
    }

    public void setupViews() {
        activity = this;
        // Hides the status bar for the whole window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setupDrawer();
        loadCategories();
    }

    // Uses the cached categories while they are younger than one day
    private void loadCategories() {
        List<Module> modules = AppPrefs.getCachedModules(getApplicationContext());
        Long cacheTime = AppPrefs.getCacheTime(getApplicationContext());
        Long currentTime = System.currentTimeMillis();
        // Takes the network path when the cache is null, empty or stale. For example, a cache
        // written 25 hours ago gives 90000000 ms, which is over the 86400000 limit.
        if (modules != null && !modules.isEmpty() && (currentTime - cacheTime) < 86400000L) {
            showCategories((ArrayList) modules);
        } else {
            // The progress shown here is hidden again in showCategories.
            showProgress();
            presenter.fetchCategories();
        }
    }

    void hideProgress() {
        if (presenter != null) {
            presenter.onHideProgress();
        }
    }

    void showProgress() {
        if (presenter != null) {
            presenter.onShowProgress();
        }
    }

    void setupDrawer() {
        drawerLayout = findViewById(R.id.drawer_layout);
        // The drawer fragment is looked up from the layout, so setupDrawer must run after
        // setContentView; the toolbar it hooks up is bound at the same time.
        drawerFragment = (NavigationDrawerFragment) getSupportFragmentManager()
                .findFragmentById(R.id.fragment_navigation_drawer);
        setupActionBar();
        drawerFragment.setupDrawerToggle(drawerLayout, toolbar);
        drawerFragment.setListener(this);
    }

    void showDrawerItems(ArrayList<Module> categories) {
        drawerFragment.populateDrawerList(drawerLayout, categories);
        // Opens the first visible category at once, so the list needs at least one entry; an empty
        // list makes get(0) throw.
        onItemSelected(categories.get(0));
    }

    void setupActionBar() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
    }

    @Override
    public void showCategories(ArrayList<Module> data) {
        // Hidden categories are dropped before the drawer is filled, so they are neither listed
        // nor opened by default.
        data = filterHiddenCategories(data);
        showDrawerItems(data);
        hideProgress();
    }

    private ArrayList<Module> filterHiddenCategories(ArrayList<Module> data) {
        ArrayList<Module> filteredItems = new ArrayList<>();
        for (Module module : data) {
            // Ids are compared as strings against the stored hidden set, and the set is read again
            // for each module. With hidden {"5"} and ids 3, 5, 7, the result is 3, 7 in the same
            // order.
            if (!AppPrefs.getHiddenCategoryIds(this).contains(String.valueOf(module.getId()))) {
                filteredItems.add(module);
            }
        }
        return filteredItems;
    }

    @Override
    public void onCategorySelected(Module category) {
        selectCategory(category);
    }

    public void handleCategory(Module category) {
        // Null is ignored, which covers onActivityResult arriving before any category has been
        // shown.
        if (category == null) return;

        // Type 6 entries never replace the body. They open login when signed out and the profile
        // screen when signed in, and their results come back to onActivityResult.
        if (category.getType() == 6) {
            if (!AppPrefs.isLoggedIn(activity)) {
                openAuthorization();
            } else {
                openProfile();
            }
            return;
        } else if (category.getId() == -1) {
            openSettings();
            return;
        }

        if (category.getType() != 6)
            drawerFragment.setSelectedItem(category);

        // Id 0 is shown directly; any other id goes to the presenter.
        if (category.getId() != 0)
            presenter.onCategoryClicked(category);
        else selectCategory(category);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        setupMenu(menu);
        return true;
    }

    private void setupMenu(Menu menu) {
        // Type 1 categories get no search action. selectCategory calls invalidateOptionsMenu, so
        // this check runs again on every category change.
        if(currentCategory != null && currentCategory.getType() == 1) {
            MenuItem item = menu.findItem(R.id.action_search);
            item.setVisible(false);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (presenter != null)
            presenter.onMenuItemSelected(item);
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // After a successful login or profile visit, the category currently shown goes through
        // handleCategory again.
        if ((requestCode == PlayerConstants.REQUEST_AUTHORIZATION || requestCode == PlayerConstants.REQUEST_PROFILE) && resultCode == RESULT_OK) {
            handleCategory(currentCategory);
        }
    }

    public void selectCategory(Module category) {
        // The fragment tag is the category id as a string, for example "12".
        replaceFragment(CategoryFragmentFactory.create(category, this), String.valueOf(category.getId()));
        currentCategory = category;
        invalidateOptionsMenu();
        toolbarTitle.setText(category.getTitle());
    }

    public void replaceFragment(Fragment fragment, String tag) {
        if (fragment != null) {
            try {
                FragmentManager mgr = getSupportFragmentManager();
                if (mgr == null) return;

                // List fragments send item clicks back here, to onCategoryItemClicked.
                if (fragment instanceof ItemListFragment)
                    ((ItemListFragment) fragment).setItemClickListener(this);

                FragmentTransaction transaction = mgr.beginTransaction();
                transaction.replace(R.id.container_body, fragment, tag);
                transaction.addToBackStack(fragment.getTag());
                transaction.commit();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void openAuthorization() {
        AuthorizationActivity_.createIntent(this).startForResult(PlayerConstants.REQUEST_AUTHORIZATION);
    }

    @Override
    public void openSearch() {
        if (currentCategory != null) {
            // Type 0 has its own search screen; other types search inside the current module.
            if (currentCategory.getType() == 0)
                startActivity(new Intent(this, MainPageSearchActivity.class));
            else SearchActivity_.intentBuilder(this).setModule(currentCategory).start();
        }
    }

    private void openProfile() {
        ProfileActivity_.intentFor(this).startForResult(PlayerConstants.REQUEST_PROFILE);
    }

    private void openSettings() {
        SettingsActivity_.createIntentBuilder(this).start();
    }

    @Override
    public void onBackPressed() {
        // Back only drives the two-press exit here and never pops the fragment back stack.
        if (exitPressed) {
            finish();
        } else {
            exitPressed = true;
            Toast.makeText(this, doubleClickToExit, Toast.LENGTH_SHORT).show();
            new Handler().postDelayed(() -> exitPressed = false, 3000);
        }
    }

    @Override
    public void showAppRater() {
        try {
            // Any exception while showing the rating prompt is printed, so the prompt cannot end
            // the activity.
            AppRaterFragment appRaterFragment = new AppRaterFragment();
            appRaterFragment.show(getFragmentManager(), "AppRaterFragment");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCategoryItemClicked(Module item, int type) {
        if (item == null)
            return;
        handleCategory(item);
    }

    @Override
    public void rateApp() {
        // Opens the store page for this app's own package name.
        startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
    }

    @Override
    protected void onDestroy() {
        if(presenter != null) {
            // The presenter is shut down before application resources are released. Failures in
            // the release, including an application that is not a MobileApp, are caught.
            presenter.onDestroy();
        }

        try {
            ((MobileApp)getApplication()).releaseResources();
        }catch (Exception e){
            e.printStackTrace();
        }

        super.onDestroy();

    }

    @Override
    public void onItemSelected(Module module) {
        // Called from the drawer and from showDrawerItems; it handles the entry, then closes the
        // drawer if the layout is bound.
        handleCategory(module);
        if(drawerLayout != null) {
            drawerLayout.closeDrawer(GravityCompat.START);
        }
    }

    @Override
    public void onDrawerOpened2() {
    }
}
