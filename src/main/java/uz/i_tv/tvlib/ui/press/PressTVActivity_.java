package uz.i_tv.tvlib.ui.press;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import res.Layouts;

public final class PressTVActivity_ extends PressTVActivity implements vf.a_2 {

  private final vf.c_2 viewInjector = new vf.c_2();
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
        // Unchecked raw cast. An absent key keeps the previous list, which is null at first.
        this.headers = (ArrayList) extras_.getSerializable("headers");
      }
    }
  }

  @Override
  public <T extends View> T F0(int id) {
    return findViewById(id);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    vf.c_2 previousViewInjector = vf.c_2.c(this.viewInjector);
    // Extras load before super.onCreate so headers is set when the base onCreate runs.
    this.injectSavedState(savedInstanceState);
    super.onCreate(savedInstanceState);
    vf.c_2.c(previousViewInjector);
    this.setContentView(Layouts.activity_press);
  }

  @Override
  public void setContentView(int layoutResID) {
    // Injection needs the views, so it runs after super.setContentView.
    super.setContentView(layoutResID);
    this.viewInjector.a(this);
  }

  @Override
  public void setIntent(Intent newIntent) {
    // headers follow the new intent, but the layout is not rebuilt.
    super.setIntent(newIntent);
    this.loadIntentExtras();
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    this.viewInjector.a(this);
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    this.viewInjector.a(this);
  }
}
