/*
 * Inflates fragment_support and binds fourteen child views covering navigation, a FAQ list with
 * its placeholder, contact entries, a feedback form and two info labels. inflate creates the tree,
 * attaches it if asked and calls bind. bind resolves each id in the same order as the fields,
 * throws on the first absent one, and only then passes all fourteen references to the private
 * constructor. The binding holds references only and adds no behaviour of its own.
 */
package uz.i_tv.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import uz.i_tv.player.R;

/**
 * Typed references to the views of fragment_support.
 */
public final class FragmentSupportBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.ImageButton backButton;

  /**
   * A TextView despite the Layout suffix; bind assigns the looked-up view to this type, so the
   * layout must match or the assignment throws ClassCastException.
   */
  @NonNull
  public final android.widget.TextView rvPlaceholderLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView faqRv;

  @NonNull
  public final android.widget.TextView emailLinkCard;

  /**
   * The only LinearLayout among the contact entries; the others are TextViews, so changing this
   * widget type in the layout means changing this field too.
   */
  @NonNull
  public final android.widget.LinearLayout callPhoneCard;

  @NonNull
  public final android.widget.TextView phoneNumberTv;

  @NonNull
  public final android.widget.TextView supportLinkCard;

  @NonNull
  public final android.widget.TextView locationCard;

  /**
   * nameEdit, emailEdit and feedbackTextEdit are plain EditText widgets; nothing here checks or
   * reads their contents.
   */
  @NonNull
  public final android.widget.EditText nameEdit;

  @NonNull
  public final android.widget.EditText emailEdit;

  @NonNull
  public final android.widget.EditText feedbackTextEdit;

  /**
   * A Button despite the Card suffix; its type comes from the declaration here, not from its name.
   */
  @NonNull
  public final android.widget.Button sendFeedbackCard;

  @NonNull
  public final android.widget.TextView userIp;

  @NonNull
  public final android.widget.TextView appVersion;

  /**
   * Its fourteen child parameters are mostly TextView, so swapping two of the same type still
   * compiles; keep the argument order in bind in step with these parameters.
   */
  private FragmentSupportBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ImageButton backButton, @NonNull android.widget.TextView rvPlaceholderLayout, @NonNull androidx.recyclerview.widget.RecyclerView faqRv, @NonNull android.widget.TextView emailLinkCard, @NonNull android.widget.LinearLayout callPhoneCard, @NonNull android.widget.TextView phoneNumberTv, @NonNull android.widget.TextView supportLinkCard, @NonNull android.widget.TextView locationCard, @NonNull android.widget.EditText nameEdit, @NonNull android.widget.EditText emailEdit, @NonNull android.widget.EditText feedbackTextEdit, @NonNull android.widget.Button sendFeedbackCard, @NonNull android.widget.TextView userIp, @NonNull android.widget.TextView appVersion) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.rvPlaceholderLayout = rvPlaceholderLayout;
    this.faqRv = faqRv;
    this.emailLinkCard = emailLinkCard;
    this.callPhoneCard = callPhoneCard;
    this.phoneNumberTv = phoneNumberTv;
    this.supportLinkCard = supportLinkCard;
    this.locationCard = locationCard;
    this.nameEdit = nameEdit;
    this.emailEdit = emailEdit;
    this.feedbackTextEdit = feedbackTextEdit;
    this.sendFeedbackCard = sendFeedbackCard;
    this.userIp = userIp;
    this.appVersion = appVersion;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_support, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSupportBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups follow field order, so if backButton and faqRv are both absent, the exception
      // names backButton.
      id = R.id.backButton;
      android.widget.ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.rvPlaceholderLayout;
      android.widget.TextView rvPlaceholderLayout = ViewBindings.findChildViewById(rootView, id);
      if (rvPlaceholderLayout == null) {
        break missingId;
      }

      id = R.id.faqRv;
      androidx.recyclerview.widget.RecyclerView faqRv = ViewBindings.findChildViewById(rootView, id);
      if (faqRv == null) {
        break missingId;
      }

      id = R.id.emailLinkCard;
      android.widget.TextView emailLinkCard = ViewBindings.findChildViewById(rootView, id);
      if (emailLinkCard == null) {
        break missingId;
      }

      id = R.id.callPhoneCard;
      android.widget.LinearLayout callPhoneCard = ViewBindings.findChildViewById(rootView, id);
      if (callPhoneCard == null) {
        break missingId;
      }

      id = R.id.phoneNumberTv;
      android.widget.TextView phoneNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberTv == null) {
        break missingId;
      }

      id = R.id.supportLinkCard;
      android.widget.TextView supportLinkCard = ViewBindings.findChildViewById(rootView, id);
      if (supportLinkCard == null) {
        break missingId;
      }

      id = R.id.locationCard;
      android.widget.TextView locationCard = ViewBindings.findChildViewById(rootView, id);
      if (locationCard == null) {
        break missingId;
      }

      id = R.id.nameEdit;
      android.widget.EditText nameEdit = ViewBindings.findChildViewById(rootView, id);
      if (nameEdit == null) {
        break missingId;
      }

      // R.id.emailEdit is an app-wide constant also used in other bindings; here it must resolve
      // to an EditText inside this layout.
      id = R.id.emailEdit;
      android.widget.EditText emailEdit = ViewBindings.findChildViewById(rootView, id);
      if (emailEdit == null) {
        break missingId;
      }

      id = R.id.feedbackTextEdit;
      android.widget.EditText feedbackTextEdit = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTextEdit == null) {
        break missingId;
      }

      id = R.id.sendFeedbackCard;
      android.widget.Button sendFeedbackCard = ViewBindings.findChildViewById(rootView, id);
      if (sendFeedbackCard == null) {
        break missingId;
      }

      id = R.id.userIp;
      android.widget.TextView userIp = ViewBindings.findChildViewById(rootView, id);
      if (userIp == null) {
        break missingId;
      }

      id = R.id.appVersion;
      android.widget.TextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed, and the root must be a LinearLayout or
      // the cast throws.
      return new FragmentSupportBinding((android.widget.LinearLayout) rootView, backButton, rvPlaceholderLayout, faqRv, emailLinkCard, callPhoneCard, phoneNumberTv, supportLinkCard, locationCard, nameEdit, emailEdit, feedbackTextEdit, sendFeedbackCard, userIp, appVersion);
    }
    // id still holds the last id tried, which is the one whose lookup returned null, so
    // getResourceName names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
