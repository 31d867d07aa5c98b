/*
 * Binds fragment_card_type_choose, whose root is a NestedScrollView holding fifteen required child
 * views of mixed widget types. Both inflate overloads end in bind, which resolves every child by
 * id in a fixed order and passes them all to the private constructor. If any lookup fails, it
 * throws a NullPointerException naming the first id that could not be found. Several field names
 * differ from the ids they are bound from, so searching the layout by field name will not always
 * find the matching view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import uz.i_tv.player.R;

/**
 * Typed references to the views of fragment_card_type_choose.
 */
public final class FragmentCardTypeChooseBinding implements ViewBinding {
  @NonNull
  private final androidx.core.widget.NestedScrollView rootView;

  /**
   * Bound from R.id.addBtn, not from an id called addButton.
   */
  @NonNull
  public final android.widget.Button addButton;

  /**
   * Bound from R.id.addGlobalCardBtn.
   */
  @NonNull
  public final android.widget.Button addGlobalCardButton;

  /**
   * Bound from R.id.back.
   */
  @NonNull
  public final android.widget.ImageButton backButton;

  /**
   * Bound from R.id.cardExpDate. The view with that id has to be a TextInputLayout, or the typed
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final com.google.android.material.textfield.TextInputLayout cardExpDateLayout;

  @NonNull
  public final androidx.cardview.widget.CardView cardView6;

  @NonNull
  public final androidx.cardview.widget.CardView cardView7;

  /**
   * Bound from R.id.creditNumberET, which must also resolve to a TextInputLayout.
   */
  @NonNull
  public final com.google.android.material.textfield.TextInputLayout creditNumberLayout;

  /**
   * Bound from R.id.header_layout.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout headerLayout;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final android.widget.CheckBox saveCard;

  @NonNull
  public final android.widget.TextView textView10;

  @NonNull
  public final android.widget.TextView textView11;

  @NonNull
  public final android.widget.TextView textView9;

  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.view.View view21;

  /**
   * Only stores references. Within this class, bind is the sole caller, and it has already checked
   * each argument against null.
   */
  private FragmentCardTypeChooseBinding(@NonNull androidx.core.widget.NestedScrollView rootView, @NonNull android.widget.Button addButton, @NonNull android.widget.Button addGlobalCardButton, @NonNull android.widget.ImageButton backButton, @NonNull com.google.android.material.textfield.TextInputLayout cardExpDateLayout, @NonNull androidx.cardview.widget.CardView cardView6, @NonNull androidx.cardview.widget.CardView cardView7, @NonNull com.google.android.material.textfield.TextInputLayout creditNumberLayout, @NonNull androidx.constraintlayout.widget.ConstraintLayout headerLayout, @NonNull android.widget.ProgressBar progressBar, @NonNull android.widget.CheckBox saveCard, @NonNull android.widget.TextView textView10, @NonNull android.widget.TextView textView11, @NonNull android.widget.TextView textView9, @NonNull android.widget.TextView title, @NonNull android.view.View view21) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.addGlobalCardButton = addGlobalCardButton;
    this.backButton = backButton;
    this.cardExpDateLayout = cardExpDateLayout;
    this.cardView6 = cardView6;
    this.cardView7 = cardView7;
    this.creditNumberLayout = creditNumberLayout;
    this.headerLayout = headerLayout;
    this.progressBar = progressBar;
    this.saveCard = saveCard;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView9 = textView9;
    this.title = title;
    this.view21 = view21;
  }

  @Override
  @NonNull
  public androidx.core.widget.NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardTypeChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardTypeChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the NestedScrollView root rather than parent. The manual
    // addView that follows needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_card_type_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardTypeChooseBinding bind(@NonNull View rootView) {
    int id;
    // The fifteen lookups run in the order below and stop at the first failure. So if both addBtn
    // and title are absent, the message reports addBtn, and title is never checked.
    missingId: {
      id = R.id.addBtn;
      android.widget.Button addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.addGlobalCardBtn;
      android.widget.Button addGlobalCardButton = ViewBindings.findChildViewById(rootView, id);
      if (addGlobalCardButton == null) {
        break missingId;
      }

      id = R.id.back;
      android.widget.ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.cardExpDate;
      com.google.android.material.textfield.TextInputLayout cardExpDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardExpDateLayout == null) {
        break missingId;
      }

      id = R.id.cardView6;
      androidx.cardview.widget.CardView cardView6 = ViewBindings.findChildViewById(rootView, id);
      if (cardView6 == null) {
        break missingId;
      }

      id = R.id.cardView7;
      androidx.cardview.widget.CardView cardView7 = ViewBindings.findChildViewById(rootView, id);
      if (cardView7 == null) {
        break missingId;
      }

      id = R.id.creditNumberET;
      com.google.android.material.textfield.TextInputLayout creditNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (creditNumberLayout == null) {
        break missingId;
      }

      id = R.id.header_layout;
      androidx.constraintlayout.widget.ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      android.widget.ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.saveCard;
      android.widget.CheckBox saveCard = ViewBindings.findChildViewById(rootView, id);
      if (saveCard == null) {
        break missingId;
      }

      id = R.id.textView10;
      android.widget.TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView11;
      android.widget.TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView9;
      android.widget.TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.title;
      android.widget.TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view21;
      android.view.View view21 = ViewBindings.findChildViewById(rootView, id);
      if (view21 == null) {
        break missingId;
      }

      // Requires the layout's root to be a NestedScrollView; any other root type makes this cast
      // throw ClassCastException.
      return new FragmentCardTypeChooseBinding((androidx.core.widget.NestedScrollView) rootView, addButton, addGlobalCardButton, backButton, cardExpDateLayout, cardView6, cardView7, creditNumberLayout, headerLayout, progressBar, saveCard, textView10, textView11, textView9, title, view21);
    }
    // getResourceName turns the numeric id into its package:id/name form, so the message carries a
    // readable name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
