/*
 * Shows a movie's seasons as rows on a TV screen and opens a FilterSearchDialog that can switch
 * the app profile. onCreate reads the module, movie, title and payment type from the host intent
 * and builds a SeasonListPresenterImpl over a SeasonListRepository. It also maps row class p0_2 to
 * a SeasonsPresenter that turns a row into an OnlineSeasonFragment. setupAdapter asks the
 * presenter to load seasons, and the presenter answers through showSeasons, which appends one row
 * per season. wf.c_2.c() is given this fragment via o in onCreate and via q in onDestroy.
 */
package uz.i_tv.tvlib.ui.online_cinema.seasons;

import android.os.Bundle;
import android.view.View;

import androidx.leanback.app.f_2;
import androidx.leanback.widget.b_2;
import androidx.leanback.widget.i0_2;
import androidx.leanback.widget.p0_2;
import androidx.leanback.widget.t0;
import androidx.leanback.widget.u0_2;
import androidx.leanback.widget.y0_2;
import androidx.leanback.widget.y_2;

import mvp.ModuleSelectListener;
import mvp.SeasonListPresenter;
import mvp.SeasonListPresenterImpl;
import mvp.SeasonListRepository;
import mvp.SeasonListView;

import java.util.ArrayList;

import presenter.SeasonHeaderPresenter;

import uz.i_tv.tvlib.R;

import uz.i_tv.core_old.model.Event;
import uz.i_tv.core_old.model.Season;
import uz.i_tv.core_old.utils.AppTypeSwitcher;
import uz.i_tv.tvlib.ui.dialogs.FilterSearchDialog;

public class OnlineSeasonsTVFragment extends f_2
    implements SeasonListView, ModuleSelectListener {

  /**
   * Builds the content fragment for a row. The row is cast to y0_2, which throws
   * ClassCastException for any other type. Its a().b() value becomes the season id string, and the
   * movie, module and payment type captured at construction are passed along.
   */
  private static class SeasonsPresenter extends f_2.p_2<OnlineSeasonFragment> {

    private int moduleId;

    private int movieId;

    private String paymentType;

    SeasonsPresenter(int moduleId, int movieId, String paymentType) {
      super();
      this.moduleId = moduleId;
      this.movieId = movieId;
      this.paymentType = paymentType;
    }

    @Override
    public OnlineSeasonFragment a(Object obj) {

      y0_2 row = (y0_2) obj;

      return new OnlineSeasonFragment_.FragmentBuilder_()
          .seasonId(String.valueOf(row.a().b()))
          .movieId(movieId)
          .moduleId(moduleId)
          .paymentType(paymentType)
          .a();
    }
  }

  private b_2 rowsAdapter;

  private SeasonListPresenter seasonsPresenter;

  private int moduleId;

  private int movieId;

  private String movieTitle, paymentType;

  private void onFilterClick(View v) {
    showFilterDialog();
  }

  private void setupAdapter() {
    rowsAdapter = new b_2(new i0_2());
    // The selector returns a new SeasonHeaderPresenter for every item, so no presenter is shared
    // between rows.
    n3(new u0_2() {
      @Override
      public t0 a(Object item) {
        return new SeasonHeaderPresenter();
      }
    });

    j3(rowsAdapter);
    // This needs seasonsPresenter, so onCreate must create it before calling setupAdapter. A null
    // presenter just skips loading.
    updateSeasonPresenter();
  }

  private void setupHeader() {
    p3(1);
    q3(true);
    D2(movieTitle);
    k3(getResources().getColor(R.color.seasons_brand));
    C2(v -> onFilterClick(v));
    Q2();
  }

  void updateSeasonPresenter() {
    if (seasonsPresenter != null) seasonsPresenter.loadSeasons(movieId);
  }

  void showFilterDialog() {
    // The dialog gets this fragment as its listener, which is how a choice reaches
    // onModuleSelected.
    if (getActivity() != null)
      new FilterSearchDialog()
          .setListener(this)
          .show(getFragmentManager(), "FilterSearchDialog_");
  }

  @Override
  public void onModuleSelected(String profile) {
    if (getActivity() != null) {
      // This acts only when the chosen profile differs from the stored app type. Reselecting the
      // current one neither saves it nor passes Event(2) to k.
      if (!AppTypeSwitcher.getAppType(getActivity()).equals(profile)) {
        AppTypeSwitcher.setAppType(getActivity(), profile);
        wf.c_2.c().k(new Event<>(2));
      }
    }
  }


  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    wf.c_2.c().o(this);
    // Missing int extras default to 0 and missing strings to null. getActivity() must be non-null
    // here.
    moduleId = getActivity().getIntent().getIntExtra("moduleId", 0);
    movieId = getActivity().getIntent().getIntExtra("movieId", 0);
    movieTitle = getActivity().getIntent().getStringExtra("movieTitle");
    paymentType = getActivity().getIntent().getStringExtra("online_cinema_payment_type");
    seasonsPresenter = new SeasonListPresenterImpl(this,
        new SeasonListRepository(getActivity(), moduleId));
    X2().b(p0_2.class, new SeasonsPresenter(moduleId, movieId, paymentType));
    setupHeader();
    setupAdapter();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    wf.c_2.c().q(this);
  }

  @Override
  public void showLoading() {
  }

  @Override
  public void hideLoading() {
  }

  @Override
  public void showSeasons(ArrayList<Season> arrayList) {
    if (isAdded()) {
      // index always equals i, so header ids run 0, 1, 2 in list order. For example, season ids 1
      // and 3 give labels "<season text> 1" and "<season text> 3" with ids 0 and 1. Rows are
      // appended, so a second call adds to the existing rows.
      int index = 0;
      for (int i = 0; i < arrayList.size(); i++) {
        String leftColumn = getString(R.string.season) + " " + arrayList.get(i).getSeasonId();

        y_2 headerItem = new y_2(index, leftColumn);
        headerItem.e(String.valueOf(arrayList.get(i).getSeasonId()));

        p0_2 rowItem = new p0_2(headerItem);
        rowsAdapter.p(rowItem);
        index++;
      }
      S2();
    }
  }

  @wf.l_2
  public void eventMethod(Event event) {

  }
}
