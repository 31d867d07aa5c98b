/*
 * Binds the home screen's view tree, whose root is a SwipeRefreshLayout, to final fields. The
 * fields cover the stories, channels, history and content lists, their titles and more buttons,
 * the logo, settings and notification views, a NestedScrollView, a placeholder LinearLayout and a
 * Lottie progress animation. Only bind exists, so the tree arrives already inflated. bind resolves
 * fifteen children in a fixed sequence and stops at the first absent one, throwing with its
 * resource name. The root doubles as refreshLayout.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;

import uz.i_tv.player.R;

public final class HomeFragmentBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot(). The same object is also published as
   * refreshLayout.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView channelsList;

  @NonNull
  public final LinearLayout contentPlaceholder;

  @NonNull
  public final RecyclerView contentList;

  @NonNull
  public final RecyclerView historyList;

  @NonNull
  public final TextView historyTitle;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView moreChannels;

  @NonNull
  public final ImageView moreHistory;

  @NonNull
  public final ImageView notification;

  @NonNull
  public final TextView notificationCount;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LottieAnimationView progressAnimation;

  @NonNull
  public final ImageView settings;

  @NonNull
  public final RecyclerView storiesList;

  /**
   * Not a child view: bind assigns the root here, so pull-to-refresh setup and getRoot() act on
   * one SwipeRefreshLayout.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView channelsTitle;

  /**
   * Private, so instances come only from bind, which has already checked that every view argument
   * is non-null.
   */
  private HomeFragmentBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView channelsList, @NonNull LinearLayout contentPlaceholder,
      @NonNull RecyclerView contentList, @NonNull RecyclerView historyList,
      @NonNull TextView historyTitle, @NonNull ImageView logo, @NonNull ImageView moreChannels,
      @NonNull ImageView moreHistory, @NonNull ImageView notification,
      @NonNull TextView notificationCount, @NonNull NestedScrollView scrollView,
      @NonNull LottieAnimationView progressAnimation, @NonNull ImageView settings,
      @NonNull RecyclerView storiesList, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull TextView channelsTitle) {
    this.rootView = rootView;
    this.channelsList = channelsList;
    this.contentPlaceholder = contentPlaceholder;
    this.contentList = contentList;
    this.historyList = historyList;
    this.historyTitle = historyTitle;
    this.logo = logo;
    this.moreChannels = moreChannels;
    this.moreHistory = moreHistory;
    this.notification = notification;
    this.notificationCount = notificationCount;
    this.scrollView = scrollView;
    this.progressAnimation = progressAnimation;
    this.settings = settings;
    this.storiesList = storiesList;
    this.refreshLayout = refreshLayout;
    this.channelsTitle = channelsTitle;
  }

  @NonNull
  @Override
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID into id before searching. Breaking out therefore leaves the first
    // missing ID for the message after the block, and the lookups after it are skipped.
    missingId: {
      // Because channelsRV is looked up first, a layout lacking both channelsRV and storiesRV
      // reports channelsRV.
      id = R.id.channelsRV;
      RecyclerView channelsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (channelsList == null) {
        break missingId;
      }

      id = R.id.content_placeholder;
      LinearLayout contentPlaceholder = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentPlaceholder == null) {
        break missingId;
      }

      id = R.id.contentRV;
      RecyclerView contentList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (contentList == null) {
        break missingId;
      }

      id = R.id.historyRV;
      RecyclerView historyList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (historyList == null) {
        break missingId;
      }

      id = R.id.historyTitle;
      TextView historyTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (historyTitle == null) {
        break missingId;
      }

      id = R.id.logoIV;
      ImageView logo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.more_channels;
      ImageView moreChannels = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (moreChannels == null) {
        break missingId;
      }

      id = R.id.moreHistory;
      ImageView moreHistory = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (moreHistory == null) {
        break missingId;
      }

      id = R.id.notification;
      ImageView notification = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (notification == null) {
        break missingId;
      }

      id = R.id.notificationCount;
      TextView notificationCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (notificationCount == null) {
        break missingId;
      }

      id = R.id.nswHome;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.progress_lottie;
      // The cast needs the view under progress_lottie to be a LottieAnimationView. Any other type
      // throws ClassCastException rather than the missing-ID exception.
      LottieAnimationView progressAnimation = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (progressAnimation == null) {
        break missingId;
      }

      id = R.id.settings;
      ImageView settings = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.storiesRV;
      RecyclerView storiesList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (storiesList == null) {
        break missingId;
      }

      // The root is cast here rather than looked up, because findChildViewById searches only below
      // rootView and never returns the root itself. This cast runs before the tvTitleChannels
      // lookup, so a root of another type fails even when that child is also missing.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.tvTitleChannels;
      TextView channelsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (channelsTitle == null) {
        break missingId;
      }

      // A second cast of the same root supplies rootView, so rootView and refreshLayout hold one
      // object.
      return new HomeFragmentBinding((SwipeRefreshLayout) rootView, channelsList, contentPlaceholder,
          contentList, historyList, historyTitle, logo, moreChannels, moreHistory, notification,
          notificationCount, scrollView, progressAnimation, settings, storiesList, refreshLayout,
          channelsTitle);
    }
    // getResourceName maps the saved id to its full resource name, which is appended to the fixed
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
