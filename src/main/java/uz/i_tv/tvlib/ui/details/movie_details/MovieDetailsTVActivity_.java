/*
 * Extends MovieDetailsTVActivity so that moduleId and movieId are taken from intent extras.
 * onCreate loads them before the superclass body, then applies the movie details layout. setIntent
 * reloads them, and the nested IntentBuilder writes them under the same keys.
 */
package uz.i_tv.tvlib.ui.details.movie_details;

import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.builder.PostActivityStarter;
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

import uz.i_tv.tvlib.R;

public final class MovieDetailsTVActivity_ extends MovieDetailsTVActivity implements HasViews {
  private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

  private final Map<Class<?>, Object> objectCache = new HashMap<>();

  private void injectBundle(Bundle savedInstanceState) {
    loadExtras();
  }

  /**
   * Copies only keys that exist, so a missing key keeps the field's prior value and an intent
   * without extras changes nothing.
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
  public <T extends View> T internalFindViewById(int id) {
    return findViewById(id);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Install this activity's notifier while the superclass initialises, then restore the previous one.
    OnViewChangedNotifier previousInjector=OnViewChangedNotifier.replaceNotifier(injector);
    // This must come before super.onCreate so the superclass already sees the passed ids.
    injectBundle(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousInjector);
    // Runs after the notifier swap is undone; the overridden setContentView still reports to this
    // instance's notifier.
    setContentView(R.layout.activity_movie_details);
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    injector.notifyViewChanged(this);
  }

  @Override
  public void setIntent(Intent newIntent) {
    super.setIntent(newIntent);
    // For example, a new intent with only movieId = 7 sets movieId to 7 and leaves moduleId as it
    // was.
    loadExtras();
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    injector.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    injector.notifyViewChanged(this);
  }

  public static class IntentBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<MovieDetailsTVActivity_.IntentBuilder> {

    private Fragment fragment;

    public IntentBuilder(Context context) {
      super(context, MovieDetailsTVActivity_.class);
    }

    @Override
    public PostActivityStarter startForResult(int requestCode) {
      // When a fragment is set, it launches the activity and receives the result itself;
      // lastOptions is not used on this path.
      if (fragment!=null) {
        fragment.startActivityForResult(intent,requestCode);
      } else {
        if (context instanceof Activity) {
          Activity activity = (Activity) context;
          ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
        } else {
          // Without an Activity there is no result channel, so requestCode is dropped.
          context.startActivity(intent);
        }
      }
      return new PostActivityStarter(context);
    }

    public MovieDetailsTVActivity_.IntentBuilder setModuleId(int moduleId) {
      // The key must match the one loadExtras checks, or the id never reaches the activity.
      return super.extra("moduleId", moduleId);
    }

    public MovieDetailsTVActivity_.IntentBuilder setMovieId(int movieId) {
      // Stored as an int extra, matching the getInt read in loadExtras.
      return super.extra("movieId", movieId);
    }
  }
}
