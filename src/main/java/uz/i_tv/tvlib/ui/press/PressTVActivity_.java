/*
 * Fills headers from the "headers" intent extra before the superclass runs, sets
 * R.layout.activity_press, and notifies AndroidAnnotations view listeners whenever content is set.
 * setIntent re-reads the extra so headers follows the newest intent.
 */
package uz.i_tv.tvlib.ui.press;

import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.HasViews;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import uz.i_tv.tvlib.R;

public final class PressTVActivity_ extends PressTVActivity implements HasViews {

  private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();
  private final Map<Class<?>, Object> components =
      new HashMap();

  public PressTVActivity_() {
  }

  private void injectSavedState(Bundle savedInstanceState) {
    loadIntentExtras();
  }

  private void loadIntentExtras() {
    Bundle extras_ = this.getIntent().getExtras();
    if (extras_ != null) {
      if (extras_.containsKey("headers")) {
        // The list is read as a raw ArrayList through getSerializable. A missing key or an intent
        // without extras leaves headers as it was, and a non-list value makes the cast throw.
        this.headers = (ArrayList) extras_.getSerializable("headers");
      }
    }
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return findViewById(id);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    OnViewChangedNotifier previousViewInjector = OnViewChangedNotifier.replaceNotifier(this.viewInjector);
    // Extras load before super.onCreate, so headers is already set when PressTVActivity.onCreate
    // runs.
    this.injectSavedState(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousViewInjector);
    // This is set after the notifier is restored, but the overridden setContentView still notifies
    // this activity's own injector.
    this.setContentView(R.layout.activity_press);
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    this.viewInjector.notifyViewChanged(this);
  }

  @Override
  public void setIntent(Intent newIntent) {
    super.setIntent(newIntent);
    this.loadIntentExtras();
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    this.viewInjector.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    this.viewInjector.notifyViewChanged(this);
  }
}
