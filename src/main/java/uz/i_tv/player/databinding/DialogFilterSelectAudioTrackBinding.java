/*
 * Binds the dialog_filter_select_audio_track layout: a back image, the tracksRecycler list, the
 * apply card and its applyText label, all under a LinearLayout root. inflate builds the tree and
 * delegates to bind. bind finds the four views in declaration order, stops at the first one that
 * is absent and reports its resource name in a NullPointerException. A returned binding therefore
 * has all four fields set.
 */
package uz.i_tv.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.i_tv.player.R;

/**
 * Typed references to the views of dialog_filter_select_audio_track.
 */
public final class DialogFilterSelectAudioTrackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final RecyclerView tracksRecycler;

  @NonNull
  public final CardView apply;

  @NonNull
  public final TextView applyText;

  /**
   * Private, so bind is the only way to get an instance, and its null checks run before every
   * construction.
   */
  private DialogFilterSelectAudioTrackBinding(@NonNull LinearLayout rootView, @NonNull ImageView backImage, @NonNull RecyclerView tracksRecycler, @NonNull CardView apply, @NonNull TextView applyText) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.tracksRecycler = tracksRecycler;
    this.apply = apply;
    this.applyText = applyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFilterSelectAudioTrackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFilterSelectAudioTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_filter_select_audio_track, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFilterSelectAudioTrackBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides the error. If backImage is present but tracksRecycler is not, the break
    // leaves id at R.id.tracksRecycler, apply and applyText are never searched, and the message
    // names tracksRecycler.
    missingId: {
      id = R.id.backImage;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.tracksRecycler;
      RecyclerView tracksRecycler = ViewBindings.findChildViewById(rootView, id);
      if (tracksRecycler == null) {
        break missingId;
      }

      id = R.id.apply;
      CardView apply = ViewBindings.findChildViewById(rootView, id);
      if (apply == null) {
        break missingId;
      }

      id = R.id.applyText;
      TextView applyText = ViewBindings.findChildViewById(rootView, id);
      if (applyText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check, so a different root type throws
      // ClassCastException after all four lookups succeed.
      return new DialogFilterSelectAudioTrackBinding((LinearLayout) rootView, backImage, tracksRecycler, apply, applyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
