/*
 * Binds the tv_dialog_settings_right layout to a holder of its root LinearLayout and nine child
 * views: four row containers, each followed by a text view, and one more row with no text. inflate
 * produces the views and passes the root to bind. bind resolves the nine ids in order and returns
 * the holder only when every lookup succeeds. A failed lookup throws NullPointerException with the
 * full resource name of that id. The holder keeps references only and sets no clicks or texts.
 */
package uz.i_tv.media_player_tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.i_tv.media_player_tv.R;

/**
 * Binding for layout tv_dialog_settings_right, in the shape of the generated ones.
 */
public final class TvDialogSettingsRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout settingVideo;

  @NonNull
  public final TextView textQuality;

  @NonNull
  public final LinearLayout settingAudio;

  @NonNull
  public final TextView textLanguage;

  @NonNull
  public final LinearLayout settingSubtitle;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final LinearLayout speedBtn;

  @NonNull
  public final TextView textSpeed;

  @NonNull
  public final LinearLayout settingReportTv;

  /**
   * Private: the ten references are set once and, being final, cannot be swapped later.
   */
  private TvDialogSettingsRightBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout settingVideo, @NonNull TextView textQuality, @NonNull LinearLayout settingAudio, @NonNull TextView textLanguage, @NonNull LinearLayout settingSubtitle, @NonNull TextView textSubtitle, @NonNull LinearLayout speedBtn, @NonNull TextView textSpeed, @NonNull LinearLayout settingReportTv) {
    this.rootView = rootView;
    this.settingVideo = settingVideo;
    this.textQuality = textQuality;
    this.settingAudio = settingAudio;
    this.textLanguage = textLanguage;
    this.settingSubtitle = settingSubtitle;
    this.textSubtitle = textSubtitle;
    this.speedBtn = speedBtn;
    this.textSpeed = textSpeed;
    this.settingReportTv = settingReportTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root as LinearLayout, narrower than the View that ViewBinding declares.
    return rootView;
  }

  @NonNull
  public static TvDialogSettingsRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent params and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvDialogSettingsRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false so the returned view is this layout's root. Passing parent
    // still lets it build layout params for that root.
    View root = inflater.inflate(R.layout.tv_dialog_settings_right, parent, false);
    // Attaching after inflate keeps bind working on the root either way. A true flag with a null
    // parent throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvDialogSettingsRightBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the failure path can name it.
    int id;
    missingId: {
      // Rows and their text views are checked in pairs, top to bottom. If text_language is absent,
      // settingVideo, textQuality and settingAudio were found, and the error names text_language.
      id = R.id.setting_video;
      LinearLayout settingVideo = ViewBindings.findChildViewById(rootView, id);
      if (settingVideo == null) {
        break missingId;
      }

      id = R.id.text_quality;
      TextView textQuality = ViewBindings.findChildViewById(rootView, id);
      if (textQuality == null) {
        break missingId;
      }

      id = R.id.setting_audio;
      LinearLayout settingAudio = ViewBindings.findChildViewById(rootView, id);
      if (settingAudio == null) {
        break missingId;
      }

      id = R.id.text_language;
      TextView textLanguage = ViewBindings.findChildViewById(rootView, id);
      if (textLanguage == null) {
        break missingId;
      }

      id = R.id.setting_subtitle;
      LinearLayout settingSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (settingSubtitle == null) {
        break missingId;
      }

      id = R.id.text_subtitle;
      TextView textSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubtitle == null) {
        break missingId;
      }

      id = R.id.speed_btn;
      LinearLayout speedBtn = ViewBindings.findChildViewById(rootView, id);
      if (speedBtn == null) {
        break missingId;
      }

      id = R.id.text_speed;
      TextView textSpeed = ViewBindings.findChildViewById(rootView, id);
      if (textSpeed == null) {
        break missingId;
      }

      id = R.id.setting_report_tv;
      LinearLayout settingReportTv = ViewBindings.findChildViewById(rootView, id);
      if (settingReportTv == null) {
        break missingId;
      }
      // Reached only when all nine lookups succeed; the cast needs a LinearLayout root.
      return new TvDialogSettingsRightBinding((LinearLayout) rootView, settingVideo, textQuality, settingAudio, textLanguage, settingSubtitle, textSubtitle, speedBtn, textSpeed, settingReportTv);
    }
    // Resolving the name needs the root's Resources; the id comes from the last assignment before
    // the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
