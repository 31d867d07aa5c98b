/*
 * Binds the 22 child views of a layout rooted at a LinearLayout to public final fields; they are
 * text views, edit fields, cards, an image button, and a RecyclerView with its container and
 * placeholder. The static bind method is the only entry point. It looks up each ID below the given
 * root in a fixed order, and the first one not found stops the search and is named in a
 * NullPointerException. When all are found, it casts the root and passes every view to the private
 * constructor, which stores them as given, and getRoot returns that root afterwards.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import uz.i_tv.player.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SupportFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView appVersion;

  /**
   * Bound from R.id.back and typed ImageButton, so the cast in bind fails if the layout uses a
   * plain ImageView there.
   */
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView contactsLabelTv;

  /**
   * The binding only exposes the edit fields; it neither reads nor checks their text.
   */
  @NonNull
  public final EditText emailEdit;

  @NonNull
  public final ConstraintLayout faqListContainerLayout;

  /**
   * The list, its container layout and rvPlaceholderLayout are all required by bind, so removing
   * any one of them from the layout makes bind throw.
   */
  @NonNull
  public final RecyclerView faqRv;

  @NonNull
  public final TextView feedbackLabelDescTv;

  @NonNull
  public final TextView feedbackLabelTv;

  @NonNull
  public final EditText feedbackTextEdit;

  @NonNull
  public final CardView infoItvUzLinkCard;

  @NonNull
  public final CardView itvCallPhoneCard;

  @NonNull
  public final TextView itvPhoneNumberTv;

  @NonNull
  public final TextView itvSupportEmailTv;

  @NonNull
  public final CardView itvSupportLinkCard;

  @NonNull
  public final CardView locationCard;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final TextView questionsAndAnswersLabelTv;

  @NonNull
  public final LinearLayout rvPlaceholderLayout;

  @NonNull
  public final CardView sendFeedbackCard;

  @NonNull
  public final TextView sendFeedbackTv;

  /**
   * Shares R.id.title with AccountBalanceBinding. Each lookup is confined to its own root, so the
   * two never see each other's view.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView userIp;

  /**
   * Private, so bind is the only creator. Arguments are stored in the order bind passes them. With
   * many TextView, CardView and EditText parameters side by side, swapping two of the same type
   * would still compile but bind the wrong views.
   */
  private SupportFeedbackBinding(@NonNull LinearLayout rootLayout, @NonNull TextView appVersion,
      @NonNull ImageButton backButton, @NonNull TextView contactsLabelTv,
      @NonNull EditText emailEdit, @NonNull ConstraintLayout faqListContainerLayout,
      @NonNull RecyclerView faqRv, @NonNull TextView feedbackLabelDescTv,
      @NonNull TextView feedbackLabelTv, @NonNull EditText feedbackTextEdit,
      @NonNull CardView infoItvUzLinkCard, @NonNull CardView itvCallPhoneCard,
      @NonNull TextView itvPhoneNumberTv, @NonNull TextView itvSupportEmailTv,
      @NonNull CardView itvSupportLinkCard, @NonNull CardView locationCard,
      @NonNull EditText nameEdit, @NonNull TextView questionsAndAnswersLabelTv,
      @NonNull LinearLayout rvPlaceholderLayout, @NonNull CardView sendFeedbackCard,
      @NonNull TextView sendFeedbackTv, @NonNull TextView title, @NonNull TextView userIp) {
    this.rootLayout = rootLayout;
    this.appVersion = appVersion;
    this.backButton = backButton;
    this.contactsLabelTv = contactsLabelTv;
    this.emailEdit = emailEdit;
    this.faqListContainerLayout = faqListContainerLayout;
    this.faqRv = faqRv;
    this.feedbackLabelDescTv = feedbackLabelDescTv;
    this.feedbackLabelTv = feedbackLabelTv;
    this.feedbackTextEdit = feedbackTextEdit;
    this.infoItvUzLinkCard = infoItvUzLinkCard;
    this.itvCallPhoneCard = itvCallPhoneCard;
    this.itvPhoneNumberTv = itvPhoneNumberTv;
    this.itvSupportEmailTv = itvSupportEmailTv;
    this.itvSupportLinkCard = itvSupportLinkCard;
    this.locationCard = locationCard;
    this.nameEdit = nameEdit;
    this.questionsAndAnswersLabelTv = questionsAndAnswersLabelTv;
    this.rvPlaceholderLayout = rvPlaceholderLayout;
    this.sendFeedbackCard = sendFeedbackCard;
    this.sendFeedbackTv = sendFeedbackTv;
    this.title = title;
    this.userIp = userIp;
  }

  /**
   * Returns the root as a LinearLayout, a covariant override of ViewBinding.getRoot, so callers
   * need no cast.
   */
  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootLayout;
  }

  /**
   * Takes a view tree that is already built and finds 22 children below rootView by ID, in the
   * order they are declared. The first null result ends the search, and the remaining IDs are
   * never tried.
   */
  @NonNull
  public static SupportFeedbackBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // Every failed lookup breaks out of this block and skips the return, so control reaches the
    // throw after the block only when a view was not found.
    missingId: {
      id = R.id.appVersion;
      TextView appVersion = (TextView) ViewBindings.findChildViewById(rootView, R.id.appVersion);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.back;
      // A view of the wrong type under R.id.back makes this cast throw ClassCastException before
      // the null check runs.
      ImageButton backButton = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.back);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.contacts_label_tv;
      TextView contactsLabelTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.contacts_label_tv);
      if (contactsLabelTv == null) {
        break missingId;
      }

      id = R.id.email_edit;
      EditText emailEdit = (EditText) ViewBindings.findChildViewById(rootView, R.id.email_edit);
      if (emailEdit == null) {
        break missingId;
      }

      id = R.id.faq_list_container_layout;
      // Found as a separate child, not through faqRv, so the binding does not check that the list
      // actually sits inside this container.
      ConstraintLayout faqListContainerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.faq_list_container_layout);
      if (faqListContainerLayout == null) {
        break missingId;
      }

      id = R.id.faq_rv;
      RecyclerView faqRv = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.faq_rv);
      if (faqRv == null) {
        break missingId;
      }

      id = R.id.feedback_label_desc_tv;
      TextView feedbackLabelDescTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.feedback_label_desc_tv);
      if (feedbackLabelDescTv == null) {
        break missingId;
      }

      id = R.id.feedback_label_tv;
      TextView feedbackLabelTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.feedback_label_tv);
      if (feedbackLabelTv == null) {
        break missingId;
      }

      id = R.id.feedback_text_edit;
      EditText feedbackTextEdit = (EditText) ViewBindings.findChildViewById(rootView, R.id.feedback_text_edit);
      if (feedbackTextEdit == null) {
        break missingId;
      }

      id = R.id.info_itv_uz_link_card;
      CardView infoItvUzLinkCard = (CardView) ViewBindings.findChildViewById(rootView, R.id.info_itv_uz_link_card);
      if (infoItvUzLinkCard == null) {
        break missingId;
      }

      id = R.id.itv_call_phone_card;
      CardView itvCallPhoneCard = (CardView) ViewBindings.findChildViewById(rootView, R.id.itv_call_phone_card);
      if (itvCallPhoneCard == null) {
        break missingId;
      }

      id = R.id.itv_phone_number_tv;
      TextView itvPhoneNumberTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.itv_phone_number_tv);
      if (itvPhoneNumberTv == null) {
        break missingId;
      }

      id = R.id.itv_support_email_tv;
      TextView itvSupportEmailTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.itv_support_email_tv);
      if (itvSupportEmailTv == null) {
        break missingId;
      }

      id = R.id.itv_support_link_card;
      CardView itvSupportLinkCard = (CardView) ViewBindings.findChildViewById(rootView, R.id.itv_support_link_card);
      if (itvSupportLinkCard == null) {
        break missingId;
      }

      id = R.id.location_card;
      CardView locationCard = (CardView) ViewBindings.findChildViewById(rootView, R.id.location_card);
      if (locationCard == null) {
        break missingId;
      }

      id = R.id.name_edit;
      EditText nameEdit = (EditText) ViewBindings.findChildViewById(rootView, R.id.name_edit);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.questions_and_answers_label_tv;
      TextView questionsAndAnswersLabelTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.questions_and_answers_label_tv);
      if (questionsAndAnswersLabelTv == null) {
        break missingId;
      }

      id = R.id.rv_placeholder_layout;
      LinearLayout rvPlaceholderLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.rv_placeholder_layout);
      if (rvPlaceholderLayout == null) {
        break missingId;
      }

      id = R.id.send_feedback_card;
      CardView sendFeedbackCard = (CardView) ViewBindings.findChildViewById(rootView, R.id.send_feedback_card);
      if (sendFeedbackCard == null) {
        break missingId;
      }

      id = R.id.send_feedback_tv;
      TextView sendFeedbackTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.send_feedback_tv);
      if (sendFeedbackTv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
      // Example: if every view before it exists but title does not, id is R.id.title at this
      // break, and userIp is never looked up.
      if (title == null) {
        break missingId;
      }

      id = R.id.userIp;
      TextView userIp = (TextView) ViewBindings.findChildViewById(rootView, R.id.userIp);
      if (userIp == null) {
        break missingId;
      }

      // All 22 lookups succeeded. rootView is cast to LinearLayout only now, so a root of another
      // type fails with ClassCastException rather than the missing-view message.
      return new SupportFeedbackBinding((LinearLayout) rootView, appVersion, backButton,
          contactsLabelTv, emailEdit, faqListContainerLayout, faqRv, feedbackLabelDescTv,
          feedbackLabelTv, feedbackTextEdit, infoItvUzLinkCard, itvCallPhoneCard, itvPhoneNumberTv,
          itvSupportEmailTv, itvSupportLinkCard, locationCard, nameEdit, questionsAndAnswersLabelTv,
          rvPlaceholderLayout, sendFeedbackCard, sendFeedbackTv, title, userIp);
    }
    // Reached only through a break, with id holding the last ID tried. getResourceName gives its
    // package:type/entry name and throws Resources.NotFoundException if the ID is not a known
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding object exists when this is thrown, so callers never hold an instance with some
    // views absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
