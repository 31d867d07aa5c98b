/*
 * Connects LiveConcertPlayerActivity to AndroidAnnotations view injection and offers an
 * IntentBuilder for starting it. The builder stores a Concert under the key concert, the same key
 * that readIntentExtras reads in init_ before the parent's onCreate. Setting the player layout
 * afterwards makes onViewChanged bind the player container and call initPlayer.
 */
package uz.i_tv.tvlib.player;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

import uz.i_tv.core_old.model.Concert;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import uz.i_tv.tvlib.R;

public final class LiveConcertPlayerActivity_ extends uz.i_tv.tvlib.player.LiveConcertPlayerActivity implements HasViews, OnViewChangedListener {

  private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();
  private final Map<Class<?>, Object> components = new HashMap<>();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Installing the private notifier first makes the registration in init_ attach to it; the
    // previous notifier is restored once the parent's onCreate is done.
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
    // A replacement intent without the concert key keeps the current concert.
    readIntentExtras();
  }

  private void readIntentExtras() {
    Bundle bundle_ = getIntent().getExtras();
    // Without the concert extra the field stays null and loadEpisode plays nothing.
    if (bundle_!= null) {
      if (bundle_.containsKey("concert")) {
        concert = ((Concert) bundle_.getSerializable("concert"));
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
    initPlayer();
  }

  /**
   * Starting point for the launch intent, used as builder(context).setConcert(concert) followed by
   * a start call.
   */
  public static LiveConcertPlayerActivity_.IntentBuilder builder(android.content.Context context) {
    return new LiveConcertPlayerActivity_.IntentBuilder(context);
  }

  public static class IntentBuilder extends ActivityIntentBuilder<LiveConcertPlayerActivity_.IntentBuilder> {

    private Fragment fragment;

    public IntentBuilder(android.content.Context context) {
      super(context, LiveConcertPlayerActivity_.class);
    }

    /**
     * Picks the launch path: through the fragment when one is set, through ActivityCompat with
     * lastOptions when the context is an Activity, and otherwise through a plain startActivity,
     * where requestCode is not used and no result comes back.
     */
    @Override
    public PostActivityStarter startForResult(int requestCode) {
      if (fragment != null) {
        fragment.startActivityForResult(intent, requestCode);
      } else {
        if (context instanceof Activity) {
          ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
        } else {
          context.startActivity(intent);
        }
      }
      return new PostActivityStarter(context);
    }

    /**
     * Stored under the key that readIntentExtras looks up; the value is read back with
     * getSerializable and cast to Concert.
     */
    public LiveConcertPlayerActivity_.IntentBuilder setConcert(Concert clip) {
      return super.extra("concert", clip);
    }
  }
}
