/*
 * Binds a splash layout rooted at a ConstraintLayout that holds an ImageView and a
 * LottieAnimationView, and offers inflate overloads that build and bind the layout in one call.
 * Both lookups must succeed, or bind throws a NullPointerException naming the absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import uz.i_tv.player.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SplashBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView logoSplsh;

    @NonNull
    public final LottieAnimationView splashAnimation;

    private SplashBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView logoSplsh,
            @NonNull LottieAnimationView splashAnimation
    ) {
        this.rootView = rootView;
        this.logoSplsh = logoSplsh;
        this.splashAnimation = splashAnimation;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static SplashBinding bind(@NonNull View view) {

        int id;
        missingId:
        {
            id = R.id.logoSplsh;
            ImageView logoSplsh = ViewBindings.findChildViewById(view, id);
            if (logoSplsh == null) {
                break missingId;
            }

            id = R.id.splashAnimation;
            // The Lottie view is looked up like the platform views; the binding neither loads nor
            // starts any animation.
            LottieAnimationView splashAnimation = ViewBindings.findChildViewById(view, id);
            if (splashAnimation == null) {
                break missingId;
            }

            return new SplashBinding((ConstraintLayout) view, logoSplsh, splashAnimation);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


    @NonNull
    public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attach, so the root's layout attributes are not turned into
        // LayoutParams from a container until something adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SplashBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflated unattached so that parent only supplies layout parameters. A true
        // attachToParent with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.fragment_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
