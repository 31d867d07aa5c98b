/*
 * Gives the activity_settings layout typed access to fourteen views. The one-argument inflate
 * delegates to the three-argument inflate with no parent, and that method inflates, attaches when
 * asked and calls bind. bind looks up each id in a fixed order and throws a NullPointerException
 * naming the first one absent. On success the private constructor stores the root, cast to
 * LinearLayout, and every found view, none of which change afterward.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.angads25.toggle.widget.LabeledSwitch;

import uz.i_tv.player.R;

public final class SettingsActivityBinding implements ViewBinding {
    /**
     * The root LinearLayout; languageLayout is a different LinearLayout found below it, because
     * lookups never return the root.
     */
    private final LinearLayout rootView;

    /**
     * Bound to id advancedSettingsTitle and typed AppCompatButton, so the view under that id must
     * be of that class.
     */
    public final AppCompatButton advancedSettingsButton;

    public final RecyclerView appIconRecycler;

    public final TextView appIconTitleText;

    public final ImageButton backButton;

    /**
     * englishRadio, russianRadio and uzbekRadio are found independently of languageGroup (id
     * languageRG), so bind succeeds wherever they sit in the tree.
     */
    public final RadioButton englishRadio;

    public final LinearLayout languageLayout;

    public final RadioGroup languageGroup;

    public final RadioButton russianRadio;

    public final TextView spoilerDescText;

    public final ConstraintLayout spoilerModeLayout;

    /**
     * LabeledSwitch comes from the com.github.angads25 toggle library; the view under id
     * spoilerModeSwitch must be that class, or bind throws ClassCastException.
     */
    public final LabeledSwitch spoilerModeSwitch;

    public final TextView spoilerTitleText;

    public final TextView titleText;

    public final RadioButton uzbekRadio;

    /**
     * Private, so instances come only from bind, which passes only non-null views.
     */
    private SettingsActivityBinding(LinearLayout rootView,
            AppCompatButton advancedSettingsButton, RecyclerView appIconRecycler,
            TextView appIconTitleText, ImageButton backButton, RadioButton englishRadio,
            LinearLayout languageLayout, RadioGroup languageGroup, RadioButton russianRadio,
            TextView spoilerDescText, ConstraintLayout spoilerModeLayout,
            LabeledSwitch spoilerModeSwitch, TextView spoilerTitleText, TextView titleText,
            RadioButton uzbekRadio) {
        this.rootView = rootView;
        this.advancedSettingsButton = advancedSettingsButton;
        this.appIconRecycler = appIconRecycler;
        this.appIconTitleText = appIconTitleText;
        this.backButton = backButton;
        this.englishRadio = englishRadio;
        this.languageLayout = languageLayout;
        this.languageGroup = languageGroup;
        this.russianRadio = russianRadio;
        this.spoilerDescText = spoilerDescText;
        this.spoilerModeLayout = spoilerModeLayout;
        this.spoilerModeSwitch = spoilerModeSwitch;
        this.spoilerTitleText = spoilerTitleText;
        this.titleText = titleText;
        this.uzbekRadio = uzbekRadio;
    }

    /**
     * Returns the view given to bind, as a LinearLayout.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root receives no parent-derived layout parameters; this suits handing
     * getRoot to setContentView.
     */
    @NonNull
    public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that bind receives the layout root and not the parent, which
        // inflate would return if it attached.
        View root = inflater.inflate(R.layout.activity_settings, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingsActivityBinding bind(@NonNull View rootView) {
        int id;
        // id is set before every search, so a break leaves it naming the view that was not found;
        // checks stop at the first absence.
        missingId: {
            id = R.id.advancedSettingsTitle;
            AppCompatButton advancedSettingsButton = ViewBindings.findChildViewById(rootView, id);
            if (advancedSettingsButton == null) {
                break missingId;
            }

            id = R.id.appIconRV;
            RecyclerView appIconRecycler = ViewBindings.findChildViewById(rootView, id);
            if (appIconRecycler == null) {
                break missingId;
            }

            id = R.id.appIconTitle;
            TextView appIconTitleText = ViewBindings.findChildViewById(rootView, id);
            if (appIconTitleText == null) {
                break missingId;
            }

            // Id back is also bound by DialogLiveStreamBinding; each search is limited to this
            // rootView, so the same id in another tree does not interfere.
            id = R.id.back;
            ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.englishRB;
            RadioButton englishRadio = ViewBindings.findChildViewById(rootView, id);
            if (englishRadio == null) {
                break missingId;
            }

            id = R.id.languageLayout;
            LinearLayout languageLayout = ViewBindings.findChildViewById(rootView, id);
            if (languageLayout == null) {
                break missingId;
            }

            id = R.id.languageRG;
            RadioGroup languageGroup = ViewBindings.findChildViewById(rootView, id);
            if (languageGroup == null) {
                break missingId;
            }

            id = R.id.russianRB;
            RadioButton russianRadio = ViewBindings.findChildViewById(rootView, id);
            if (russianRadio == null) {
                break missingId;
            }

            id = R.id.spoilerDesc;
            TextView spoilerDescText = ViewBindings.findChildViewById(rootView, id);
            if (spoilerDescText == null) {
                break missingId;
            }

            id = R.id.spoilerModeLayout;
            ConstraintLayout spoilerModeLayout = ViewBindings.findChildViewById(rootView, id);
            if (spoilerModeLayout == null) {
                break missingId;
            }

            id = R.id.spoilerModeSwitch;
            LabeledSwitch spoilerModeSwitch = ViewBindings.findChildViewById(rootView, id);
            if (spoilerModeSwitch == null) {
                break missingId;
            }

            id = R.id.spoilerTitle;
            TextView spoilerTitleText = ViewBindings.findChildViewById(rootView, id);
            if (spoilerTitleText == null) {
                break missingId;
            }

            // Id title is also bound by OrderListBinding; as with back, the search stays within
            // this tree.
            id = R.id.title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.uzbekRB;
            RadioButton uzbekRadio = ViewBindings.findChildViewById(rootView, id);
            if (uzbekRadio == null) {
                break missingId;
            }

            // Runs only after all fourteen lookups succeed; the cast throws ClassCastException if
            // the root is not a LinearLayout.
            return new SettingsActivityBinding((LinearLayout) rootView, advancedSettingsButton,
                    appIconRecycler, appIconTitleText, backButton, englishRadio, languageLayout,
                    languageGroup, russianRadio, spoilerDescText, spoilerModeLayout, spoilerModeSwitch,
                    spoilerTitleText, titleText, uzbekRadio);
        }
        // Converts the failing id to a name such as package:id/uzbekRB; an id the resources do not
        // know makes getResourceName throw Resources.NotFoundException.
        String missingId = rootView.getResources().getResourceName(id);
        // Unchecked, so a layout lacking any required view fails at bind time instead of when a
        // field is first used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
