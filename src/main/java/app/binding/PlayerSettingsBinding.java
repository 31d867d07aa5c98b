/*
 * Binds a settings panel whose root is a NestedScrollView, giving public final references to its
 * three check boxes, six radio buttons, two radio groups and eleven text views. bind is the only
 * way to build an instance. It finds those 22 children under the root in a fixed order and calls
 * the private constructor only when all of them exist. The first missing id is reported by name in
 * a NullPointerException. The binding never reads or changes the state of these widgets; it only
 * keeps the references.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.i_tv.player_tv.ResourceIds;

public final class PlayerSettingsBinding implements ViewBinding {
    /**
     * Held as a NestedScrollView because bind casts the root to that class, and getRoot returns it
     * with that type so callers can scroll it without casting.
     */
    private final NestedScrollView rootView;

    public final CheckBox firstCheckBox;

    public final CheckBox secondCheckBox;

    public final CheckBox thirdCheckBox;

    /**
     * titleView and subtitleView are looked up after the check boxes but before any radio button,
     * so their ids are reported ahead of radio or value ids when several are absent.
     */
    public final TextView titleView;

    public final TextView subtitleView;

    public final RadioButton firstRadioButton;

    public final TextView firstValueView;

    public final TextView secondValueView;

    public final TextView thirdValueView;

    public final TextView fourthValueView;

    public final RadioButton secondRadioButton;

    public final TextView fifthValueView;

    public final RadioButton thirdRadioButton;

    public final RadioButton fourthRadioButton;

    public final RadioButton fifthRadioButton;

    /**
     * The binding keeps no link between the two RadioGroup fields and the six RadioButton fields;
     * which buttons sit in which group is set only by the layout.
     */
    public final RadioGroup firstRadioGroup;

    public final TextView sixthValueView;

    public final RadioGroup secondRadioGroup;

    public final TextView seventhValueView;

    public final RadioButton sixthRadioButton;

    public final TextView eighthValueView;

    public final TextView ninthValueView;

    /**
     * Private and called only from bind. The 22 parameters after the root follow field order, and
     * eleven of them are TextView, so a swapped pair of TextView arguments compiles and points two
     * fields at each other's views.
     */
    private PlayerSettingsBinding(@NonNull NestedScrollView rootView,
            @NonNull CheckBox firstCheckBox, @NonNull CheckBox secondCheckBox,
            @NonNull CheckBox thirdCheckBox, @NonNull TextView titleView,
            @NonNull TextView subtitleView, @NonNull RadioButton firstRadioButton,
            @NonNull TextView firstValueView, @NonNull TextView secondValueView,
            @NonNull TextView thirdValueView, @NonNull TextView fourthValueView,
            @NonNull RadioButton secondRadioButton, @NonNull TextView fifthValueView,
            @NonNull RadioButton thirdRadioButton, @NonNull RadioButton fourthRadioButton,
            @NonNull RadioButton fifthRadioButton, @NonNull RadioGroup firstRadioGroup,
            @NonNull TextView sixthValueView, @NonNull RadioGroup secondRadioGroup,
            @NonNull TextView seventhValueView, @NonNull RadioButton sixthRadioButton,
            @NonNull TextView eighthValueView, @NonNull TextView ninthValueView) {
        this.rootView = rootView;
        this.firstCheckBox = firstCheckBox;
        this.secondCheckBox = secondCheckBox;
        this.thirdCheckBox = thirdCheckBox;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.firstRadioButton = firstRadioButton;
        this.firstValueView = firstValueView;
        this.secondValueView = secondValueView;
        this.thirdValueView = thirdValueView;
        this.fourthValueView = fourthValueView;
        this.secondRadioButton = secondRadioButton;
        this.fifthValueView = fifthValueView;
        this.thirdRadioButton = thirdRadioButton;
        this.fourthRadioButton = fourthRadioButton;
        this.fifthRadioButton = fifthRadioButton;
        this.firstRadioGroup = firstRadioGroup;
        this.sixthValueView = sixthValueView;
        this.secondRadioGroup = secondRadioGroup;
        this.seventhValueView = seventhValueView;
        this.sixthRadioButton = sixthRadioButton;
        this.eighthValueView = eighthValueView;
        this.ninthValueView = ninthValueView;
    }

    /**
     * Covariant override of ViewBinding.getRoot that returns the NestedScrollView type; it is the
     * same root that was given to bind.
     */
    @NonNull
    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Works like the other bindings here: each step stores the id about to be searched, calls
     * findChildViewById and nests the next step under a non-null check, so control reaches the
     * constructor only when all 22 lookups succeed. The search covers the root's descendants but
     * not the root itself. Each result is cast to the local's type, so a view of another class
     * under a known id gives ClassCastException, not the missing-view message.
     */
    public static PlayerSettingsBinding bind(@NonNull View rootView) {
        // Because the check boxes come first, a layout missing every child reports
        // settingsFirstCheckBox.
        int id = ResourceIds.settingsFirstCheckBox;
        CheckBox firstCheckBox = ViewBindings.findChildViewById(rootView, id);
        if (firstCheckBox != null) {
            id = ResourceIds.settingsSecondCheckBox;
            CheckBox secondCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (secondCheckBox != null) {
                id = ResourceIds.settingsThirdCheckBox;
                CheckBox thirdCheckBox = ViewBindings.findChildViewById(rootView, id);
                if (thirdCheckBox != null) {
                    id = ResourceIds.settingsTitle;
                    TextView titleView = ViewBindings.findChildViewById(rootView, id);
                    if (titleView != null) {
                        id = ResourceIds.settingsSubtitle;
                        TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
                        if (subtitleView != null) {
                            id = ResourceIds.settingsFirstRadioButton;
                            // The order follows the field declarations rather than grouping by
                            // class. A layout missing both settingsFirstRadioButton and
                            // settingsSixthValue reports only settingsFirstRadioButton, since the
                            // chain stops at the first null.
                            RadioButton firstRadioButton = ViewBindings.findChildViewById(rootView, id);
                            if (firstRadioButton != null) {
                                id = ResourceIds.settingsFirstValue;
                                TextView firstValueView = ViewBindings.findChildViewById(rootView, id);
                                if (firstValueView != null) {
                                    id = ResourceIds.settingsSecondValue;
                                    TextView secondValueView = ViewBindings.findChildViewById(rootView, id);
                                    if (secondValueView != null) {
                                        id = ResourceIds.settingsThirdValue;
                                        TextView thirdValueView = ViewBindings.findChildViewById(rootView, id);
                                        if (thirdValueView != null) {
                                            id = ResourceIds.settingsFourthValue;
                                            TextView fourthValueView = ViewBindings.findChildViewById(rootView, id);
                                            if (fourthValueView != null) {
                                                id = ResourceIds.settingsSecondRadioButton;
                                                RadioButton secondRadioButton = ViewBindings.findChildViewById(rootView, id);
                                                if (secondRadioButton != null) {
                                                    id = ResourceIds.settingsFifthValue;
                                                    TextView fifthValueView = ViewBindings.findChildViewById(rootView, id);
                                                    if (fifthValueView != null) {
                                                        id = ResourceIds.settingsThirdRadioButton;
                                                        RadioButton thirdRadioButton = ViewBindings.findChildViewById(rootView, id);
                                                        if (thirdRadioButton != null) {
                                                            id = ResourceIds.settingsFourthRadioButton;
                                                            RadioButton fourthRadioButton = ViewBindings.findChildViewById(rootView, id);
                                                            if (fourthRadioButton != null) {
                                                                id = ResourceIds.settingsFifthRadioButton;
                                                                RadioButton fifthRadioButton = ViewBindings.findChildViewById(rootView, id);
                                                                if (fifthRadioButton != null) {
                                                                    id = ResourceIds.settingsFirstRadioGroup;
                                                                    // The RadioGroup must itself be a descendant of the
                                                                    // root. Earlier button lookups do not depend on it,
                                                                    // because each id is searched from the root
                                                                    // independently.
                                                                    RadioGroup firstRadioGroup = ViewBindings.findChildViewById(rootView, id);
                                                                    if (firstRadioGroup != null) {
                                                                        id = ResourceIds.settingsSixthValue;
                                                                        TextView sixthValueView = ViewBindings.findChildViewById(rootView, id);
                                                                        if (sixthValueView != null) {
                                                                            id = ResourceIds.settingsSecondRadioGroup;
                                                                            RadioGroup secondRadioGroup = ViewBindings.findChildViewById(rootView, id);
                                                                            if (secondRadioGroup != null) {
                                                                                id = ResourceIds.settingsSeventhValue;
                                                                                TextView seventhValueView = ViewBindings.findChildViewById(rootView, id);
                                                                                if (seventhValueView != null) {
                                                                                    id = ResourceIds.settingsSixthRadioButton;
                                                                                    RadioButton sixthRadioButton = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (sixthRadioButton != null) {
                                                                                        id = ResourceIds.settingsEighthValue;
                                                                                        TextView eighthValueView = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (eighthValueView != null) {
                                                                                            id = ResourceIds.settingsNinthValue;
                                                                                            TextView ninthValueView = ViewBindings.findChildViewById(rootView, id);
                                                                                            // Last check; only inside it are all 22 locals known
                                                                                            // to be non-null.
                                                                                            if (ninthValueView != null) {
                                                                                                // The root is cast to NestedScrollView only after
                                                                                                // every child is found, so a wrong root class
                                                                                                // surfaces as ClassCastException even when all ids
                                                                                                // are present.
                                                                                                return new PlayerSettingsBinding((NestedScrollView) rootView, firstCheckBox, secondCheckBox, thirdCheckBox, titleView, subtitleView, firstRadioButton, firstValueView, secondValueView, thirdValueView, fourthValueView, secondRadioButton, fifthValueView, thirdRadioButton, fourthRadioButton, fifthRadioButton, firstRadioGroup, sixthValueView, secondRadioGroup, seventhValueView, sixthRadioButton, eighthValueView, ninthValueView);
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached through any failed check, with id holding the missing view's id. getResourceName
        // turns it into "package:type/entry", for example naming settingsSecondRadioGroup when
        // only that group is absent.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
