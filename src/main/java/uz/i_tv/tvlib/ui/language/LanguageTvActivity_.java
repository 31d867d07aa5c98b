/*
 * Extends LanguageTvActivity with HasViews lookup and a nested IntentBuilder whose intents name
 * this subclass, so launching through getIntentBuilder runs the notifier wiring here rather than
 * the plain base class. Screen content still comes from the superclass onCreate, which runs while
 * this instance's notifier is installed.
 */
package uz.i_tv.tvlib.ui.language;

import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.builder.PostActivityStarter;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

/**
 * Wraps onCreate and each setContentView overload with calls on its own OnViewChangedNotifier instance.
 */
public final class LanguageTvActivity_ extends LanguageTvActivity implements HasViews {
  private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

  private final Map<Class<?>, Object> objectCache = new HashMap<>();

  public static LanguageTvActivity_.IntentBuilder getIntentBuilder(Context context) {
    return new LanguageTvActivity_.IntentBuilder(context);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // Searches the activity's window by id and returns null when nothing matches; the result is
    // cast to the caller's T without a check.
    return findViewById(id);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Install this activity's notifier while the superclass initialises, then restore the previous one.
    OnViewChangedNotifier previousInjector=OnViewChangedNotifier.replaceNotifier(injector);
    injectBundle(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousInjector);
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    // Reports only after the layout is in place, so listeners can resolve views through
    // internalFindViewById.
    injector.notifyViewChanged(this);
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

  private void injectBundle(Bundle extras_) {
  }

  public static class IntentBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<LanguageTvActivity_.IntentBuilder> {

    private Fragment fragment;

    public IntentBuilder(Context context) {
      super(context, LanguageTvActivity_.class);
    }

    @Override
    public PostActivityStarter startForResult(int requestCode) {
      // A set fragment takes priority and receives the result; lastOptions is not passed on this
      // path.
      if (fragment!=null) {
        fragment.startActivityForResult(intent,requestCode);
      } else {
        if (context instanceof Activity) {
          Activity activity = (Activity) context;
          // With an Activity context, ActivityCompat launches for a result and forwards
          // lastOptions.
          ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
        } else {
          // Other contexts start the activity without a request code, so no result ever comes
          // back.
          context.startActivity(intent);
        }
      }
      return new PostActivityStarter(context);
    }
  }
}
