/*
 * Subclass launched to show a tariff. It loads the "tariff" extra into the parent's field before
 * the parent's onCreate shows it, and reloads it whenever a new intent is set. A view-change
 * notifier is installed around creation and notified on each content change. The nested builder
 * writes the tariff under that same key and starts the screen from a fragment or a context.
 */
package uz.itv.tvlib.ui.subscription.purchase;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import androidx.core.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.builder.PostActivityStarter;

import uz.itv.core.model.Tariff;

public final class SubscriptionTVActivity_
    extends SubscriptionTVActivity
    implements org.androidannotations.api.view.HasViews
{

    /**
     * Receives listener registrations made during creation and fires them when content is set.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier viewNotifier = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Current only for the span of the parent's onCreate. The previous notifier is put back
        // afterwards.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(viewNotifier);
        // Must run before super.onCreate, because the parent's onCreate shows the tariff field
        // straight away. Reversing the order would always show a null tariff.
        injectExtras_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Lookup hook for the binding library, backed by Activity.findViewById.
        return findViewById(id);
    }

    private void injectExtras_(Bundle savedInstanceState) {
        loadExtras();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifies after the layout is in place, so bound views resolve.
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        // The params overload notifies too, so no content path skips the listeners.
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewNotifier.notifyViewChanged(this);
    }

    /**
     * Starts from any Context. The intent names this subclass.
     */
    public static SubscriptionTVActivity_.SubscriptionTariffIntentBuilder builder(Context context) {
        return new SubscriptionTVActivity_.SubscriptionTariffIntentBuilder(context);
    }

    // Reads the tariff passed by the intent builder
    private void loadExtras() {
        Bundle extras_ = this.getIntent().getExtras();
        // With no extras, tariff keeps its current value, which is null on first creation.
        if (extras_!= null) {
            // The key must match the one setTariff writes.
            if (extras_.containsKey("tariff")) {
                this.tariff = (Tariff)this.getIntent().getExtras().getSerializable("tariff");
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // super runs first so loadExtras reads the new intent. If the new intent lacks "tariff",
        // the old tariff stays.
        super.setIntent(newIntent);
        loadExtras();
    }

    public static class SubscriptionTariffIntentBuilder
        extends org.androidannotations.api.builder.ActivityIntentBuilder<SubscriptionTVActivity_.SubscriptionTariffIntentBuilder>
    {

        private Fragment fragment;
        private androidx.fragment.app.Fragment supportFragment;

        public SubscriptionTariffIntentBuilder(Context context) {
            super(context, SubscriptionTVActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A support fragment takes precedence over a framework fragment, and both over the
            // context.
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        // Options are passed only on API 16 and newer, where that overload exists.
                        fragment.startActivityForResult(intent, requestCode, lastOptions);
                    } else {
                        fragment.startActivityForResult(intent, requestCode);
                    }
                } else {
                    if (context instanceof Activity) {
                        // An Activity caller receives the result through ActivityCompat, with
                        // options where the platform supports them.
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            // A plain context cannot receive a result, so requestCode is ignored.
                            context.startActivity(intent, lastOptions);
                        } else {
                            context.startActivity(intent);
                        }
                    }
                }
            }
            // Wraps the context for calls chained after starting.
            return new PostActivityStarter(context);
        }

        public SubscriptionTVActivity_.SubscriptionTariffIntentBuilder setTariff(Tariff tariff) {
            // Stored under "tariff", the key loadExtras reads back with getSerializable. Changing
            // one side alone leaves the field null.
            return super.extra("tariff", tariff);
        }

    }

}
