/*
 * Wraps an inflated language_item tree and keeps direct references to its title text and check
 * image. Both inflate overloads end in bind, which looks up the two children in a fixed order. It
 * either builds the binding or throws, naming the first id it could not find.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import uz.i_tv.player_tv.R;

/**
 * Views of the language_item layout, resolved once by bind.
 */
public final class LanguageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView checkImg;

  private LanguageItemBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText, @NonNull ImageView checkImg) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.checkImg = checkImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguageItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing false here still lets a non-null parent supply layout params for the root, but
    // nothing is attached yet. The view is added below only on request, so parent may be null
    // whenever attachToParent is false.
    android.view.View root = inflater.inflate(R.layout.language_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageItemBinding bind(@NonNull android.view.View rootView) {
    int id;
    // The labeled block gives every lookup one shared failure exit. id is assigned before each
    // search, so after a break it still holds the id that came back null.
    missingId: {
      id = R.id.titleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.checkImg;
      ImageView checkImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (checkImg == null) {
        break missingId;
      }

      return new LanguageItemBinding((LinearLayout) rootView, titleText, checkImg);
    }
    // Turns the numeric id into its resource name for the message. For example, if only checkImg
    // is absent, the text ends with the package name followed by ":id/checkImg".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
