/*
 * Holds typed references to the views of the actor details layout: a CoordinatorLayout root with a
 * header, an image card, name and label texts, share controls, a TabLayout and a ViewPager2.
 * Callers either inflate the layout, which ends in bind, or call bind directly on an already
 * inflated root. bind looks up each required child by id in a fixed order and then does one of two
 * things: it builds an instance holding all of them, or it throws and names the first id it could
 * not find. All fields are final, so a binding always refers to the one view tree it was built
 * from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import uz.i_tv.player.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActorDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot(). It is the same object as main, because bind
   * passes the root view for both.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView actorImage;

  @NonNull
  public final CardView actorImageCard;

  @NonNull
  public final TextView actorNameTv;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final ConstraintLayout descLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final TextView labelTv;

  /**
   * Unlike the other fields, this is not found by id. bind assigns the root view itself here, so
   * main and getRoot() return the same view.
   */
  @NonNull
  public final CoordinatorLayout main;

  @NonNull
  public final ImageView share;

  @NonNull
  public final CardView shareCard;

  @NonNull
  public final ImageView shareImg;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument. The
   * constructor itself just stores them.
   */
  private ActorDetailsBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView actorImage,
      @NonNull CardView actorImageCard, @NonNull TextView actorNameTv, @NonNull ImageView backImg,
      @NonNull ConstraintLayout descLayout, @NonNull ConstraintLayout headerLayout,
      @NonNull TextView headerTitle, @NonNull TextView labelTv, @NonNull CoordinatorLayout main,
      @NonNull ImageView share, @NonNull CardView shareCard, @NonNull ImageView shareImg,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.actorImage = actorImage;
    this.actorImageCard = actorImageCard;
    this.actorNameTv = actorNameTv;
    this.backImg = backImg;
    this.descLayout = descLayout;
    this.headerLayout = headerLayout;
    this.headerTitle = headerTitle;
    this.labelTv = labelTv;
    this.main = main;
    this.share = share;
    this.shareCard = shareCard;
    this.shareImg = shareImg;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no LayoutParams and the view
   * stays detached until the caller adds getRoot() to a hierarchy.
   */
  @NonNull
  public static ActorDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActorDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that inflate returns the new layout root rather than parent.
    // Passing parent still lets the root's LayoutParams be built for that container. Attaching,
    // when asked for, is done by hand on the next lines, so bind always receives the layout root.
    View root = inflater.inflate(R.layout.fragment_actor_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the required ids, not only one made by inflate. The root
   * must be a CoordinatorLayout, or a cast below throws ClassCastException.
   */
  @NonNull
  public static ActorDetailsBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its resource name.
    int id;
    // id is reassigned right before each lookup, so when a break leaves this block, id still holds
    // the view that came back null. For example, if actor_name_tv is absent, id ends as
    // R.id.actor_name_tv and the checks from back_img onward never run.
    missingId: {
      id = R.id.actor_image;
      ImageView actorImage = ViewBindings.findChildViewById(rootView, id);
      if (actorImage == null) {
        break missingId;
      }

      id = R.id.actor_image_card;
      CardView actorImageCard = ViewBindings.findChildViewById(rootView, id);
      if (actorImageCard == null) {
        break missingId;
      }

      id = R.id.actor_name_tv;
      TextView actorNameTv = ViewBindings.findChildViewById(rootView, id);
      if (actorNameTv == null) {
        break missingId;
      }

      id = R.id.back_img;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.desc_layout;
      ConstraintLayout descLayout = ViewBindings.findChildViewById(rootView, id);
      if (descLayout == null) {
        break missingId;
      }

      id = R.id.header_layout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.label_tv;
      TextView labelTv = ViewBindings.findChildViewById(rootView, id);
      if (labelTv == null) {
        break missingId;
      }

      // The cast sits between the label_tv and share lookups. A root of another type therefore
      // throws ClassCastException after the first eight children were found and before share is
      // searched.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.share_card;
      CardView shareCard = ViewBindings.findChildViewById(rootView, id);
      if (shareCard == null) {
        break missingId;
      }

      id = R.id.share_img;
      ImageView shareImg = ViewBindings.findChildViewById(rootView, id);
      if (shareImg == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null. The root is passed twice, once
      // as rootView and once as main.
      return new ActorDetailsBinding((CoordinatorLayout) rootView, actorImage, actorImageCard,
          actorNameTv, backImg, descLayout, headerLayout, headerTitle, labelTv, main, share,
          shareCard, shareImg, tabLayout, viewPager);
    }
    // Reached only through a break. getResourceName turns the saved numeric id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown instead of returning null, so callers can only ever hold a binding
    // whose views are all present.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
