/*
 * Subclass of SeasonsTVActivity that hooks it into the AndroidAnnotations view-change
 * notifications, sets its layout and adds an intent builder for starting it. onCreate makes
 * stateSaver the current notifier only around injectExtras and the parent onCreate, restores the
 * previous one, and then sets R.layout.activity_seasons_tv. Each setContentView overload notifies
 * stateSaver after the parent call. SeasonsIntentBuilder targets SeasonsTVActivity_ and picks a
 * fragment, activity or plain-context start in startForResult.
 */
package uz.i_tv.tvlib.ui.seasons;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

import uz.i_tv.tvlib.R;

public final class SeasonsTVActivity_
    extends SeasonsTVActivity
    implements HasViews
{

    /**
     * Holds the listeners registered while it was the current notifier. It is notified after each
     * setContentView.
     */
    private final OnViewChangedNotifier stateSaver = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> components = new HashMap<>();

    public static SeasonsIntentBuilder intentBuilder(Context context) {
        return new SeasonsIntentBuilder(context);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier it displaced, so the previous one can be restored
        // once creation is done.
        OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(stateSaver);
        injectExtras(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previous);

        // Set after the previous notifier is restored. The setContentView override still notifies
        // stateSaver directly, so listeners registered during the parent onCreate see the inflated
        // layout.
        setContentView(R.layout.activity_seasons_tv);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        stateSaver.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        stateSaver.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        stateSaver.notifyViewChanged(this);
    }

    private void injectExtras(Bundle savedInstanceState) {

    }

    public static class SeasonsIntentBuilder
        extends ActivityIntentBuilder<SeasonsIntentBuilder>
    {

        private Fragment fragment;

        public SeasonsIntentBuilder(Context context) {
            super(context, SeasonsTVActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragment!= null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    Activity activity = ((Activity) context);
                    androidx.core.app.ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                } else {
                    // A non-activity context gets a plain start, and requestCode is not used.
                    context.startActivity(intent);
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
