package uz.i_tv.tvlib.ui.seasons;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

import intentbuilder.BaseIntentBuilder;
import intentbuilder.StartedActivity;
import views.HasViews;
import views.InjectionHelper;

import resources.LayoutIds;

/**
 * Adds view lookup, state injection and the layout around SeasonsTVActivity's lifecycle.
 */
public final class SeasonsTVActivity_
    extends SeasonsTVActivity
    implements HasViews
{

    private final InjectionHelper stateSaver = new InjectionHelper();
    private final Map<Class<?>, Object> components = new HashMap<>();

    public static SeasonsIntentBuilder intentBuilder(Context context) {
        return new SeasonsIntentBuilder(context);
    }

    @Override
    public <T extends View> T findView(int id) {
        return findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Only while super.onCreate runs is this activity's helper current. The previous one is
        // restored afterwards.
        InjectionHelper previous = InjectionHelper.setCurrent(stateSaver);
        injectExtras(savedInstanceState);
        super.onCreate(savedInstanceState);
        InjectionHelper.setCurrent(previous);

        // This runs after the previous helper is restored. The setContentView override still
        // injects into the inflated views.
        setContentView(LayoutIds.activity_seasons_tv);
    }

    /**
     * Every overload injects after the hierarchy is set, so findView can reach the new views.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        stateSaver.inject(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        stateSaver.inject(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        stateSaver.inject(this);
    }

    private void injectExtras(Bundle savedInstanceState) {

    }

    public static class SeasonsIntentBuilder
        extends BaseIntentBuilder<SeasonsIntentBuilder>
    {

        private Fragment fragment;

        public SeasonsIntentBuilder(Context context) {
            super(context, SeasonsTVActivity_.class);
        }

        @Override
        public StartedActivity startForResult(int requestCode) {
            // A fragment takes precedence for the result. An Activity context gets a result
            // through ActivityCompat. Any other context starts plainly, dropping the request code
            // and options.
            if (fragment!= null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    Activity activity = ((Activity) context);
                    androidx.core.app.ActivityCompat.startActivityForResult(activity, intent, requestCode, options);
                } else {
                    context.startActivity(intent);
                }
            }
            return new StartedActivity(context);
        }

    }

}
