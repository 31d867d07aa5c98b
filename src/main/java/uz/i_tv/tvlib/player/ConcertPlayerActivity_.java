/*
 * Connects ConcertPlayerActivity to AndroidAnnotations view injection. The wrapper, module id and
 * content id are read from the extras before the parent's onCreate, and the player layout is set
 * afterwards. onViewChanged then binds the player container and calls initPlayer.
 */
package uz.i_tv.tvlib.player;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import uz.i_tv.core_old.model.ConcertWrapper;

import uz.i_tv.tvlib.R;

public final class ConcertPlayerActivity_ extends uz.i_tv.tvlib.player.ConcertPlayerActivity implements HasViews, OnViewChangedListener {

  private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();
  private final Map<Class<?>, Object> components = new HashMap<>();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The registration in init_ goes to this private notifier because it is installed first; the
    // earlier one is restored after the parent's onCreate.
    final OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(viewInjector);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previous);
    // Fires notifyViewChanged, so initPlayer runs only after onCreate has made the loader and the
    // tracker.
    setContentView(R.layout.activity_player);
  }

  private void init_(Bundle savedInstanceState) {
    Resources resources_ = getResources();
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    appName = resources_.getString(R.string.app_name);
    readIntentExtras();
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    viewInjector.notifyViewChanged(this);
  }

  @Override
  public void setIntent(Intent newIntent) {
    super.setIntent(newIntent);
    // Reads the extras again from a replacement intent; keys that are not present keep their
    // earlier values.
    readIntentExtras();
  }

  private void readIntentExtras() {
    Bundle bundle_ = getIntent().getExtras();
    // Without extras concertWrapper stays null, so loadEpisode and the pause report do nothing.
    if (bundle_!= null) {
      if (bundle_.containsKey("concertWrapper")) {
        concertWrapper = ((ConcertWrapper) bundle_.getSerializable("concertWrapper"));
      }
      if (bundle_.containsKey("moduleId")) {
        moduleId = bundle_.getInt("moduleId");
      }
      if (bundle_.containsKey("content_id")) {
        contentId = bundle_.getInt("content_id");
      }
    }
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    viewInjector.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    viewInjector.notifyViewChanged(this);
  }

  @SuppressWarnings({
      "unchecked",
      "UnusedDeclaration"
  })
  @Override
  public <T_ extends View> T_ internalFindViewById(int id) {
    return ((T_) findViewById(id));
  }

  @Override
  public void onViewChanged(HasViews finder) {
    // The container lookup comes before initPlayer.
    playerContainer = ((RelativeLayout) finder.internalFindViewById(R.id.player_container));
    initPlayer();
  }
}
