/*
 * Subclass of UpdateDialogTVActivity that adds AndroidAnnotations view plumbing and a builder for
 * the launch intent. During onCreate its own OnViewChangedNotifier becomes the current one, so
 * anything registered while the parent sets itself up attaches to this activity. The previous
 * notifier is restored afterwards. Each setContentView overload then tells viewHelper that the
 * views exist. intentFor returns an IntentBuilder whose startForResult chooses how to start the
 * activity.
 */
package uz.itv.tvlib.ui.update;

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

public final class UpdateDialogTVActivity_ extends UpdateDialogTVActivity
    implements HasViews
{

    private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap has to happen before super.onCreate so that registrations made during the
        // parent's setup reach viewHelper. Restoring the previous notifier right after keeps other
        // components' registrations separate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewHelper);
        injectSavedState(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked: the caller's type parameter decides the type, and a mismatch
        // surfaces as ClassCastException where the result is used.
        return ((T)(findViewById(id)));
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

    public static uz.itv.tvlib.ui.update.UpdateDialogTVActivity_.IntentBuilder intentFor(Context context) {
        return new uz.itv.tvlib.ui.update.UpdateDialogTVActivity_.IntentBuilder(context);
    }

    /**
     * Empty: this screen reads no extras or saved fields.
     */
    private void injectSavedState(Bundle savedInstanceState) {
    }

    public static class IntentBuilder
        extends ActivityIntentBuilder<uz.itv.tvlib.ui.update.UpdateDialogTVActivity_.IntentBuilder>
    {

        private Fragment fragment;
        private androidx.fragment.app.Fragment supportFragment;

        public IntentBuilder(Context context) {
            super(context, uz.itv.tvlib.ui.update.UpdateDialogTVActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (supportFragment != null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    if (Build.VERSION.SDK_INT >= 16) {
                        fragment.startActivityForResult(intent, requestCode, lastOptions);
                    } else {
                        fragment.startActivityForResult(intent, requestCode);
                    }
                } else {
                    if (context instanceof Activity) {
                        Activity activity = ((Activity) context);
                        ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                    } else {
                        if (Build.VERSION.SDK_INT >= 16) {
                            context.startActivity(intent, lastOptions);
                        } else {
                            context.startActivity(intent);
                        }
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
