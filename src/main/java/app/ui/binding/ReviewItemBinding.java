/*
 * Binds the layout R.layout.item_review and exposes eleven descendants. These are the account
 * picture and name, date, edit and delete icons, like count and icon, a ScaleRatingBar, and the
 * report, review and username text. inflate builds the tree under an optional parent and always
 * hands its root to bind. bind checks every id in order and either constructs the binding or
 * throws a NullPointerException naming the first missing id. CircleImageView and ScaleRatingBar
 * are third-party types, so their methods are defined by those libraries.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.willy.ratingbar.ScaleRatingBar;

import de.hdodenhof.circleimageview.CircleImageView;

import uz.i_tv.player.R;

public final class ReviewItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A CircleImageView from de.hdodenhof.circleimageview. The view at account_img must be of that
   * type, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView accountImage;

  @NonNull
  public final TextView accountName;

  @NonNull
  public final TextView date;

  /**
   * deleteReview and editReview are AppCompatImageView rather than ImageView, and are looked up by
   * the camelCase ids deleteReview and editReview.
   */
  @NonNull
  public final AppCompatImageView deleteReview;

  @NonNull
  public final AppCompatImageView editReview;

  @NonNull
  public final TextView likeCount;

  @NonNull
  public final ImageView likeImage;

  /**
   * A ScaleRatingBar from com.willy.ratingbar, whose rating methods come from that library.
   */
  @NonNull
  public final ScaleRatingBar ratingBar;

  @NonNull
  public final TextView report;

  @NonNull
  public final TextView review;

  @NonNull
  public final TextView username;

  private ReviewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView accountImage, @NonNull TextView accountName, @NonNull TextView date,
      @NonNull AppCompatImageView deleteReview, @NonNull AppCompatImageView editReview,
      @NonNull TextView likeCount, @NonNull ImageView likeImage,
      @NonNull ScaleRatingBar ratingBar, @NonNull TextView report, @NonNull TextView review,
      @NonNull TextView username) {
    this.rootView = rootView;
    this.accountImage = accountImage;
    this.accountName = accountName;
    this.date = date;
    this.deleteReview = deleteReview;
    this.editReview = editReview;
    this.likeCount = likeCount;
    this.likeImage = likeImage;
    this.ratingBar = ratingBar;
    this.report = report;
    this.review = review;
    this.username = username;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params. Attachment is done by
    // hand below, so the returned root is always the item itself.
    View root = inflater.inflate(R.layout.item_review, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true. The item is added as the parent's
      // last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewItemBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, reported if it is missing.
    int id;
    // The id variable is overwritten before each of the eleven lookups, so after a break it names
    // the first absent view. For example, it holds R.id.rating_bar if every earlier view exists
    // but that one does not.
    missingId: {
      id = R.id.account_img;
      CircleImageView accountImage = ViewBindings.findChildViewById(rootView, id);
      if (accountImage == null) {
        break missingId;
      }

      id = R.id.account_name;
      TextView accountName = ViewBindings.findChildViewById(rootView, id);
      if (accountName == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.deleteReview;
      AppCompatImageView deleteReview = ViewBindings.findChildViewById(rootView, id);
      if (deleteReview == null) {
        break missingId;
      }

      id = R.id.editReview;
      AppCompatImageView editReview = ViewBindings.findChildViewById(rootView, id);
      if (editReview == null) {
        break missingId;
      }

      id = R.id.like_count;
      TextView likeCount = ViewBindings.findChildViewById(rootView, id);
      if (likeCount == null) {
        break missingId;
      }

      id = R.id.like_img;
      ImageView likeImage = ViewBindings.findChildViewById(rootView, id);
      if (likeImage == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      ScaleRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.report;
      TextView report = ViewBindings.findChildViewById(rootView, id);
      if (report == null) {
        break missingId;
      }

      id = R.id.review;
      TextView review = ViewBindings.findChildViewById(rootView, id);
      if (review == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // All eleven views are non-null here. The only failure left is the ConstraintLayout cast of
      // the root.
      return new ReviewItemBinding((ConstraintLayout) rootView, accountImage, accountName, date,
          deleteReview, editReview, likeCount, likeImage, ratingBar, report, review, username);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
