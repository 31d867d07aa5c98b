/*
 * Binds ClipPlayerExoMobileActivity's views and click handlers to the activity_base_exo_player
 * layout, and reads clipWrapper and moduleId from the launching intent. Extras are read in init_,
 * before the parent onCreate builds its watch tracker and favorites manager from moduleId. The
 * layout is set after that, and the resulting onViewChanged binds the views, including the
 * favorite button, then binds the drawer and finally starts the clip player.
 */
package uz.i_tv.player.mobile.videoplayer.exoplayer;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import androidx.drawerlayout.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import uz.itv.core.model.ClipQueue;

public final class ClipPlayerExoMobileActivity_
    extends ClipPlayerExoMobileActivity
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {
  private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
    // init_ loads the intent extras here, ahead of the parent onCreate that reads moduleId.
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Set after the whole parent onCreate chain, so the favorites manager already exists when
    // initClipPlayer runs from onViewChanged.
    setContentView(uz.i_tv.player.R.layout.activity_base_exo_player);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return ((T) findViewById(id));
  }

  private void init_(Bundle savedInstanceState) {
    Resources resources_ = this.getResources();
    org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
    brightnessLabel = resources_.getString(uz.i_tv.player.R.string.brightness);
    volumeLabel = resources_.getString(uz.i_tv.player.R.string.volume);
    loadIntentExtras();
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    onViewChangedNotifier_.notifyViewChanged(((org.androidannotations.api.view.HasViews) this));
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    onViewChangedNotifier_.notifyViewChanged(((org.androidannotations.api.view.HasViews) this));
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    onViewChangedNotifier_.notifyViewChanged(((org.androidannotations.api.view.HasViews) this));
  }

  @Override
  public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
    tvTitle = ((TextView) hasViews.internalFindViewById(uz.i_tv.player.R.id.tvTitle));
    tvPosition = ((TextView) hasViews.internalFindViewById(uz.i_tv.player.R.id.tvPosition));
    btnAudio = ((ImageButton) hasViews.internalFindViewById(uz.i_tv.player.R.id.btnAudio));
    videoMenu = ((ImageButton) hasViews.internalFindViewById(uz.i_tv.player.R.id.videoMenu));
    infoMenu = ((ImageButton) hasViews.internalFindViewById(uz.i_tv.player.R.id.infoMenu));
    ctrlPlayBtn = ((Button) hasViews.internalFindViewById(uz.i_tv.player.R.id.ctrlPlayBtn));
    ctrlPauseBtn = ((Button) hasViews.internalFindViewById(uz.i_tv.player.R.id.ctrlPauseBtn));
    ctrlRewindBtn = ((Button) hasViews.internalFindViewById(uz.i_tv.player.R.id.ctrlRewindBtn));
    ctrlFastBtn = ((Button) hasViews.internalFindViewById(uz.i_tv.player.R.id.ctrlFastBtn));
    ctrlPrevBtn = ((Button) hasViews.internalFindViewById(uz.i_tv.player.R.id.ctrlPrevBtn));
    ctrlNextBtn = ((Button) hasViews.internalFindViewById(uz.i_tv.player.R.id.ctrlNextBtn));
    sound = ((ImageView) hasViews.internalFindViewById(uz.i_tv.player.R.id.sound));
    ctrlRotate = ((ImageView) hasViews.internalFindViewById(uz.i_tv.player.R.id.ctrlRotate));
    ctrlChangeRatio = ((ImageView) hasViews.internalFindViewById(uz.i_tv.player.R.id.ctrlChangeRatio));
    ctrlUnlock = ((ImageView) hasViews.internalFindViewById(uz.i_tv.player.R.id.ctrlUnlock));
    ctrlLock = ((ImageView) hasViews.internalFindViewById(uz.i_tv.player.R.id.ctrlLock));
    rlHeader = ((RelativeLayout) hasViews.internalFindViewById(uz.i_tv.player.R.id.rlHeader));
    rlVideoControls = ((RelativeLayout) hasViews.internalFindViewById(uz.i_tv.player.R.id.rlVideoControls));
    infoLayout = ((RelativeLayout) hasViews.internalFindViewById(uz.i_tv.player.R.id.infoLayout));
    menuLayout = ((RelativeLayout) hasViews.internalFindViewById(uz.i_tv.player.R.id.menuLayout));
    visibilityArea = hasViews.internalFindViewById(uz.i_tv.player.R.id.visibilityArea);
    progressBar = ((ProgressBar) hasViews.internalFindViewById(uz.i_tv.player.R.id.progressBar));
    drawerLayout = ((DrawerLayout) hasViews.internalFindViewById(uz.i_tv.player.R.id.drawerLayout));
    // The favorite button is optional in the layout; the icon methods and the handler below skip
    // it when it is absent.
    ctrlFavButton = ((ImageButton) hasViews.internalFindViewById(uz.i_tv.player.R.id.ctrlFav));
    View view_btnBack = hasViews.internalFindViewById(uz.i_tv.player.R.id.btnBack);
    if (view_btnBack!= null) {
      view_btnBack.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          ClipPlayerExoMobileActivity_.this.onBackClicked();
        }

      }
      );
    }
    if (tvTitle!= null) {
      tvTitle.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          ClipPlayerExoMobileActivity_.this.onTitleClicked();
        }

      }
      );
    }
    if (ctrlFavButton!= null) {
      ctrlFavButton.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          // Clicks on the favorite button switch the current clip between added and removed
          // through toggleFavorite.
          ClipPlayerExoMobileActivity_.this.toggleFavorite();
        }

      }
      );
    }
    setupDrawer();
    // Starts the clip player only after every view field and the drawer are bound, since it
    // touches the navigation buttons and the title.
    initClipPlayer();
  }

  /**
   * A missing extra leaves its field unchanged. On a first launch without extras, clipWrapper
   * stays null and moduleId stays 0, while initClipPlayer reads the clip queue.
   */
  private void loadIntentExtras() {
    Intent intent_ = getIntent();
    Bundle extras_ = intent_.getExtras();
    if (extras_!= null) {
      if (extras_.containsKey("clipWrapper")) {
        clipWrapper = ((ClipQueue) extras_.getSerializable("clipWrapper"));
      }
      if (extras_.containsKey("moduleId")) {
        moduleId = extras_.getInt("moduleId");
      }
    }
  }

  @Override
  public void setIntent(Intent newIntent) {
    super.setIntent(newIntent);
    // Reloads the extras so that a replacement intent updates clipWrapper and moduleId as well.
    loadIntentExtras();
  }

}
