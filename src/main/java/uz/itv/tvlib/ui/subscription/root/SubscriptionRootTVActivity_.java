/*
 * Extends the subscription root activity with AndroidAnnotations view plumbing and a typed intent
 * builder. During onCreate its own OnViewChangedNotifier is made current, and each setContentView
 * overload reports the new views through it. SubscriptionRootIntentBuilder targets this subclass
 * rather than the base class, so a launched screen always runs this onCreate.
 */
package uz.itv.tvlib.ui.subscription.root;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import androidx.core.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SubscriptionRootTVActivity_
    extends SubscriptionRootTVActivity
    implements HasViews
{

    private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in only for the span of super.onCreate, so anything that
        // registers view listeners during creation attaches to this activity's helper. The
        // previous notifier is restored right after, leaving the global state as it was found.
        OnViewChangedNotifier previousViewHelper = OnViewChangedNotifier.replaceNotifier(viewHelper);
        injectExtras_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousViewHelper);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewHelper.notifyViewChanged(this);
    }

    /**
     * Static entry point whose intent names SubscriptionRootTVActivity_, so callers get the
     * subclass behaviour without naming it.
     */
    public static SubscriptionRootIntentBuilder intentBuilder(Context context) {
        return new SubscriptionRootIntentBuilder(context);
    }

    private void injectExtras_(Bundle bundle) {
    }

    public static class SubscriptionRootIntentBuilder
        extends ActivityIntentBuilder<SubscriptionRootIntentBuilder>
    {

        private Fragment fragment;
        private androidx.fragment.app.Fragment supportFragment;

        public SubscriptionRootIntentBuilder(Context context) {
            super(context, SubscriptionRootTVActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        fragment.startActivityForResult(intent, requestCode, lastOptions);
                    } else {
                        fragment.startActivityForResult(intent, requestCode);
                    }
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            context.startActivity(intent, lastOptions);
                        } else {
                            context.startActivity(intent);
                        }
                    }
                }
            }
            // Returned so the caller can chain further calls after the launch, bound to the same
            // context.
            return new PostActivityStarter(context);
        }

    }

}
