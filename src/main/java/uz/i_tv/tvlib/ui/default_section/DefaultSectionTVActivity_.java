/*
 * Extends DefaultSectionTVActivity with a per-instance notifier, HasViews lookup and a nested
 * IntentBuilder whose intents target this subclass. The superclass onCreate, which adds the
 * section fragment, runs while this instance's notifier is the installed one.
 */
package uz.i_tv.tvlib.ui.default_section;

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
 * Wraps onCreate and every setContentView overload with calls on its own OnViewChangedNotifier instance.
 */
public final class DefaultSectionTVActivity_ extends DefaultSectionTVActivity implements HasViews {
  private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

  private final Map<Class<?>, Object> objectCache = new HashMap<>();

  /**
   * Each call returns a new builder bound to the given context; chain options on it, then start
   * the activity from it.
   */
  public static DefaultSectionTVActivity_.IntentBuilder getIntentBuilder(Context context) {
    return new DefaultSectionTVActivity_.IntentBuilder(context);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // Looks the id up in the activity's window, giving null when no view has it; the result is
    // cast to T without a check.
    return findViewById(id);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Install this activity's notifier while the superclass initialises, then restore the previous one.
    OnViewChangedNotifier previousInjector=OnViewChangedNotifier.replaceNotifier(injector);
    injectExtras(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousInjector);
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    // Notifies only after the superclass has installed the layout, so listeners can already find
    // the new views.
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

  private void injectExtras(Bundle extras_) {
  }

  public static class IntentBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<DefaultSectionTVActivity_.IntentBuilder> {

    private Fragment fragment;

    public IntentBuilder(Context context) {
      super(context, DefaultSectionTVActivity_.class);
    }

    @Override
    public PostActivityStarter startForResult(int requestCode) {
      // Launch order is a set fragment first, then an Activity context with lastOptions, then any
      // other context.
      if (fragment!=null) {
        fragment.startActivityForResult(intent,requestCode);
      } else {
        if (context instanceof Activity) {
          Activity activity = (Activity) context;
          ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
        } else {
          // A plain Context has no way to deliver results, so requestCode is ignored here and no
          // result comes back.
          context.startActivity(intent);
        }
      }
      return new PostActivityStarter(context);
    }
  }
}
