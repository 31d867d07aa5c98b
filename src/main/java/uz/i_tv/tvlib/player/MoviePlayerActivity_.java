/*
 * Connects MoviePlayerActivity to AndroidAnnotations view injection. The module id, content id and
 * episode wrapper are read from the extras before the parent's onCreate, which needs the wrapper.
 * Setting the player layout afterwards makes onViewChanged bind the player container and the GIF
 * image view, then call initPlayer.
 */
package uz.i_tv.tvlib.player;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import uz.i_tv.core_old.model.EpisodeWrapper;

import uz.i_tv.tvlib.R;

public final class MoviePlayerActivity_ extends uz.i_tv.tvlib.player.MoviePlayerActivity implements HasViews, OnViewChangedListener {

  private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();
  private final Map<Class<?>, Object> components = new HashMap<>();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Installing the private notifier first lets init_ register this activity on it; the previous
    // notifier is restored after the parent's onCreate.
    final OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(viewInjector);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previous);
    setContentView(R.layout.activity_player);
  }

  private void init_(Bundle savedInstanceState) {
    Resources resources_ = getResources();
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    appName = resources_.getString(R.string.app_name);
    // Must run before super.onCreate, which reads episodeWrapper.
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
    // Reads a replacement intent again; absent keys keep their earlier values.
    readIntentExtras();
  }

  private void readIntentExtras() {
    Bundle bundle_ = getIntent().getExtras();
    if (bundle_!= null) {
      if (bundle_.containsKey("moduleId")) {
        moduleId = bundle_.getInt("moduleId");
      }
      if (bundle_.containsKey("content_id")) {
        contentId = bundle_.getInt("content_id");
      }
      if (bundle_.containsKey("episodeWrapper")) {
        episodeWrapper = ((EpisodeWrapper) bundle_.getSerializable("episodeWrapper"));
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
    playerContainer = ((RelativeLayout) finder.internalFindViewById(R.id.player_container));
    // onGifShown and onGifClosed use this view, so it is bound here along with the container.
    gifImageView = ((ImageView) finder.internalFindViewById(R.id.gif_image));
    initPlayer();
  }
}
