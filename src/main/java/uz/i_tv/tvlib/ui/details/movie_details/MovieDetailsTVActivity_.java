package uz.i_tv.tvlib.ui.details.movie_details;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

import res.LayoutIds;

public final class MovieDetailsTVActivity_ extends MovieDetailsTVActivity implements vf.a_2 {
  private final vf.c_2 injector = new vf.c_2();

  private final Map<Class<?>, Object> objectCache = new HashMap<>();

  private void injectBundle(Bundle savedInstanceState) {
    loadExtras();
  }

  /**
   * Copies moduleId and movieId from the intent extras; a missing key, or no extras at all, leaves
   * that field at its current value.
   */
  private void loadExtras() {
    Bundle extras_ = getIntent().getExtras();
    if (extras_!=null) {
      if (extras_.containsKey("moduleId")) {
        moduleId = extras_.getInt("moduleId");
      }
      if (extras_.containsKey("movieId")) {
        movieId = extras_.getInt("movieId");
      }
    }
  }

  public static MovieDetailsTVActivity_.IntentBuilder getIntentBuilder(Context context) {
    return new MovieDetailsTVActivity_.IntentBuilder(context);
  }

  @Override
  public <T extends View> T F0(int id) {
    return findViewById(id);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Install this activity's notifier while the superclass initialises, then restore the previous one.
    vf.c_2 previousInjector=vf.c_2.c(injector);
    // Extras are read before super.onCreate, so the superclass already sees moduleId and movieId
    // set.
    injectBundle(savedInstanceState);
    super.onCreate(savedInstanceState);
    vf.c_2.c(previousInjector);
    // The layout is set after the previous instance is restored, and the override below then calls
    // injector.a on the inflated views.
    setContentView(LayoutIds.activity_movie_details);
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    injector.a(this);
  }

  @Override
  public void setIntent(Intent newIntent) {
    // Reloads after the intent is replaced so the fields follow the new extras; keys absent from
    // the new intent keep their old values.
    super.setIntent(newIntent);
    loadExtras();
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    injector.a(this);
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    injector.a(this);
  }

  public static class IntentBuilder extends uf.a_2<MovieDetailsTVActivity_.IntentBuilder> {

    private Fragment fragment;

    public IntentBuilder(Context context) {
      super(context, MovieDetailsTVActivity_.class);
    }

    @Override
    public uf.e_2 f(int requestCode) {
      if (fragment!=null) {
        fragment.startActivityForResult(b,requestCode);
      } else {
        if (a instanceof Activity) {
          Activity activity = (Activity) a;
          ActivityCompat.startActivityForResult(activity, b, requestCode, c);
        } else {
          // Without an Activity no result can be delivered, so requestCode is ignored here.
          a.startActivity(b);
        }
      }
      return new uf.e_2(a);
    }

    /**
     * Stored under "moduleId", the same key loadExtras reads back; setMovieId pairs with "movieId"
     * the same way.
     */
    public MovieDetailsTVActivity_.IntentBuilder setModuleId(int moduleId) {
      return super.a("moduleId", moduleId);
    }

    public MovieDetailsTVActivity_.IntentBuilder setMovieId(int movieId) {
      return super.a("movieId", movieId);
    }
  }
}
