/*
 * Binds BaseExoPlayer's view fields and click handlers to the activity_base_exo_player layout
 * through an AndroidAnnotations view-change notifier. onCreate installs this activity's notifier,
 * loads two label strings and registers itself as a listener, all before the base onCreate runs.
 * It then restores the previous notifier and sets the layout. Each setContentView overload
 * notifies listeners after the content is set, and that triggers onViewChanged to look up views,
 * attach click handlers and bind the drawer.
 */
package uz.i_tv.player.mobile.videoplayer.exoplayer;

import android.annotation.SuppressLint;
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

@SuppressLint("Registered")
public final class BaseExoPlayer_
    extends BaseExoPlayer
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {
  private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The notifier must be installed while init_ registers this listener. It is swapped back
    // before the layout is set.
    org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
    init_(savedInstanceState);
    // The base onCreate runs before any view exists, so nothing it does can rely on the view
    // fields.
    super.onCreate(savedInstanceState);
    org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // This call fires onViewChanged, so the view fields are filled only after the base onCreate
    // has finished.
    setContentView(uz.i_tv.player.R.layout.activity_base_exo_player);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // Unchecked cast: the caller's expected view type must match the view with that id.
    return ((T) findViewById(id));
  }

  private void init_(Bundle savedInstanceState) {
    Resources resources_ = this.getResources();
    // Registration goes to the notifier installed just before init_, which is the one
    // setContentView later notifies.
    org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
    brightnessLabel = resources_.getString(uz.i_tv.player.R.string.brightness);
    volumeLabel = resources_.getString(uz.i_tv.player.R.string.volume);
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    // Notifies after the superclass has set the content, so the lookups in onViewChanged can find
    // the views.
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
    // The back button is looked up only to attach a click handler, and a layout without it is
    // skipped.
    View view_btnBack = hasViews.internalFindViewById(uz.i_tv.player.R.id.btnBack);
    if (view_btnBack!= null) {
      view_btnBack.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          BaseExoPlayer_.this.onBackClicked();
        }

      }
      );
    }
    if (tvTitle!= null) {
      tvTitle.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          BaseExoPlayer_.this.onTitleClicked();
        }

      }
      );
    }
    // Runs last, after drawerLayout is set, because bindDrawerFragment hands that layout to the
    // drawer fragment.
    setupDrawer();
  }

}
