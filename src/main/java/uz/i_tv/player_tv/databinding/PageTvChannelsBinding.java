/*
 * Binds the TV channels page: a LinearLayout root with a category Button and a leanback
 * VerticalGridView of channels. bind resolves categoryButton and then channelsRv. It builds the
 * holder when both are present and otherwise throws with the name of the first absent ID. Both
 * inflate overloads end in bind.
 */
package uz.i_tv.player_tv.databinding;

import android.widget.Button;
import android.widget.LinearLayout;
import androidx.leanback.widget.VerticalGridView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import uz.i_tv.player_tv.R;

/**
 * Views of the page_tv_channels layout: the category button and the channel list.
 */
public final class PageTvChannelsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button categoryButton;

  /**
   * channelsRv is typed as VerticalGridView, so the layout must declare that class or a subclass
   * under this ID for bind to succeed.
   */
  @NonNull
  public final VerticalGridView channelsRv;

  private PageTvChannelsBinding(@NonNull LinearLayout rootView, @NonNull Button categoryButton, @NonNull VerticalGridView channelsRv) {
    this.rootView = rootView;
    this.categoryButton = categoryButton;
    this.channelsRv = channelsRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate with a null parent and no attach, so the page gets no parent layout
   * parameters.
   */
  @NonNull
  public static PageTvChannelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageTvChannelsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.page_tv_channels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageTvChannelsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.categoryButton;
      Button categoryButton = ViewBindings.findChildViewById(rootView, id);
      if (categoryButton == null) {
        break missingId;
      }

      id = R.id.channelsRv;
      VerticalGridView channelsRv = ViewBindings.findChildViewById(rootView, id);
      if (channelsRv == null) {
        break missingId;
      }

      return new PageTvChannelsBinding((LinearLayout) rootView, categoryButton, channelsRv);
    }
    // getResourceName needs an ID defined in the app resources. That holds here, since id is
    // always one of the R.id constants assigned above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
