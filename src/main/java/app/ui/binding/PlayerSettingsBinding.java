/*
 * Gives typed, non-null references to the twenty views of a settings layout rooted at a
 * LinearLayout: three radio groups, eight radio buttons, three container layouts, a back button, a
 * LabeledSwitch and its surrounding layout and texts. bind resolves every id in a fixed order,
 * stops at the first absent one and throws a NullPointerException naming it. On success it casts
 * the root and passes all views to the private constructor. The binding only holds references; it
 * adds no listeners and reads no checked state.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.angads25.toggle.widget.LabeledSwitch;

import uz.i_tv.player.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PlayerSettingsBinding implements ViewBinding {

    /**
     * Root given to bind, cast to LinearLayout; returned by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Radio buttons are bound by their own ids, separately from the RadioGroup fields. bind does
     * not check which group, if any, holds each one; that is decided by the layout, not here.
     */
    @NonNull
    public final RadioButton androidTVRB;
    @NonNull
    public final LinearLayout appTypeLayout;
    @NonNull
    public final RadioGroup appTypeRG;
    @NonNull
    public final ImageButton backImg;
    @NonNull
    public final LinearLayout bufferSizeLayout;
    @NonNull
    public final RadioGroup bufferSizeRG;
    @NonNull
    public final RadioButton dashRB;
    @NonNull
    public final TextView headerTitle;
    @NonNull
    public final RadioButton hlsRB;
    @NonNull
    public final RadioButton min10RB;
    @NonNull
    public final RadioButton min30RB;
    @NonNull
    public final RadioButton mobileRB;
    @NonNull
    public final TextView playerOrientationModeDesc;
    @NonNull
    public final ConstraintLayout playerOrientationModeLayout;
    /**
     * LabeledSwitch comes from the imported toggle library and is found with the same id lookup as
     * the platform widgets.
     */
    @NonNull
    public final LabeledSwitch playerOrientationModeSwitch;
    @NonNull
    public final TextView playerOrientationTitle;
    @NonNull
    public final RadioButton sec10RB;
    @NonNull
    public final RadioButton sec30RB;
    @NonNull
    public final LinearLayout streamTypeLayout;
    @NonNull
    public final RadioGroup streamTypeRG;

    /**
     * Twenty-one parameters: eight RadioButton, four LinearLayout including the root, three
     * RadioGroup and three TextView. Arguments of the same type can be swapped without a compile
     * error, so this order must match the call at the end of bind.
     */
    private PlayerSettingsBinding(
            @NonNull LinearLayout rootView,
            @NonNull RadioButton androidTVRB,
            @NonNull LinearLayout appTypeLayout,
            @NonNull RadioGroup appTypeRG,
            @NonNull ImageButton backImg,
            @NonNull LinearLayout bufferSizeLayout,
            @NonNull RadioGroup bufferSizeRG,
            @NonNull RadioButton dashRB,
            @NonNull TextView headerTitle,
            @NonNull RadioButton hlsRB,
            @NonNull RadioButton min10RB,
            @NonNull RadioButton min30RB,
            @NonNull RadioButton mobileRB,
            @NonNull TextView playerOrientationModeDesc,
            @NonNull ConstraintLayout playerOrientationModeLayout,
            @NonNull LabeledSwitch playerOrientationModeSwitch,
            @NonNull TextView playerOrientationTitle,
            @NonNull RadioButton sec10RB,
            @NonNull RadioButton sec30RB,
            @NonNull LinearLayout streamTypeLayout,
            @NonNull RadioGroup streamTypeRG
    ) {
        this.rootView = rootView;
        this.androidTVRB = androidTVRB;
        this.appTypeLayout = appTypeLayout;
        this.appTypeRG = appTypeRG;
        this.backImg = backImg;
        this.bufferSizeLayout = bufferSizeLayout;
        this.bufferSizeRG = bufferSizeRG;
        this.dashRB = dashRB;
        this.headerTitle = headerTitle;
        this.hlsRB = hlsRB;
        this.min10RB = min10RB;
        this.min30RB = min30RB;
        this.mobileRB = mobileRB;
        this.playerOrientationModeDesc = playerOrientationModeDesc;
        this.playerOrientationModeLayout = playerOrientationModeLayout;
        this.playerOrientationModeSwitch = playerOrientationModeSwitch;
        this.playerOrientationTitle = playerOrientationTitle;
        this.sec10RB = sec10RB;
        this.sec30RB = sec30RB;
        this.streamTypeLayout = streamTypeLayout;
        this.streamTypeRG = streamTypeRG;
    }

  /**
   * Satisfies ViewBinding.getRoot with a LinearLayout return type, so callers need no cast.
   */
  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

    @NonNull
    public static PlayerSettingsBinding bind(@NonNull View view) {

        // Holds the id of the lookup in progress; after a break it still names the view that was
        // not found.
        int id;
        missingId:
        {
            // findChildViewById searches below view, never view itself, and casts the match to the
            // variable's type. A view with this id but another class throws ClassCastException
            // here rather than taking the missing-id path.
            id = R.id.androidTVRB;
            RadioButton androidTVRB = ViewBindings.findChildViewById(view, id);
            if (androidTVRB == null) {
                break missingId;
            }

            // Container layouts are required too, so deleting any of them from the layout file
            // makes bind throw.
            id = R.id.appTypeLayout;
            LinearLayout appTypeLayout = ViewBindings.findChildViewById(view, id);
            if (appTypeLayout == null) {
                break missingId;
            }

            id = R.id.appTypeRG;
            RadioGroup appTypeRG = ViewBindings.findChildViewById(view, id);
            if (appTypeRG == null) {
                break missingId;
            }

            id = R.id.backImg;
            ImageButton backImg = ViewBindings.findChildViewById(view, id);
            if (backImg == null) {
                break missingId;
            }

            id = R.id.bufferSizeLayout;
            LinearLayout bufferSizeLayout = ViewBindings.findChildViewById(view, id);
            if (bufferSizeLayout == null) {
                break missingId;
            }

            id = R.id.bufferSizeRG;
            RadioGroup bufferSizeRG = ViewBindings.findChildViewById(view, id);
            if (bufferSizeRG == null) {
                break missingId;
            }

            id = R.id.dashRB;
            RadioButton dashRB = ViewBindings.findChildViewById(view, id);
            if (dashRB == null) {
                break missingId;
            }

            id = R.id.headerTitle;
            TextView headerTitle = ViewBindings.findChildViewById(view, id);
            if (headerTitle == null) {
                break missingId;
            }

            id = R.id.hlsRB;
            RadioButton hlsRB = ViewBindings.findChildViewById(view, id);
            if (hlsRB == null) {
                break missingId;
            }

            id = R.id.min10RB;
            RadioButton min10RB = ViewBindings.findChildViewById(view, id);
            if (min10RB == null) {
                break missingId;
            }

            id = R.id.min30RB;
            RadioButton min30RB = ViewBindings.findChildViewById(view, id);
            if (min30RB == null) {
                break missingId;
            }

            id = R.id.mobileRB;
            RadioButton mobileRB = ViewBindings.findChildViewById(view, id);
            if (mobileRB == null) {
                break missingId;
            }

            id = R.id.playerOrientationModeDesc;
            TextView playerOrientationModeDesc = ViewBindings.findChildViewById(view, id);
            if (playerOrientationModeDesc == null) {
                break missingId;
            }

            id = R.id.playerOrientationModeLayout;
            ConstraintLayout playerOrientationModeLayout = ViewBindings.findChildViewById(view, id);
            if (playerOrientationModeLayout == null) {
                break missingId;
            }

            // A missing switch is reported like any other view, by resource name, before the
            // remaining title and button lookups run.
            id = R.id.playerOrientationModeSwitch;
            LabeledSwitch playerOrientationModeSwitch = ViewBindings.findChildViewById(view, id);
            if (playerOrientationModeSwitch == null) {
                break missingId;
            }

            id = R.id.playerOrientationTitle;
            TextView playerOrientationTitle = ViewBindings.findChildViewById(view, id);
            if (playerOrientationTitle == null) {
                break missingId;
            }

            id = R.id.sec10RB;
            RadioButton sec10RB = ViewBindings.findChildViewById(view, id);
            if (sec10RB == null) {
                break missingId;
            }

            id = R.id.sec30RB;
            RadioButton sec30RB = ViewBindings.findChildViewById(view, id);
            if (sec30RB == null) {
                break missingId;
            }

            id = R.id.streamTypeLayout;
            LinearLayout streamTypeLayout = ViewBindings.findChildViewById(view, id);
            if (streamTypeLayout == null) {
                break missingId;
            }

            id = R.id.streamTypeRG;
            RadioGroup streamTypeRG = ViewBindings.findChildViewById(view, id);
            if (streamTypeRG == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order, which here is also the lookup
            // order. Since eight of them are RadioButtons, moving one argument would still compile
            // but store the wrong view in a field.
            return new PlayerSettingsBinding((LinearLayout) view, androidTVRB, appTypeLayout, appTypeRG, backImg,
                    bufferSizeLayout, bufferSizeRG, dashRB, headerTitle, hlsRB, min10RB, min30RB, mobileRB,
                    playerOrientationModeDesc, playerOrientationModeLayout, playerOrientationModeSwitch,
                    playerOrientationTitle, sec10RB, sec30RB, streamTypeLayout, streamTypeRG);
        }
        // Example: if every lookup up to headerTitle succeeds but hlsRB is absent, id holds
        // R.id.hlsRB and the message ends with its package:id/entry name; the later ids are never
        // checked.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
