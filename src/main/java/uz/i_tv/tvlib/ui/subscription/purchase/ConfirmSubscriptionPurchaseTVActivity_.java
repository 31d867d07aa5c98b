/*
 * Launchable subclass of ConfirmSubscriptionPurchaseTVActivity that carries the tariff and
 * subscription through the intent. IntentBuilder.subscription and tariff store them as extras
 * under the keys "subscription" and "tariff", and injectIntentExtras reads them back into the
 * parent's fields. Extras are read in onCreate before the parent's onCreate, and again whenever
 * setIntent replaces the intent. Each setContentView overload then notifies this instance's
 * OnViewChangedNotifier, which is current only while the parent is being created.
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

import uz.i_tv.core_old.model.Condition;
import uz.i_tv.core_old.model.Tariff;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ConfirmSubscriptionPurchaseTVActivity_ extends ConfirmSubscriptionPurchaseTVActivity
    implements HasViews {

  /**
   * Per-instance notifier; it is told each time the content view is set.
   */
  private final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();

  private final Map<Class<?>, Object> classInstances=new HashMap<Class<?>, Object>();

  private void injectState(Bundle state) {
    // Saved state is not consulted; only the intent extras are restored.
    injectIntentExtras();
  }

  private void injectIntentExtras() {
    final Intent intent = getIntent();
    final Bundle extras_ = intent.getExtras();
    // With no extras at all, both fields keep their current values; a missing single key also
    // leaves that field untouched rather than clearing it.
    if (extras_!= null) {
      if (extras_.containsKey("subscription")) {
        // getSerializable returns a Serializable, so the cast throws ClassCastException if the key
        // holds another type.
        subscription = (Condition) extras_.getSerializable("subscription");
      }
      if (extras_.containsKey("tariff")) {
        tariff = (Tariff) extras_.getSerializable("tariff");
      }
    }
  }

  /**
   * Callers use this to build the launch intent with subscription and tariff set.
   */
  public static ConfirmSubscriptionPurchaseTVActivity_.IntentBuilder createIntentBuilder(
      Context context) {
    return new ConfirmSubscriptionPurchaseTVActivity_.IntentBuilder(context);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // Forwards view lookup from the notifier's listeners to the activity.
    return findViewById(id);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // This activity's helper is active only while the base class sets up, then the previous one returns
    OnViewChangedNotifier previousInjectionHelper = OnViewChangedNotifier.replaceNotifier(injectionHelper);
    // Injected before super.onCreate, so subscription and tariff are already set when the parent
    // creates its presenter and later builds the dialog.
    injectState(savedInstanceState);
    super.onCreate(savedInstanceState);
    // Puts back the notifier that was current before this activity started, so later code does not
    // keep using this instance's helper.
    OnViewChangedNotifier.replaceNotifier(previousInjectionHelper);
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    // The notification follows the content change so that listeners see the new views.
    injectionHelper.notifyViewChanged(this);
  }

  @Override
  public void setIntent(Intent newIntent) {
    super.setIntent(newIntent);
    // Re-reads extras from the new intent; keys absent from it keep their earlier values.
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
      super(context, ConfirmSubscriptionPurchaseTVActivity_.class);
    }

    /**
     * Launches through the fragment when one is set, otherwise through the Activity with
     * requestCode and options; a non-Activity context falls back to startActivity, and no result
     * is delivered there.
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

    public ConfirmSubscriptionPurchaseTVActivity_.IntentBuilder subscription(Condition subscription) {
      // Stored under the same "subscription" key that injectIntentExtras reads back.
      return super.extra("subscription", subscription);
    }

    public ConfirmSubscriptionPurchaseTVActivity_.IntentBuilder tariff(Tariff tariff) {
      // Stored under the "tariff" key read by injectIntentExtras; a renamed key on either side
      // would leave the field null.
      return super.extra("tariff", tariff);
    }
  }
}
