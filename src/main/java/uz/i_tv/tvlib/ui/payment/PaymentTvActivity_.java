/*
 * Adds intent-extra loading, AndroidAnnotations view notification and an intent builder to the
 * payment activity. The builder stores sum and profile under the keys "sum" and "profile".
 * loadIntentExtras reads the same keys back into the inherited fields before
 * PaymentTvActivity.onCreate uses them to build the payment fragment. setIntent reloads them so
 * the fields follow a newer intent.
 */
package uz.i_tv.tvlib.ui.payment;

import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.HasViews;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.builder.PostActivityStarter;

import uz.i_tv.core_old.model.Profile;

public final class PaymentTvActivity_ extends PaymentTvActivity implements HasViews {

    private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> components = new HashMap();

    public PaymentTvActivity_() {
    }

    private void injectSavedState(Bundle savedInstanceState) {
        // Only intent extras are restored here; savedInstanceState itself is not read.
        this.loadIntentExtras();
    }

    private void loadIntentExtras() {
        // getExtras() returns null for an intent without extras, which leaves both fields
        // untouched.
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_ != null) {
            // Each key is checked separately, so an absent sum keeps 0 while a present profile is
            // still read. A serialized value of another type makes the Profile cast throw
            // ClassCastException.
            if (extras_.containsKey("sum")) {
                this.sum = extras_.getInt("sum");
            }

            if (extras_.containsKey("profile")) {
                this.profile = (Profile) extras_.getSerializable("profile");
            }
        }

    }

    public static PaymentTvActivity_.PaymentTvActivityBuilder intentBuilder(Context context) {
        return new PaymentTvActivity_.PaymentTvActivityBuilder(context);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousViewInjector = OnViewChangedNotifier.replaceNotifier(this.viewInjector);
        // Extras must load before super.onCreate, because the superclass builds the payment
        // fragment from sum and profile there.
        this.injectSavedState(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousViewInjector);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        this.viewInjector.notifyViewChanged(this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Only the fields change. The fragment already built in onCreate is not rebuilt by this
        // call.
        this.loadIntentExtras();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.viewInjector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.viewInjector.notifyViewChanged(this);
    }

    public static class PaymentTvActivityBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<PaymentTvActivity_.PaymentTvActivityBuilder> {

        private Fragment fragment_;

        public PaymentTvActivityBuilder(Context context) {
            super(context, PaymentTvActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Start order: a set fragment_ launches first. Otherwise an Activity context uses
            // ActivityCompat with lastOptions, and any other context gets a plain startActivity
            // that returns no result.
            if (this.fragment_ != null) {
                this.fragment_.startActivityForResult(this.intent, requestCode);
            } else if (this.context instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity) this.context, this.intent, requestCode, this.lastOptions);
            } else {
                this.context.startActivity(this.intent);
            }

            return new PostActivityStarter(this.context);
        }

        public PaymentTvActivity_.PaymentTvActivityBuilder setProfile(Profile profile) {
            return super.extra("profile", profile);
        }

        /**
         * Stored as an int extra, matching the getInt read in loadIntentExtras.
         */
        public PaymentTvActivity_.PaymentTvActivityBuilder setSum(int sum) {
            return super.extra("sum", sum);
        }
    }
}
