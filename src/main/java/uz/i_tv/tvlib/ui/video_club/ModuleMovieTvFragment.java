/*
 * Builds the module's browse screen: onCreate reads the module from the activity's intent, titles
 * the screen with it, turns each of its categories into a header row, and registers a row-content
 * factory that receives the module and the shared filter-listener list. Filter requests come from
 * the colour keys or the filter dialog, and applyFilter fans each one out to every non-null
 * listener in that list. The search button opens a filter/search dialog that reports back to this
 * fragment as its listener.
 */
package uz.i_tv.tvlib.ui.video_club;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.leanback.app.BrowseSupportFragment;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.PageRow;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.PresenterSelector;
import androidx.leanback.widget.i0_2;

import java.util.ArrayList;

import ak.CategoryPresenter;
import al.ModuleRowData;
import th.FilterListener;
import uz.i_tv.tvlib.R;

import uz.i_tv.core_old.dialogs.filter.tv.TVFilterDialog;
import uz.i_tv.core_old.model.Category;
import uz.i_tv.core_old.model.Module;
import uz.i_tv.core_old.utils.MessageUtil;
import uz.i_tv.tvlib.ui.dialogs.DialogFactory;
import uz.i_tv.tvlib.ui.dialogs.FilterSearchDialog;
import uz.i_tv.tvlib.ui.search.SearchTVActivity;

public class ModuleMovieTvFragment extends BrowseSupportFragment implements FilterListener, DialogFactory.DialogListener {

    private ArrayObjectAdapter rowsAdapter;
    private ArrayList categories;
    private Module module;

    private TVFilterDialog filterDialog;
    private ArrayList<FilterListener> listeners = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any exception in this block stops setup at the failing step; the error is shown and the
        // screen closes, so it is not left half set up.
        try {
            // A missing extra leaves module null, so the next line throws and the catch below
            // closes the screen.
            module = (Module) getActivity().getIntent().getSerializableExtra("module");
            categories = module.getCategories();

            setupUi();
            setupRowsAdapter();

            // The same listeners list object is handed over, so whatever it holds when applyFilter
            // runs receives each filter request.
            getMainFragmentRegistry().registerFragment(PageRow.class, new ModuleRowData(module, listeners));
        } catch (Exception e) {
            e.printStackTrace();
            MessageUtil.show("Что-то пошло не так, попробуйте еще раз", getActivity());
            getActivity().finish();
        }

    }

    private void setupUi() {
        setHeadersState(BrowseSupportFragment.HEADERS_ENABLED);
        q3(true);
        setTitle(module.getTitle());

        int themeColor = getResources().getColor(R.color.primary);
        k3(themeColor);

        setOnSearchClickedListener(this::onFilterButtonClicked);
        Q2();
    }

    private void setupRowsAdapter() {

        rowsAdapter = new ArrayObjectAdapter(new i0_2());

        setHeaderPresenterSelector(new PresenterSelector() {
            @Override
            public Presenter getPresenter(Object item) {
                return new CategoryPresenter();
            }
        });

        setAdapter(rowsAdapter);
        addCategoryRows();
        S2();
    }

    private void addCategoryRows() {

        // categories is an untyped list; entries that are not Category are skipped, and each kept
        // one becomes a page row whose header id and text are the category's id and title.
        for (Object obj : categories) {
            if (obj instanceof Category) {
                Category cat = (Category) obj;
                HeaderItem header = new HeaderItem(cat.getId(), cat.getTitle());
                rowsAdapter.add(new PageRow(header));
            }
        }
    }

    private void onFilterButtonClicked(View view) {
        showFilterSearchDialog();
    }

    /**
     * TV uchun remote control key handler
     * ModuleMovieTvActivity'dan chaqiriladi
     */
    public void handleRemoteKey(int keyCode) {
        // Red opens the filter dialog, green and yellow send two fixed preset argument sets
        // through applyFilter, blue opens search; any other code does nothing here.
        switch (keyCode) {
            case KeyEvent.KEYCODE_PROG_RED:
                showFilterDialog();
                break;

            case KeyEvent.KEYCODE_PROG_GREEN:
                applyFilter("", "", "1", "0", "0",
                        "0", "0", "0", "", "");
                break;

            case KeyEvent.KEYCODE_PROG_YELLOW:
                applyFilter("", "", "-1", "-1", "-1",
                        "0", "0", "", "", "");
                break;

            case KeyEvent.KEYCODE_PROG_BLUE:
                openSearch();
                break;
        }
    }

    /**
     * FilterSearchDialog ni ko'rsatadi
     */
    void showFilterSearchDialog() {
        new FilterSearchDialog()
                .setListener(this)
                .show(getFragmentManager(), "FilterSearchDialog_");
    }

    /**
     * TVFilterDialog ni joriy modul id si bilan ochadi
     */
    void showFilterDialog() {
        // The dialog is created once and reused, so its module id and listener are fixed by the
        // first call for this fragment's lifetime.
        if (filterDialog == null) {
            filterDialog = new TVFilterDialog();
            Bundle bundle = new Bundle();
            bundle.putInt("moduleId", module.getId());
            filterDialog.setArguments(bundle);
            filterDialog.setFiltersListener(this);
        }
        filterDialog.show(requireActivity().getSupportFragmentManager(), "videoFiltersDialog");
    }

    @Override
    public void openSearch() {
        // Passes the whole module under the "module" extra to the search screen.
        Intent i = new Intent(getActivity(), SearchTVActivity.class)
                .putExtra("module", module);
        startActivity(i);
    }

    @Override
    public void onFilterRequested() {
        showFilterDialog();
    }

    @Override
    public void applyFilter(String genre, String country, String yearFrom, String yearTo,
                            String ratingFrom, String ratingTo, String label,
                            String kinopoiskRating, String sort, String number) {
        // Null entries are skipped; a listener that throws stops delivery to those after it.
        for (FilterListener listener : listeners) {
            if (listener != null) {
                listener.applyFilter(genre, country, yearFrom, yearTo,
                        ratingFrom, ratingTo, label, kinopoiskRating, sort, number);
            }
        }
    }
}
