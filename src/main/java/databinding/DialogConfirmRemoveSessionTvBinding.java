/*
 * Wraps the dialog_confirm_remove_session_tv tree: a description text and two AppCompatButtons.
 * inflate builds the tree and passes it to bind, which resolves the three children in order and
 * either returns a binding with all of them set or throws naming the first id not found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import uz.i_tv.player_tv.R;

/** Views of the dialog_confirm_remove_session_tv layout. */
public final class DialogConfirmRemoveSessionTvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final AppCompatButton favoriteButton;

  @NonNull
  public final AppCompatButton playButton;

  private DialogConfirmRemoveSessionTvBinding(@NonNull LinearLayout rootView, @NonNull TextView descriptionText, @NonNull AppCompatButton favoriteButton, @NonNull AppCompatButton playButton) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.favoriteButton = favoriteButton;
    this.playButton = playButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmRemoveSessionTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmRemoveSessionTvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, which needs parent non-null.
    View root = inflater.inflate(R.layout.dialog_confirm_remove_session_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmRemoveSessionTvBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run description, then favorite, then play; a failure at any step skips the rest, so
    // only one missing id is ever reported.
    missingId: {
      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // The type is inferred from the variable, so a view under this id that is not an
      // AppCompatButton throws ClassCastException.
      id = R.id.favoriteButton;
      AppCompatButton favoriteButton = ViewBindings.findChildViewById(rootView, id);
      if (favoriteButton == null) {
        break missingId;
      }

      // Reached only when both earlier lookups have succeeded.
      id = R.id.playButton;
      AppCompatButton playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout.
      return new DialogConfirmRemoveSessionTvBinding((LinearLayout) rootView, descriptionText, favoriteButton, playButton);
    }
    // Runs only after a break, when id holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
