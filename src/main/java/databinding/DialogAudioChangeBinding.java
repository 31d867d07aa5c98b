/*
 * Wraps the dialog_audio_change tree and exposes the title text and the RecyclerView of sound
 * tracks. inflate builds the tree, and bind resolves dialog_title and then rv_sound_tracks,
 * throwing NullPointerException on the first that is absent; the snake_case ids map to camelCase
 * fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.i_tv.media_player_tv.R;

/**
 * Binding for layout dialog_audio_change, in the shape of the generated ones.
 */
public final class DialogAudioChangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final RecyclerView rvSoundTracks;

  private DialogAudioChangeBinding(@NonNull LinearLayout rootView, @NonNull TextView dialogTitle, @NonNull RecyclerView rvSoundTracks) {
    this.rootView = rootView;
    this.dialogTitle = dialogTitle;
    this.rvSoundTracks = rvSoundTracks;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAudioChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAudioChangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view; addView below does it when asked
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_audio_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAudioChangeBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the lookup that failed, and the throw below turns it into a resource
    // name.
    missingId: {
      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      // Searched only once dialogTitle has been found, so a layout lacking both views reports
      // dialog_title.
      id = R.id.rv_sound_tracks;
      RecyclerView rvSoundTracks = ViewBindings.findChildViewById(rootView, id);
      if (rvSoundTracks == null) {
        break missingId;
      }
      // The cast assumes the layout root is a LinearLayout.
      return new DialogAudioChangeBinding((LinearLayout) rootView, dialogTitle, rvSoundTracks);
    }
    // getResourceName yields the full package:type/entry name of id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
