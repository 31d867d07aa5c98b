/*
 * Subclass that is launched to confirm a purchase. It reads the subscription and tariff extras
 * into the parent's fields before the parent's onCreate uses them, and reads them again whenever a
 * new intent is set. It manages a view-change notifier as the other screens do. Its builder is
 * created from a framework Fragment, writes both extras under the keys loadExtras expects and
 * starts the screen for a result through that fragment.
 */
package uz.itv.tvlib.ui.subscription.purchase;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import androidx.core.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.builder.PostActivityStarter;

import uz.i_tv.core_old.model.Subscription;
import uz.itv.core.model.Tariff;

public final class ConfirmSubscriptionPurchaseTVActivity_
    extends ConfirmSubscriptionPurchaseTVActivity
    implements org.androidannotations.api.view.HasViews
{

    /**
     * Holds listeners registered during creation and notifies them when the content view changes.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier viewNotifier = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this notifier current only for the parent's onCreate, then restores the one that
        // was current before.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(viewNotifier);
        // Extras must be read before super.onCreate, so tariff and subscription are already set
        // when the parent's onCreate runs.
        injectExtras_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Resolves views for the binding library through the normal Activity lookup.
        return findViewById(id);
    }

    private void injectExtras_(Bundle savedInstanceState) {
        loadExtras();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Listeners run after the layout is set, when its views exist.
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewNotifier.notifyViewChanged(this);
    }

    /**
     * Takes a framework Fragment so the started activity's result returns to that fragment.
     */
    public static ConfirmSubscriptionPurchaseTVActivity_.ConfirmPurchaseIntentBuilder builder(Fragment fragment) {
        return new ConfirmSubscriptionPurchaseTVActivity_.ConfirmPurchaseIntentBuilder(fragment);
    }

    // Reads the subscription and tariff passed by the intent builder
    private void loadExtras() {
        Bundle extras_ = this.getIntent().getExtras();
        // With no extras at all, both fields keep their current values, which are null on first
        // creation.
        if (extras_!= null) {
            // Each key is checked separately. For example, an intent carrying only "tariff" sets
            // tariff and leaves subscription untouched.
            if (extras_.containsKey("subscription")) {
                this.subscription = (Subscription)this.getIntent().getExtras().getSerializable("subscription");
            }
            // The key must match the one setTariff writes. Otherwise the field stays null.
            if (extras_.containsKey("tariff")) {
                this.tariff = (Tariff)this.getIntent().getExtras().getSerializable("tariff");
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Calling super first means loadExtras reads the new intent. Keys missing from the new
        // intent keep their old field values.
        super.setIntent(newIntent);
        loadExtras();
    }

    public static class ConfirmPurchaseIntentBuilder
        extends org.androidannotations.api.builder.ActivityIntentBuilder<ConfirmSubscriptionPurchaseTVActivity_.ConfirmPurchaseIntentBuilder>
    {

        private Fragment fragment;
        private androidx.fragment.app.Fragment supportFragment;

        public ConfirmPurchaseIntentBuilder(Fragment fragment) {
            // The fragment's activity becomes the builder's context, so the fragment must already
            // be attached when the builder is created.
            super(fragment.getActivity(), ConfirmSubscriptionPurchaseTVActivity_.class);
            // Keeping the fragment makes startForResult take the fragment branch, so the result is
            // delivered to it.
            this.fragment = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (supportFragment!= null) {
                // Checked before the framework fragment, so a support fragment takes precedence if
                // both are present.
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        // From API 16 the options bundle travels with the request. Older devices
                        // start the activity without it.
                        fragment.startActivityForResult(intent, requestCode, lastOptions);
                    } else {
                        fragment.startActivityForResult(intent, requestCode);
                    }
                } else {
                    if (context instanceof Activity) {
                        // Fallback when no fragment is held: an Activity context still gets the
                        // result.
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            // A non-Activity context cannot collect a result, so requestCode is
                            // dropped.
                            context.startActivity(intent, lastOptions);
                        } else {
                            context.startActivity(intent);
                        }
                    }
                }
            }
            return new PostActivityStarter(context);
        }

        public ConfirmSubscriptionPurchaseTVActivity_.ConfirmPurchaseIntentBuilder setSubscription(Subscription subscription) {
            // Stored under "subscription", the key loadExtras reads back with getSerializable.
            return super.extra("subscription", subscription);
        }

        public ConfirmSubscriptionPurchaseTVActivity_.ConfirmPurchaseIntentBuilder setTariff(Tariff tariff) {
            // Uses the "tariff" key. Renaming it here alone would leave the activity's tariff
            // null.
            return super.extra("tariff", tariff);
        }

    }

}
