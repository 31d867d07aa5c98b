/*
 * Extends UzbekistanHistoryTVActivity so that headers is taken from the launching intent. onCreate
 * loads it before the superclass runs, then sets the history layout. setIntent reloads it, and
 * each setContentView overload notifies this instance's notifier.
 */
package uz.i_tv.tvlib.ui.history;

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

public final class UzbekistanHistoryTVActivity_ extends UzbekistanHistoryTVActivity implements HasViews {
  private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

  private final Map<Class<?>, Object> objectCache = new HashMap<>();

  private void injectBundle(Bundle savedInstanceState) {
    loadHeaders();
  }

  /**
   * Headers is read only when the key is present; an absent key or missing extras leave the field
   * unchanged.
   */
  private void loadHeaders() {
    Bundle extras_ = getIntent().getExtras();
    if (extras_!=null) {
      if (extras_.containsKey("headers")) {
        // This is a raw cast: a serialized value of any other type throws ClassCastException here,
        // during onCreate or setIntent.
        headers = (ArrayList) extras_.getSerializable("headers");
      }
    }
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return findViewById(id);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Install this activity's notifier while the superclass initialises, then restore the previous one.
    OnViewChangedNotifier previousInjector=OnViewChangedNotifier.replaceNotifier(injector);
    // Loads headers before super.onCreate so the superclass already sees it.
    injectBundle(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousInjector);
    // The layout is set after the previous OnViewChangedNotifier instance is restored.
    setContentView(R.layout.activity_uzbekistan_history);
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    injector.notifyViewChanged(this);
  }

  @Override
  public void setIntent(Intent newIntent) {
    super.setIntent(newIntent);
    // Keeps headers in step with an intent passed to setIntent; if the key is absent from that
    // intent, the old value stays.
    loadHeaders();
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
}
