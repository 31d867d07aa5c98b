/*
 * Extends OnlineMovieDetailsTVActivity so the moduleId and movieId fields come from the launching
 * intent. onCreate reads them ahead of the superclass body and then shows the movie details
 * layout, and a later setIntent re-reads them. IntentBuilder.setModuleId and setMovieId write the
 * int extras that loadExtras looks for.
 */
package uz.i_tv.tvlib.ui.details.online_movie_details;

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

public final class OnlineMovieDetailsTVActivity_ extends OnlineMovieDetailsTVActivity implements HasViews {
  private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

  private final Map<Class<?>, Object> objectCache = new HashMap<>();

  private void injectBundle(Bundle savedInstanceState) {
    loadExtras();
  }

  /**
   * Does nothing when getExtras gives null; each key is copied only if present, so an absent key
   * never resets a field.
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
  public <T extends View> T internalFindViewById(int id) {
    return findViewById(id);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Install this activity's notifier while the superclass initialises, then restore the previous one.
    OnViewChangedNotifier previousInjector=OnViewChangedNotifier.replaceNotifier(injector);
    // The ids are in place before super.onCreate, so the superclass body can read them.
    injectBundle(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousInjector);
    // Uses the same layout as the movie details screen, set only after the previous OnViewChangedNotifier
    // instance is back in place.
    setContentView(R.layout.activity_movie_details);
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    // Every layout change, including the one made at the end of onCreate, is reported to this
    // instance's notifier.
    injector.notifyViewChanged(this);
  }

  @Override
  public void setIntent(Intent newIntent) {
    super.setIntent(newIntent);
    // Runs after super.setIntent so getIntent returns the new intent; for example, a new intent
    // with only moduleId = 3 updates moduleId and keeps movieId.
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

  public static class IntentBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<OnlineMovieDetailsTVActivity_.IntentBuilder> {

    private Fragment fragment;

    public IntentBuilder(Context context) {
      super(context, OnlineMovieDetailsTVActivity_.class);
    }

    @Override
    public PostActivityStarter startForResult(int requestCode) {
      // The fragment path comes first: the fragment gets the result, and lastOptions is left out.
      if (fragment!=null) {
        fragment.startActivityForResult(intent,requestCode);
      } else {
        if (context instanceof Activity) {
          Activity activity = (Activity) context;
          // An Activity context gets the result, with lastOptions passed through ActivityCompat.
          ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
        } else {
          // Other contexts start the activity with no request code, so no result returns.
          context.startActivity(intent);
        }
      }
      return new PostActivityStarter(context);
    }

    public OnlineMovieDetailsTVActivity_.IntentBuilder setModuleId(int moduleId) {
      // Uses the same key that loadExtras checks; the int is read back by getInt.
      return super.extra("moduleId", moduleId);
    }

    public OnlineMovieDetailsTVActivity_.IntentBuilder setMovieId(int movieId) {
      return super.extra("movieId", movieId);
    }
  }
}
