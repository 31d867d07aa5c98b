/*
 * Launchable subclass of SubscriptionTVActivity that moves a Tariff through the intent.
 * IntentBuilder.tariff stores it as the "tariff" extra, and injectIntentExtras copies it back into
 * the parent's field. Extras are read before the parent's onCreate, which shows the fragment from
 * that field, and again when setIntent swaps the intent. Each setContentView overload notifies
 * this instance's OnViewChangedNotifier afterwards.
 */
package uz.i_tv.tvlib.ui.subscription.purchase;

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

import uz.i_tv.core_old.model.Tariff;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SubscriptionTVActivity_ extends SubscriptionTVActivity
    implements HasViews {

  /**
   * Notifier belonging to this activity; each setContentView overload reports to it.
   */
  private final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();

  private final Map<Class<?>, Object> classInstances=new HashMap<Class<?>, Object>();

  private void injectState(Bundle state) {
    // Only intent extras are restored here; the saved-state bundle is not read.
    injectIntentExtras();
  }

  private void injectIntentExtras() {
    final Intent intent = getIntent();
    final Bundle extras_ = intent.getExtras();
    // No extras, or no "tariff" key, leaves the field at its current value.
    if (extras_!= null) {
      if (extras_.containsKey("tariff")) {
        // The cast throws ClassCastException if "tariff" holds a Serializable of another type.
        tariff = (Tariff) extras_.getSerializable("tariff");
      }
    }
  }

  public static SubscriptionTVActivity_.IntentBuilder createIntentBuilder(Context context) {
    return new SubscriptionTVActivity_.IntentBuilder(context);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return findViewById(id);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // This activity's helper is active only while the base class sets up, then the previous one returns
    OnViewChangedNotifier previousInjectionHelper = OnViewChangedNotifier.replaceNotifier(injectionHelper);
    // Must precede super.onCreate, because the parent's onCreate immediately shows the fragment
    // built from tariff.
    injectState(savedInstanceState);
    super.onCreate(savedInstanceState);
    // Brings back the notifier that was current before, so this helper is active only during
    // setup.
    OnViewChangedNotifier.replaceNotifier(previousInjectionHelper);
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    // Listeners are notified only once the layout is in place.
    injectionHelper.notifyViewChanged(this);
  }

  @Override
  public void setIntent(Intent newIntent) {
    super.setIntent(newIntent);
    // A new intent refreshes tariff only; the fragment already shown is not rebuilt here.
    injectIntentExtras();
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
      super(context, SubscriptionTVActivity_.class);
    }

    /**
     * Launch route: the fragment if set, else the Activity with request code and options, else
     * plain startActivity with no result delivered.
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
      return new PostActivityStarter(context);
    }

    public SubscriptionTVActivity_.IntentBuilder tariff(Tariff tariff) {
      // Uses the same "tariff" key that injectIntentExtras reads back.
      return super.extra("tariff", tariff);
    }
  }
}
