/*
 * Extends ModuleMusicTVActivity so that the module field is filled from the launch intent's
 * Serializable "module" extra before the parent's onCreate runs, and again whenever setIntent
 * replaces the intent. After the parent's onCreate and the notifier restore, it sets the
 * module_music layout, and each setContentView overload notifies the installed listeners.
 * IntentBuilder.withModule writes the same key, so a launch through the builder carries the module
 * the activity reads.
 */
package uz.i_tv.tvlib.ui.music;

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

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

import uz.i_tv.tvlib.R;

import uz.i_tv.core_old.model.Module;

public final class ModuleMusicTVActivity_ extends ModuleMusicTVActivity
    implements HasViews
{

    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> components = new HashMap<>();

    /**
     * The bundle passed in is the saved state and is not read; the module always comes from
     * getIntent.
     */
    private void injectExtras(Bundle extras) {
        loadModuleExtra();
    }

    /**
     * Absent extras or an absent key leave module as it was: null on first creation, the previous
     * value after setIntent. A null under the key sets module to null, and a value of another type
     * makes the cast throw ClassCastException.
     */
    private void loadModuleExtra() {
        Bundle extras = getIntent().getExtras();
        if (extras!= null) {
            if (extras.containsKey("module")) {
                module = ((Module) extras.getSerializable("module"));
            }
        }
    }

    public static ModuleMusicTVActivity_.IntentBuilder intentBuilder(Context context) {
        return new ModuleMusicTVActivity_.IntentBuilder(context);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        // Reading the extra before super.onCreate means the parent's onCreate already sees module
        // set.
        injectExtras(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.module_music);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        notifier.notifyViewChanged(this);
    }

    /**
     * Only intents passed to setIntent update module; if the new intent lacks the key, the old
     * module stays.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        loadModuleExtra();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams lp) {
        super.setContentView(view, lp);
        notifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        notifier.notifyViewChanged(this);
    }

    public static class IntentBuilder
        extends ActivityIntentBuilder<ModuleMusicTVActivity_.IntentBuilder>
    {

        private Fragment fragment;

        public IntentBuilder(Context context) {
            super(context, ModuleMusicTVActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragment!= null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
            return new PostActivityStarter(context);
        }

        /**
         * The key must stay identical to the one loadModuleExtra reads.
         */
        public ModuleMusicTVActivity_.IntentBuilder withModule(Module module) {
            return super.extra("module", module);
        }

    }

}
