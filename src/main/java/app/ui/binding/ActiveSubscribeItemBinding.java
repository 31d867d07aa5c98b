/*
 * Binds the item_active_subscribe layout, whose ConstraintLayout root holds five TextViews.
 * inflate creates the view and passes it to bind, which resolves each TextView by id and throws if
 * any of them is absent. The binding only stores the references; filling the texts is left to the
 * caller.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.i_tv.player.R;

public final class ActiveSubscribeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dayTv;

  @NonNull
  public final TextView hourTv;

  @NonNull
  public final TextView leftTv;

  @NonNull
  public final TextView minuteTv;

  @NonNull
  public final TextView title;

  private ActiveSubscribeItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dayTv,
      @NonNull TextView hourTv, @NonNull TextView leftTv, @NonNull TextView minuteTv,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.dayTv = dayTv;
    this.hourTv = hourTv;
    this.leftTv = leftTv;
    this.minuteTv = minuteTv;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActiveSubscribeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; parent only supplies layout params, and attaching is done
    // by the branch below.
    View root = inflater.inflate(R.layout.item_active_subscribe, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActiveSubscribeItemBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup jumps to the throw after this block, with id left at the value that failed.
    missingId: {
      id = R.id.day_tv;
      TextView dayTv = ViewBindings.findChildViewById(rootView, id);
      if (dayTv == null) {
        break missingId;
      }

      id = R.id.hour_tv;
      TextView hourTv = ViewBindings.findChildViewById(rootView, id);
      if (hourTv == null) {
        break missingId;
      }

      id = R.id.left_tv;
      TextView leftTv = ViewBindings.findChildViewById(rootView, id);
      if (leftTv == null) {
        break missingId;
      }

      id = R.id.minute_tv;
      TextView minuteTv = ViewBindings.findChildViewById(rootView, id);
      if (minuteTv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only once all five TextViews are found; a root of
      // another class throws ClassCastException here.
      return new ActiveSubscribeItemBinding((ConstraintLayout) rootView, dayTv, hourTv, leftTv,
          minuteTv, title);
    }
    // The exception names the first id not found, so the order of the lookups above decides which
    // id is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
