package uz.i_tv.tvlib.ui.history;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import res.LayoutIds;

public final class UzbekistanHistoryTVActivity_ extends UzbekistanHistoryTVActivity implements vf.a_2 {
  private final vf.c_2 injector = new vf.c_2();

  private final Map<Class<?>, Object> objectCache = new HashMap<>();

  private void injectBundle(Bundle savedInstanceState) {
    loadHeaders();
  }

  /**
   * The "headers" extra must hold an ArrayList or the cast throws ClassCastException; with no
   * extras or no key, headers keeps its value.
   */
  private void loadHeaders() {
    Bundle extras_ = getIntent().getExtras();
    if (extras_!=null) {
      if (extras_.containsKey("headers")) {
        headers = (ArrayList) extras_.getSerializable("headers");
      }
    }
  }

  @Override
  public <T extends View> T F0(int id) {
    return findViewById(id);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Install this activity's notifier while the superclass initialises, then restore the previous one.
    vf.c_2 previousInjector=vf.c_2.c(injector);
    // Headers are loaded before super.onCreate runs, so the superclass already has them.
    injectBundle(savedInstanceState);
    super.onCreate(savedInstanceState);
    vf.c_2.c(previousInjector);
    // The layout is set after the previous vf.c_2 instance is restored.
    setContentView(LayoutIds.activity_uzbekistan_history);
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    injector.a(this);
  }

  @Override
  public void setIntent(Intent newIntent) {
    super.setIntent(newIntent);
    // Reloads so headers follows the replacement intent.
    loadHeaders();
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    injector.a(this);
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    injector.a(this);
  }
}
