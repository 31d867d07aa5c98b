package uz.i_tv.tvlib.ui.details.online_movie_details;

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

public final class OnlineMovieDetailsTVActivity_ extends OnlineMovieDetailsTVActivity implements vf.a_2 {
  private final vf.c_2 injector = new vf.c_2();

  private final Map<Class<?>, Object> objectCache = new HashMap<>();

  private void injectBundle(Bundle savedInstanceState) {
    loadExtras();
  }

  /**
   * Reads moduleId and movieId from the current intent; when extras are null or a key is absent,
   * the existing field value stays.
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

  public static OnlineMovieDetailsTVActivity_.IntentBuilder getIntentBuilder(Context context) {
    return new OnlineMovieDetailsTVActivity_.IntentBuilder(context);
  }

  @Override
  public <T extends View> T F0(int id) {
    return findViewById(id);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Install this activity's notifier while the superclass initialises, then restore the previous one.
    vf.c_2 previousInjector=vf.c_2.c(injector);
    // Extras are loaded before super.onCreate, so the superclass starts with moduleId and movieId
    // already assigned.
    injectBundle(savedInstanceState);
    super.onCreate(savedInstanceState);
    vf.c_2.c(previousInjector);
    // Uses the same layout as the movie details screen, set only after the previous vf.c_2
    // instance is back in place.
    setContentView(LayoutIds.activity_movie_details);
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    injector.a(this);
  }

  @Override
  public void setIntent(Intent newIntent) {
    // Called after the new intent is stored so loadExtras reads it; any key it lacks keeps the
    // value from the earlier intent.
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

  public static class IntentBuilder extends uf.a_2<OnlineMovieDetailsTVActivity_.IntentBuilder> {

    private Fragment fragment;

    public IntentBuilder(Context context) {
      super(context, OnlineMovieDetailsTVActivity_.class);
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
          // Only an Activity can start for a result, so here requestCode is lost and the start is
          // fire-and-forget.
          a.startActivity(b);
        }
      }
      return new uf.e_2(a);
    }

    /**
     * The key must match the one loadExtras reads, or the value never reaches the activity.
     */
    public OnlineMovieDetailsTVActivity_.IntentBuilder setModuleId(int moduleId) {
      return super.a("moduleId", moduleId);
    }

    public OnlineMovieDetailsTVActivity_.IntentBuilder setMovieId(int movieId) {
      return super.a("movieId", movieId);
    }
  }
}
