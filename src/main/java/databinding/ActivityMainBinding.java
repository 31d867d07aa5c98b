/*
 * Holds every view of tv_activity_main that code reaches by id, so they can be used through one
 * object. The binding is named after activity_main but inflates tv_activity_main. Both inflate
 * overloads pass the inflated root to bind, which looks up thirty-one views under the root in a
 * fixed order and keeps either all of them or none. A single missing view aborts the whole binding
 * with a NullPointerException naming it.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import uz.i_tv.player_tv.R;

/**
 * Views of the tv_activity_main layout: the side menu of the TV MainActivity and its content frame.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * The layout's root, kept private and exposed only through getRoot; bind casts it to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * search through settings are nine row containers, and all of them are LinearLayout except
   * notifications.
   */
  @NonNull
  public final LinearLayout search;

  @NonNull
  public final LinearLayout home;

  @NonNull
  public final LinearLayout tvChannel;

  @NonNull
  public final LinearLayout catalog;

  @NonNull
  public final LinearLayout library;

  @NonNull
  public final LinearLayout subscriptions;

  /**
   * notifications is a ConstraintLayout, so code that treats the nine containers alike must use a
   * common supertype such as ViewGroup.
   */
  @NonNull
  public final ConstraintLayout notifications;

  @NonNull
  public final LinearLayout profile;

  @NonNull
  public final LinearLayout settings;

  /**
   * Nine ImageViews follow, declared and looked up in the same order as the nine containers.
   */
  @NonNull
  public final ImageView iconSearch;

  @NonNull
  public final ImageView iconHome;

  @NonNull
  public final ImageView iconTv;

  @NonNull
  public final ImageView iconCatalog;

  @NonNull
  public final ImageView iconLibrary;

  @NonNull
  public final ImageView iconSubscription;

  @NonNull
  public final ImageView iconNotification;

  @NonNull
  public final ImageView iconProfile;

  @NonNull
  public final ImageView iconSettings;

  /**
   * Nine TextViews come next, again in container order; textTV has a capital V while iconTv does
   * not.
   */
  @NonNull
  public final TextView textSearch;

  @NonNull
  public final TextView textHome;

  @NonNull
  public final TextView textTV;

  @NonNull
  public final TextView textCatalog;

  @NonNull
  public final TextView textLibrary;

  @NonNull
  public final TextView textSubscription;

  @NonNull
  public final TextView textNotification;

  @NonNull
  public final TextView textProfile;

  @NonNull
  public final TextView textSettings;

  /**
   * isHaveNotification is an ImageView separate from iconNotification; both are required, so the
   * layout must contain each.
   */
  @NonNull
  public final ImageView isHaveNotification;

  /**
   * appVersion is a TextView; this binding only finds it and does not fill its text.
   */
  @NonNull
  public final TextView appVersion;

  /**
   * menuLayout and contentView are looked up last, after every container, icon and label.
   */
  @NonNull
  public final LinearLayout menuLayout;

  @NonNull
  public final FrameLayout contentView;

  /**
   * Private and fed only by bind, which passes the thirty-one views in the same order as the
   * parameters. Adding a view means changing this signature, the field list and the call in bind
   * together.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout search, @NonNull LinearLayout home, @NonNull LinearLayout tvChannel, @NonNull LinearLayout catalog, @NonNull LinearLayout library, @NonNull LinearLayout subscriptions, @NonNull ConstraintLayout notifications, @NonNull LinearLayout profile, @NonNull LinearLayout settings, @NonNull ImageView iconSearch, @NonNull ImageView iconHome, @NonNull ImageView iconTv, @NonNull ImageView iconCatalog, @NonNull ImageView iconLibrary, @NonNull ImageView iconSubscription, @NonNull ImageView iconNotification, @NonNull ImageView iconProfile, @NonNull ImageView iconSettings, @NonNull TextView textSearch, @NonNull TextView textHome, @NonNull TextView textTV, @NonNull TextView textCatalog, @NonNull TextView textLibrary, @NonNull TextView textSubscription, @NonNull TextView textNotification, @NonNull TextView textProfile, @NonNull TextView textSettings, @NonNull ImageView isHaveNotification, @NonNull TextView appVersion, @NonNull LinearLayout menuLayout, @NonNull FrameLayout contentView) {
    this.rootView = rootView;
    this.search = search;
    this.home = home;
    this.tvChannel = tvChannel;
    this.catalog = catalog;
    this.library = library;
    this.subscriptions = subscriptions;
    this.notifications = notifications;
    this.profile = profile;
    this.settings = settings;
    this.iconSearch = iconSearch;
    this.iconHome = iconHome;
    this.iconTv = iconTv;
    this.iconCatalog = iconCatalog;
    this.iconLibrary = iconLibrary;
    this.iconSubscription = iconSubscription;
    this.iconNotification = iconNotification;
    this.iconProfile = iconProfile;
    this.iconSettings = iconSettings;
    this.textSearch = textSearch;
    this.textHome = textHome;
    this.textTV = textTV;
    this.textCatalog = textCatalog;
    this.textLibrary = textLibrary;
    this.textSubscription = textSubscription;
    this.textNotification = textNotification;
    this.textProfile = textProfile;
    this.textSettings = textSettings;
    this.isHaveNotification = isHaveNotification;
    this.appVersion = appVersion;
    this.menuLayout = menuLayout;
    this.contentView = contentView;
  }

  /**
   * Returns the ConstraintLayout root, narrower than the View that ViewBinding.getRoot declares,
   * so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with a null parent and no attaching; the root then gets no layout params
   * from a parent.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, not by the inflater. With attachToParent true, parent
    // must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.tv_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when the block is left early it still holds the id that
    // failed.
    int id;
    missingId: {
      // Lookups run in field order. If both search and home were missing, only search would be
      // reported, because the first failure ends the search.
      id = R.id.search;
      LinearLayout search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.home;
      LinearLayout home = ViewBindings.findChildViewById(rootView, id);
      if (home == null) {
        break missingId;
      }

      id = R.id.tvChannel;
      LinearLayout tvChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvChannel == null) {
        break missingId;
      }

      id = R.id.catalog;
      LinearLayout catalog = ViewBindings.findChildViewById(rootView, id);
      if (catalog == null) {
        break missingId;
      }

      id = R.id.library;
      LinearLayout library = ViewBindings.findChildViewById(rootView, id);
      if (library == null) {
        break missingId;
      }

      id = R.id.subscriptions;
      LinearLayout subscriptions = ViewBindings.findChildViewById(rootView, id);
      if (subscriptions == null) {
        break missingId;
      }

      // The found view is typed by the local variable, so a view of another class under this id
      // fails with ClassCastException on assignment.
      id = R.id.notifications;
      ConstraintLayout notifications = ViewBindings.findChildViewById(rootView, id);
      if (notifications == null) {
        break missingId;
      }

      id = R.id.profile;
      LinearLayout profile = ViewBindings.findChildViewById(rootView, id);
      if (profile == null) {
        break missingId;
      }

      id = R.id.settings;
      LinearLayout settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      // Icon lookups start only after all nine containers were found.
      id = R.id.iconSearch;
      ImageView iconSearch = ViewBindings.findChildViewById(rootView, id);
      if (iconSearch == null) {
        break missingId;
      }

      id = R.id.iconHome;
      ImageView iconHome = ViewBindings.findChildViewById(rootView, id);
      if (iconHome == null) {
        break missingId;
      }

      id = R.id.iconTv;
      ImageView iconTv = ViewBindings.findChildViewById(rootView, id);
      if (iconTv == null) {
        break missingId;
      }

      id = R.id.iconCatalog;
      ImageView iconCatalog = ViewBindings.findChildViewById(rootView, id);
      if (iconCatalog == null) {
        break missingId;
      }

      id = R.id.iconLibrary;
      ImageView iconLibrary = ViewBindings.findChildViewById(rootView, id);
      if (iconLibrary == null) {
        break missingId;
      }

      id = R.id.iconSubscription;
      ImageView iconSubscription = ViewBindings.findChildViewById(rootView, id);
      if (iconSubscription == null) {
        break missingId;
      }

      id = R.id.iconNotification;
      ImageView iconNotification = ViewBindings.findChildViewById(rootView, id);
      if (iconNotification == null) {
        break missingId;
      }

      id = R.id.iconProfile;
      ImageView iconProfile = ViewBindings.findChildViewById(rootView, id);
      if (iconProfile == null) {
        break missingId;
      }

      id = R.id.iconSettings;
      ImageView iconSettings = ViewBindings.findChildViewById(rootView, id);
      if (iconSettings == null) {
        break missingId;
      }

      // Labels follow the icons, so a layout missing only textSettings still fails, after
      // twenty-six successful lookups.
      id = R.id.textSearch;
      TextView textSearch = ViewBindings.findChildViewById(rootView, id);
      if (textSearch == null) {
        break missingId;
      }

      id = R.id.textHome;
      TextView textHome = ViewBindings.findChildViewById(rootView, id);
      if (textHome == null) {
        break missingId;
      }

      id = R.id.textTV;
      TextView textTV = ViewBindings.findChildViewById(rootView, id);
      if (textTV == null) {
        break missingId;
      }

      id = R.id.textCatalog;
      TextView textCatalog = ViewBindings.findChildViewById(rootView, id);
      if (textCatalog == null) {
        break missingId;
      }

      id = R.id.textLibrary;
      TextView textLibrary = ViewBindings.findChildViewById(rootView, id);
      if (textLibrary == null) {
        break missingId;
      }

      id = R.id.textSubscription;
      TextView textSubscription = ViewBindings.findChildViewById(rootView, id);
      if (textSubscription == null) {
        break missingId;
      }

      id = R.id.textNotification;
      TextView textNotification = ViewBindings.findChildViewById(rootView, id);
      if (textNotification == null) {
        break missingId;
      }

      id = R.id.textProfile;
      TextView textProfile = ViewBindings.findChildViewById(rootView, id);
      if (textProfile == null) {
        break missingId;
      }

      id = R.id.textSettings;
      TextView textSettings = ViewBindings.findChildViewById(rootView, id);
      if (textSettings == null) {
        break missingId;
      }

      // The last four lookups are views outside the three groups of nine.
      id = R.id.isHaveNotification;
      ImageView isHaveNotification = ViewBindings.findChildViewById(rootView, id);
      if (isHaveNotification == null) {
        break missingId;
      }

      id = R.id.appVersion;
      TextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.menuLayout;
      LinearLayout menuLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuLayout == null) {
        break missingId;
      }

      // contentView is the thirty-first and final lookup; reaching the constructor means none of
      // them returned null.
      id = R.id.contentView;
      FrameLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all lookups succeed, so a wrong root type
      // surfaces as ClassCastException rather than as the missing-view error.
      return new ActivityMainBinding((ConstraintLayout) rootView, search, home, tvChannel, catalog, library, subscriptions, notifications, profile, settings, iconSearch, iconHome, iconTv, iconCatalog, iconLibrary, iconSubscription, iconNotification, iconProfile, iconSettings, textSearch, textHome, textTV, textCatalog, textLibrary, textSubscription, textNotification, textProfile, textSettings, isHaveNotification, appVersion, menuLayout, contentView);
    }
    // Reached only by a break; getResourceName gives a string of the form package:id/name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
