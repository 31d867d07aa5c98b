/*
 * Binds the payment screen to its layout, fills profile and sum from the launching intent, and
 * offers a builder that puts those same extras on an intent. onCreate registers the view listener
 * and reads the extras before PaymentActivity's own onCreate. It then sets the layout, which calls
 * onViewChanged to bind the list and progress bar and run setupViews. The keys "profile" and "sum"
 * written by setProfile and setSum are the ones injectExtras_ reads, so both sides must change
 * together.
 */
package uz.i_tv.player.mobile.activities.payment.view;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import androidx.core.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import uz.i_tv.player.R;
import uz.i_tv.core_old.model.Profile;

public final class PaymentActivity_ extends PaymentActivity implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Because of this swap, registration in init_ goes to this notifier; the previous one is
        // restored once the parent onCreate is done.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_payment);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Extras are read here, before setupViews, so the profile is ready when a payment is
        // selected.
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static PaymentActivity_.IntentBuilder intentBuilder(Context context) {
        return new PaymentActivity_.IntentBuilder(context);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Both views must be bound before setupViews, which sets up the grid inside
        // rcPaymentMethods.
        rcPaymentMethods = hasViews.internalFindViewById(R.id.rcPaymentMethods);
        tvProgress = hasViews.internalFindViewById(R.id.tvProgress);
        setupViews();
    }

    private void injectExtras_() {
        Bundle extras = getIntent().getExtras();
        // Missing extras or keys leave the fields as they were: a null profile and a sum of 0 on a
        // fresh activity. The profile extra must be a Profile, or the cast fails.
        if (extras != null) {
            if (extras.containsKey("profile")) {
                profile = (Profile) extras.getSerializable("profile");
            }
            if (extras.containsKey("sum")) {
                sum = extras.getInt("sum");
            }
        }
    }

    @Override
    public void setIntent(Intent intent) {
        // A replaced intent re-reads profile and sum, but the views and presenter are not rebuilt.
        super.setIntent(intent);
        injectExtras_();
    }

    public static class IntentBuilder extends ActivityIntentBuilder<IntentBuilder> {
        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder(Context context) {
            super(context, PaymentActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The launch target is chosen in order: support fragment, framework fragment (with
            // options on API 16 and up), then activity through ActivityCompat. A non-activity
            // context starts the screen without a result.
            if (fragmentSupport_ != null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else if (fragment_ != null) {
                if (Build.VERSION.SDK_INT >= 16) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    fragment_.startActivityForResult(intent, requestCode);
                }
            } else if (context instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
            } else if (Build.VERSION.SDK_INT >= 16) {
                context.startActivity(intent, lastOptions);
            } else {
                context.startActivity(intent);
            }
            return new PostActivityStarter(context);
        }

        public IntentBuilder setProfile(Profile profile) {
            // Stored under "profile", the key injectExtras_ reads back as a Serializable.
            return super.extra("profile", profile);
        }

        public IntentBuilder setSum(int sum) {
            // Stored as an int under "sum", which injectExtras_ reads with getInt.
            return super.extra("sum", sum);
        }

    }
}
