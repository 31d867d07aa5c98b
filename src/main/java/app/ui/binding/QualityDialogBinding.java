/*
 * Gives typed, non-null references to the views of a layout rooted at a ConstraintLayout: a back
 * image, a nested header layout with a title, and a RecyclerView. bind checks each child id in
 * order and throws a NullPointerException naming the first absent one. Otherwise it casts the root
 * and builds the instance.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import uz.i_tv.player.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class QualityDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView backImg;

    /**
     * A nested ConstraintLayout distinct from the root. Root and headerLayout share a type, so
     * swapping them in the constructor call would still compile.
     */
    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final TextView headerTitle;

    @NonNull
    public final RecyclerView qualityList;

    private QualityDialogBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView backImg,
            @NonNull ConstraintLayout headerLayout,
            @NonNull TextView headerTitle,
            @NonNull RecyclerView qualityList
    ) {
        this.rootView = rootView;
        this.backImg = backImg;
        this.headerLayout = headerLayout;
        this.headerTitle = headerTitle;
        this.qualityList = qualityList;
    }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

    @NonNull
    public static QualityDialogBinding bind(@NonNull View view) {

        int id;
        missingId:
        {
            // Layout ids here are snake_case, such as back_img, while fields are camelCase, so
            // renaming an id in the layout means changing this constant, not the field.
            id = R.id.back_img;
            ImageView backImg = ViewBindings.findChildViewById(view, id);
            if (backImg == null) {
                break missingId;
            }

            id = R.id.header_layout;
            ConstraintLayout headerLayout = ViewBindings.findChildViewById(view, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.header_title;
            TextView headerTitle = ViewBindings.findChildViewById(view, id);
            if (headerTitle == null) {
                break missingId;
            }

            id = R.id.qualityList;
            RecyclerView qualityList = ViewBindings.findChildViewById(view, id);
            if (qualityList == null) {
                break missingId;
            }

            return new QualityDialogBinding((ConstraintLayout) view, backImg, headerLayout, headerTitle,
                    qualityList);
        }
        // Reached only by a break; getResourceName turns the saved id into its package:id/entry
        // name for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
