/*
 * Gives typed access to the main navigation screen, which has two fragment containers and a radio
 * group with five destination buttons. inflate builds R.layout.activity_main3 and passes its root
 * to bind. bind resolves all eight views under the root and constructs the holder only when each
 * is found. The one-argument inflate builds the screen with no parent, and getRoot returns the
 * ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import uz.i_tv.player.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Provides direct and type-safe access to views.
 */
public final class MainNavigationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Filled from R.id.fragmentContainer, one of the two FrameLayout containers in the layout.
     */
    @NonNull
    public final FrameLayout fragmentContainer;

    /**
     * Filled from R.id.fullScreenFragmentContainer, a second FrameLayout separate from
     * fragmentContainer.
     */
    @NonNull
    public final FrameLayout fullScreenFragmentContainer;

    /**
     * The destination buttons come from R.id.homeDir, R.id.libraryDir, R.id.profileDir,
     * R.id.searchDir and R.id.tvDir. Each is a RadioButton bound as its own field.
     */
    @NonNull
    public final RadioButton homeDir;

    @NonNull
    public final RadioButton libraryDir;

    /**
     * Filled from R.id.navRadioGroup. bind checks it after homeDir and libraryDir, not before the
     * buttons.
     */
    @NonNull
    public final RadioGroup navRadioGroup;

    @NonNull
    public final RadioButton profileDir;

    @NonNull
    public final RadioButton searchDir;

    @NonNull
    public final RadioButton tvDir;

    private MainNavigationBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull FrameLayout fragmentContainer, @NonNull FrameLayout fullScreenFragmentContainer,
                                  @NonNull RadioButton homeDir, @NonNull RadioButton libraryDir, @NonNull RadioGroup navRadioGroup,
                                  @NonNull RadioButton profileDir, @NonNull RadioButton searchDir, @NonNull RadioButton tvDir) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.fullScreenFragmentContainer = fullScreenFragmentContainer;
        this.homeDir = homeDir;
        this.libraryDir = libraryDir;
        this.navRadioGroup = navRadioGroup;
        this.profileDir = profileDir;
        this.searchDir = searchDir;
        this.tvDir = tvDir;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainNavigationBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds with a null parent and no attaching, so the root is created without
        // parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainNavigationBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout resource is activity_main3, even though the class name points elsewhere.
        // Changing the layout means editing this id.
        View root = inflater.inflate(R.layout.activity_main3, parent, false);
        // Attaches only by hand, so a true flag with a null parent throws at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainNavigationBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Order is fragmentContainer, fullScreenFragmentContainer, homeDir, libraryDir,
        // navRadioGroup, profileDir, searchDir, tvDir. The earliest absent id in this order is the
        // one named.
        missingId: {
            id = R.id.fragmentContainer;
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.fullScreenFragmentContainer;
            FrameLayout fullScreenFragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fullScreenFragmentContainer == null) {
                break missingId;
            }

            id = R.id.homeDir;
            RadioButton homeDir = ViewBindings.findChildViewById(rootView, id);
            if (homeDir == null) {
                break missingId;
            }

            id = R.id.libraryDir;
            RadioButton libraryDir = ViewBindings.findChildViewById(rootView, id);
            if (libraryDir == null) {
                break missingId;
            }

            id = R.id.navRadioGroup;
            // A view under this id that is not a RadioGroup throws a ClassCastException here
            // instead of breaking out.
            RadioGroup navRadioGroup = ViewBindings.findChildViewById(rootView, id);
            if (navRadioGroup == null) {
                break missingId;
            }

            id = R.id.profileDir;
            RadioButton profileDir = ViewBindings.findChildViewById(rootView, id);
            if (profileDir == null) {
                break missingId;
            }

            id = R.id.searchDir;
            RadioButton searchDir = ViewBindings.findChildViewById(rootView, id);
            if (searchDir == null) {
                break missingId;
            }

            id = R.id.tvDir;
            RadioButton tvDir = ViewBindings.findChildViewById(rootView, id);
            if (tvDir == null) {
                break missingId;
            }

            // Reached only after all eight lookups succeed, and the root must be a
            // ConstraintLayout.
            return new MainNavigationBinding((ConstraintLayout) rootView, fragmentContainer,
                    fullScreenFragmentContainer, homeDir, libraryDir, navRadioGroup, profileDir,
                    searchDir, tvDir);
        }
        // For example, if searchDir and tvDir are both missing, the first six lookups pass, id
        // becomes R.id.searchDir, and the message names searchDir.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
