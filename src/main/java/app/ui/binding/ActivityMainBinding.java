/*
 * Holds typed references to the views of the activity_main layout, which has a ConstraintLayout
 * root, a fragment container, a radio group and five radio buttons. Callers either inflate the
 * layout through one of the two inflate overloads or pass an already inflated root to bind. Both
 * paths end in bind, which looks up every required child by id and stops at the first one that is
 * absent. The object only stores the references it was given, and every field is final.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import uz.i_tv.player.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to ConstraintLayout, so a root of any other
   * type throws ClassCastException.
   */
  private final ConstraintLayout rootView;

  public final FragmentContainerView fragmentContainer;

  public final RadioButton homeButton;

  public final RadioButton libraryButton;

  public final RadioGroup navGroup;

  public final RadioButton profileButton;

  public final RadioButton searchButton;

  public final RadioButton tvButton;

  /**
   * Private so that instances come only from bind, which reaches this call only after every lookup
   * has returned a non-null view.
   */
  private ActivityMainBinding(ConstraintLayout rootView,
      FragmentContainerView fragmentContainer, RadioButton homeButton,
      RadioButton libraryButton, RadioGroup navGroup,
      RadioButton profileButton, RadioButton searchButton,
      RadioButton tvButton) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.homeButton = homeButton;
    this.libraryButton = libraryButton;
    this.navGroup = navGroup;
    this.profileButton = profileButton;
    this.searchButton = searchButton;
    this.tvButton = tvButton;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false). With no parent, the root's layout_ attributes
   * produce no layout params, and the view is not attached anywhere.
   */
  public static ActivityMainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // parent, while parent still supplies layout params. When attachToParent is true, addView does
    // the attaching, and parent must then be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the seven children in a fixed order, and id always holds the id being checked. After
   * a break, id therefore names the first missing view: if both homeDir and tvDir are absent, the
   * exception mentions only homeDir.
   */
  public static ActivityMainBinding bind(View rootView) {
    int id;
    // Breaks out with the id of the first required view that is missing.
    missingId: {
      id = R.id.fragmentContainerView;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.homeDir;
      RadioButton homeButton = ViewBindings.findChildViewById(rootView, id);
      if (homeButton == null) {
        break missingId;
      }

      id = R.id.libraryDir;
      RadioButton libraryButton = ViewBindings.findChildViewById(rootView, id);
      if (libraryButton == null) {
        break missingId;
      }

      id = R.id.navRadioGroup;
      RadioGroup navGroup = ViewBindings.findChildViewById(rootView, id);
      if (navGroup == null) {
        break missingId;
      }

      id = R.id.profileDir;
      RadioButton profileButton = ViewBindings.findChildViewById(rootView, id);
      if (profileButton == null) {
        break missingId;
      }

      id = R.id.searchDir;
      RadioButton searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.tvDir;
      RadioButton tvButton = ViewBindings.findChildViewById(rootView, id);
      if (tvButton == null) {
        break missingId;
      }

      return new ActivityMainBinding((ConstraintLayout) rootView, fragmentContainer, homeButton,
          libraryButton, navGroup, profileButton, searchButton, tvButton);
    }
    // The label and this local share the name missingId, which Java allows because labels live in
    // a separate namespace. getResourceName turns the numeric id into its package:type/entry form
    // so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
