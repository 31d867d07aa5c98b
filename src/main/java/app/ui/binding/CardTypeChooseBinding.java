/*
 * Binds the fragment_card_type_choose layout, rooted at a NestedScrollView, to fifteen typed child
 * views. Both inflate overloads end in bind. bind looks the ids up in a fixed order, casting each
 * result to its field type. The first id that is absent stops the lookup and raises an exception
 * naming it. Several fields carry names that differ from their layout ids, so the mapping is kept
 * in the field comments.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.textfield.TextInputLayout;

import uz.i_tv.player.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardTypeChooseBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button addButton;

  @NonNull
  public final Button addGlobalCardButton;

  /**
   * An ImageButton found under the back id; a different view class under that id fails the cast in
   * bind.
   */
  @NonNull
  public final ImageButton backButton;

  /**
   * Bound from the cardExpDate id and cast to TextInputLayout.
   */
  @NonNull
  public final TextInputLayout cardExpDateLayout;

  /**
   * Bound from the cardView6 id.
   */
  @NonNull
  public final CardView firstCard;

  /**
   * A CardView despite its name, bound from the cardView7 id.
   */
  @NonNull
  public final CardView inputLayout;

  /**
   * Bound from the creditNumberET id; whatever view carries that id must be a TextInputLayout or
   * the cast in bind throws.
   */
  @NonNull
  public final TextInputLayout creditNumberLayout;

  /**
   * Bound from header_layout; in this layout it must be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CheckBox saveCard;

  /**
   * Bound from the textView10 id.
   */
  @NonNull
  public final TextView saveCardLabel;

  /**
   * Bound from the textView11 id.
   */
  @NonNull
  public final TextView saveCardText;

  /**
   * Bound from the textView9 id.
   */
  @NonNull
  public final TextView saveCreditCardLabel;

  @NonNull
  public final TextView title;

  /**
   * Kept as a plain View with no cast, so any view class under the view21 id satisfies the
   * binding.
   */
  @NonNull
  public final View view21;

  private CardTypeChooseBinding(@NonNull NestedScrollView rootView, @NonNull Button addButton,
      @NonNull Button addGlobalCardButton, @NonNull ImageButton backButton,
      @NonNull TextInputLayout cardExpDateLayout, @NonNull CardView firstCard,
      @NonNull CardView inputLayout, @NonNull TextInputLayout creditNumberLayout,
      @NonNull ConstraintLayout headerLayout, @NonNull ProgressBar progressBar,
      @NonNull CheckBox saveCard, @NonNull TextView saveCardLabel, @NonNull TextView saveCardText,
      @NonNull TextView saveCreditCardLabel, @NonNull TextView title, @NonNull View view21) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.addGlobalCardButton = addGlobalCardButton;
    this.backButton = backButton;
    this.cardExpDateLayout = cardExpDateLayout;
    this.firstCard = firstCard;
    this.inputLayout = inputLayout;
    this.creditNumberLayout = creditNumberLayout;
    this.headerLayout = headerLayout;
    this.progressBar = progressBar;
    this.saveCard = saveCard;
    this.saveCardLabel = saveCardLabel;
    this.saveCardText = saveCardText;
    this.saveCreditCardLabel = saveCreditCardLabel;
    this.title = title;
    this.view21 = view21;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardTypeChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root's layout parameters are not resolved against
    // any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardTypeChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout parameters here; when attachToParent is true it must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_card_type_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardTypeChooseBinding bind(@NonNull View rootView) {
    // Looks up each required child view and reports the first one that is missing.
    int id;
    // Example: if addBtn and addGlobalCardBtn are found but back is not, id equals R.id.back at
    // the break, and the exception message names that resource.
    missingId: {
      id = R.id.addBtn;
      Button addButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.addGlobalCardBtn;
      Button addGlobalCardButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (addGlobalCardButton == null) {
        break missingId;
      }

      id = R.id.back;
      ImageButton backButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.cardExpDate;
      TextInputLayout cardExpDateLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (cardExpDateLayout == null) {
        break missingId;
      }

      id = R.id.cardView6;
      CardView firstCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (firstCard == null) {
        break missingId;
      }

      id = R.id.cardView7;
      CardView inputLayout = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.creditNumberET;
      TextInputLayout creditNumberLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (creditNumberLayout == null) {
        break missingId;
      }

      id = R.id.header_layout;
      ConstraintLayout headerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.saveCard;
      CheckBox saveCard = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (saveCard == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView saveCardLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (saveCardLabel == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView saveCardText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (saveCardText == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView saveCreditCardLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (saveCreditCardLabel == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view21;
      // No cast here, matching the untyped view21 field.
      View view21 = ViewBindings.findChildViewById(rootView, id);
      if (view21 == null) {
        break missingId;
      }

      // The root cast requires a NestedScrollView at the top of the layout; otherwise this throws
      // ClassCastException after every child was found.
      return new CardTypeChooseBinding((NestedScrollView) rootView, addButton, addGlobalCardButton,
          backButton, cardExpDateLayout, firstCard, inputLayout, creditNumberLayout, headerLayout,
          progressBar, saveCard, saveCardLabel, saveCardText, saveCreditCardLabel, title, view21);
    }
    // getResourceName turns the failed id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
