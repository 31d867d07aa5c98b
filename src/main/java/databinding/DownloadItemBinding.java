/*
 * Wraps one inflated list row, exposing fourteen child views as fields, covering watch state,
 * title and description texts, and download status and controls. inflate builds the tree and
 * passes it to bind, which resolves every child in field order and returns a binding or throws
 * NullPointerException naming the first missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import uz.i_tv.player.R;

/**
 * Every field is final and set once in the private constructor, which bind calls only after each
 * lookup has succeeded.
 */
public final class DownloadItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  /**
   * tint and viewCompleted are typed as plain View, so any view class under those ids is accepted
   * without a cast failure.
   */
  @NonNull
  public final View tint;

  @NonNull
  public final View viewCompleted;

  @NonNull
  public final TextView textViewed;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView movieNameText;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView descText;

  @NonNull
  public final ImageView menu;

  @NonNull
  public final ImageView statusDownload;

  /**
   * A Material CircularProgressIndicator, separate from the ProgressBar held in progress.
   */
  @NonNull
  public final CircularProgressIndicator downloadProgress;

  @NonNull
  public final TextView downloadDesc;

  @NonNull
  public final ImageView playDownload;

  @NonNull
  public final ImageView pauseDownload;

  private DownloadItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView image, @NonNull View tint, @NonNull View viewCompleted, @NonNull TextView textViewed, @NonNull ProgressBar progress, @NonNull TextView movieNameText, @NonNull TextView duration, @NonNull TextView descText, @NonNull ImageView menu, @NonNull ImageView statusDownload, @NonNull CircularProgressIndicator downloadProgress, @NonNull TextView downloadDesc, @NonNull ImageView playDownload, @NonNull ImageView pauseDownload) {
    this.rootView = rootView;
    this.image = image;
    this.tint = tint;
    this.viewCompleted = viewCompleted;
    this.textViewed = textViewed;
    this.progress = progress;
    this.movieNameText = movieNameText;
    this.duration = duration;
    this.descText = descText;
    this.menu = menu;
    this.statusDownload = statusDownload;
    this.downloadProgress = downloadProgress;
    this.downloadDesc = downloadDesc;
    this.playDownload = playDownload;
    this.pauseDownload = pauseDownload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout inflated here is item_series; bind then expects it to contain all fourteen ids
    // looked up below.
    View root = inflater.inflate(R.layout.item_series, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadItemBinding bind(@NonNull View rootView) {
    int id;
    // All fourteen lookups share one labelled block: each sets id first, so a break at any step
    // leaves id naming the view that was not found, and the later lookups never run.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tint;
      View tint = ViewBindings.findChildViewById(rootView, id);
      if (tint == null) {
        break missingId;
      }

      id = R.id.viewCompleted;
      View viewCompleted = ViewBindings.findChildViewById(rootView, id);
      if (viewCompleted == null) {
        break missingId;
      }

      id = R.id.textViewed;
      TextView textViewed = ViewBindings.findChildViewById(rootView, id);
      if (textViewed == null) {
        break missingId;
      }

      id = R.id.progress;
      // Inferred as ProgressBar, so a view of another class under this id throws
      // ClassCastException here, before the null check.
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.movieNameText;
      TextView movieNameText = ViewBindings.findChildViewById(rootView, id);
      if (movieNameText == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.descText;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.menu;
      ImageView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.statusDownload;
      ImageView statusDownload = ViewBindings.findChildViewById(rootView, id);
      if (statusDownload == null) {
        break missingId;
      }

      // Order example: if downloadProgress and pauseDownload are both absent, the break here fires
      // first and the message names downloadProgress.
      id = R.id.downloadProgress;
      CircularProgressIndicator downloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgress == null) {
        break missingId;
      }

      id = R.id.downloadDesc;
      TextView downloadDesc = ViewBindings.findChildViewById(rootView, id);
      if (downloadDesc == null) {
        break missingId;
      }

      id = R.id.playDownload;
      ImageView playDownload = ViewBindings.findChildViewById(rootView, id);
      if (playDownload == null) {
        break missingId;
      }

      id = R.id.pauseDownload;
      ImageView pauseDownload = ViewBindings.findChildViewById(rootView, id);
      if (pauseDownload == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; the root must be a LinearLayout or the
      // cast throws.
      return new DownloadItemBinding((LinearLayout) rootView, image, tint, viewCompleted, textViewed, progress, movieNameText, duration, descText, menu, statusDownload, downloadProgress, downloadDesc, playDownload, pauseDownload);
    }
    // Reached only through a break, so id is the first lookup, in the order above, that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
