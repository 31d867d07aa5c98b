/*
 * Launchable subclass of SubscriptionGroupTVActivity hooked to the AndroidAnnotations runtime.
 * createIntentBuilder gives an IntentBuilder aimed at this class, with no extras of its own.
 * During onCreate this instance's OnViewChangedNotifier replaces the current one and is swapped
 * back out after the parent finishes. Each setContentView overload notifies it once the content is
 * set.
 */
package uz.i_tv.tvlib.ui.subscription.purchase;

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

public final class SubscriptionGroupTVActivity_ extends SubscriptionGroupTVActivity
    implements HasViews {

  /**
   * Notifier owned by this instance; notifyViewChanged is sent to it after each content change.
   */
  private final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();

  private final Map<Class<?>, Object> classInstances=new HashMap<Class<?>, Object>();

  private void injectState(Bundle state) {
    
  }

  /**
   * Callers chain options on the returned builder and then start the screen.
   */
  public static SubscriptionGroupTVActivity_.IntentBuilder createIntentBuilder(Context context) {
    return new SubscriptionGroupTVActivity_.IntentBuilder(context);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // View lookup used by notifier listeners, forwarded unchanged to findViewById.
    return findViewById(id);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // This activity's helper is active only while the base class sets up, then the previous one returns
    OnViewChangedNotifier previousInjectionHelper = OnViewChangedNotifier.replaceNotifier(injectionHelper);
    injectState(savedInstanceState);
    // While the parent creates itself, this instance's helper is the current notifier.
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousInjectionHelper);
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    // Sent after the layout is inflated, so listeners can resolve view ids.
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
      super(context, SubscriptionGroupTVActivity_.class);
    }

    /**
     * Uses the fragment if set, else the Activity context with requestCode and options; with any
     * other context the request code is dropped and a plain startActivity is used.
     */
    @Override
    public PostActivityStarter startForResult(int requestCode) {
      if (fragment!= null) {
        fragment.startActivityForResult(intent, requestCode);
      } else {
        if (context instanceof Activity) {
          ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, options);
        } else {
          context.startActivity(intent);
        }
      }
      // Returned so a post-launch step can be chained on the same context.
      return new PostActivityStarter(context);
    }
  }
}
