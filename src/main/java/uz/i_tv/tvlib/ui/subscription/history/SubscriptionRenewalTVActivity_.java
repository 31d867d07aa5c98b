/*
 * Launchable subclass of SubscriptionRenewalTVActivity wired to the AndroidAnnotations runtime.
 * createIntentBuilder returns an IntentBuilder that targets this class. onCreate makes this
 * instance's OnViewChangedNotifier the current one, restores state, runs the parent's onCreate and
 * then puts back whichever notifier was current before. Each setContentView overload sets the
 * content first and then tells the notifier that views are available. No intent extras are read
 * for this screen.
 */
package uz.i_tv.tvlib.ui.subscription.history;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SubscriptionRenewalTVActivity_ extends SubscriptionRenewalTVActivity
    implements HasViews {

  /**
   * One notifier per activity instance; the setContentView overloads call notifyViewChanged on it
   * with this activity as the HasViews source.
   */
  private final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();

  private final Map<Class<?>, Object> classInstances=new HashMap<Class<?>, Object>();

  private void injectState(Bundle state) {
    
  }

  /**
   * Starting point for callers, who chain builder options and then call start or startForResult.
   */
  public static SubscriptionRenewalTVActivity_.IntentBuilder createIntentBuilder(Context context) {
    return new SubscriptionRenewalTVActivity_.IntentBuilder(context);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // HasViews lookup for listeners of the notifier; it forwards straight to the activity's own
    // findViewById.
    return findViewById(id);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // This activity's helper is active only while the base class sets up, then the previous one returns
    OnViewChangedNotifier previousInjectionHelper = OnViewChangedNotifier.replaceNotifier(injectionHelper);
    injectState(savedInstanceState);
    // The parent's setup runs while this instance's helper is the current notifier, so anything
    // registered during it attaches to this helper.
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousInjectionHelper);
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    // Notifying only after super.setContentView means listeners look views up in content that is
    // already in place.
    injectionHelper.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    injectionHelper.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    injectionHelper.notifyViewChanged(this);
  }

  public static class IntentBuilder extends ActivityIntentBuilder<IntentBuilder> {

    private Fragment fragment;

    public IntentBuilder(Context context) {
      super(context, SubscriptionRenewalTVActivity_.class);
    }

    /**
     * Picks the launch route: through the fragment if one is set, else through the Activity
     * context with the request code and options, else a plain startActivity on a non-Activity
     * context.
     */
    @Override
    public PostActivityStarter startForResult(int requestCode) {
      if (fragment!= null) {
        fragment.startActivityForResult(intent, requestCode);
      } else {
        if (context instanceof Activity) {
          ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, options);
        } else {
          // On this path requestCode and options are not passed on, so no result comes back to the
          // caller.
          context.startActivity(intent);
        }
      }
      // Wraps the launching context so the caller can chain a post-launch step.
      return new PostActivityStarter(context);
    }
  }
}
