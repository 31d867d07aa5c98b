/*
 * Subclass of ModuleMovieTvActivity that reads the Module from the launch intent, sets the
 * video-club layout and wires view notifications. onCreate installs its own notifier and loads the
 * module from extras before the parent runs. It then restores the old notifier and inflates
 * activity_video_club_tv, and the setContentView overloads notify viewHelper. setIntent reloads
 * the module whenever the intent is replaced. IntentBuilder.withModule writes the module under the
 * same "module" key that loadModule reads.
 */
package uz.itv.tvlib.ui.video_club;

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
import org.androidannotations.api.view.OnViewChangedNotifier;

import uz.i_tv.core_old.model.Module;
import uz.itv.tvlib.R;

public final class ModuleMovieTvActivity_ extends ModuleMovieTvActivity
    implements HasViews
{

    private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewHelper);
        // Extras are read before super.onCreate, so module is already set while the parent's
        // onCreate runs.
        injectSavedState(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);

        // The layout is inflated only after the parent's onCreate has finished and the previous
        // notifier is back. setContentView still notifies because it calls viewHelper directly.
        setContentView(R.layout.activity_video_club_tv);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T)(findViewById(id)));
    }

    private void injectSavedState(Bundle savedInstanceState) {
        loadModule();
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

    public static uz.itv.tvlib.ui.video_club.ModuleMovieTvActivity_.IntentBuilder intentFor(Context context) {
        return new uz.itv.tvlib.ui.video_club.ModuleMovieTvActivity_.IntentBuilder(context);
    }

    /**
     * With no extras at all, module keeps its current value, which is null on a first create. If
     * the key is present with a null value, module becomes null. Any other value that is not a
     * Module throws ClassCastException.
     */
    private void loadModule() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ == null) {
            return ;
        }
        if (extras_.containsKey("module")) {
            module = ((Module) extras_.getSerializable("module"));
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        loadModule();
    }

    public static class IntentBuilder
        extends ActivityIntentBuilder<uz.itv.tvlib.ui.video_club.ModuleMovieTvActivity_.IntentBuilder>
    {

        private Fragment fragment;
        private androidx.fragment.app.Fragment supportFragment;

        public IntentBuilder(Context context) {
            super(context, uz.itv.tvlib.ui.video_club.ModuleMovieTvActivity_.class);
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

        /**
         * Stores the module as a Serializable extra under "module", the key loadModule reads, so
         * the two must change together. The cast only narrows the builder type that super.extra
         * returns, so calls can be chained.
         */
        public uz.itv.tvlib.ui.video_club.ModuleMovieTvActivity_.IntentBuilder withModule(Module module) {
            return ((uz.itv.tvlib.ui.video_club.ModuleMovieTvActivity_.IntentBuilder) super.extra("module", module));
        }

    }

}
