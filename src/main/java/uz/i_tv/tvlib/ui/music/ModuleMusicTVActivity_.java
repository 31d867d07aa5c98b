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

import intents.BaseIntentBuilder;
import intents.StartedActivity;

import injection.HasViews;
import injection.InjectionHelper;

import resources.LayoutIds;

import uz.i_tv.core_old.model.Module;

public final class ModuleMusicTVActivity_ extends ModuleMusicTVActivity
    implements HasViews
{

    private final InjectionHelper notifier = new InjectionHelper();
    private final Map<Class<?>, Object> components = new HashMap<>();

    private void injectExtras(Bundle extras) {
        loadModuleExtra();
    }

    /**
     * Reads the current intent, not the saved-state bundle. Missing extras or a missing key leave
     * module as it was. A non-Module value under the key fails the cast.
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
    public <T extends View> T findView(int id) {
        return findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        InjectionHelper previousNotifier = InjectionHelper.replaceNotifier(notifier);
        // Extras are loaded before super.onCreate, so module is already set when the base setup
        // runs.
        injectExtras(savedInstanceState);
        super.onCreate(savedInstanceState);
        InjectionHelper.replaceNotifier(previousNotifier);
        // Layout is set after the notifier is restored, so this change is reported to this
        // activity's notifier.
        setContentView(LayoutIds.moduleMusic);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        notifier.notifyViewChanged(this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Reloads after a new intent arrives. If that intent lacks "module", the earlier value is
        // kept.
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
        extends BaseIntentBuilder<ModuleMusicTVActivity_.IntentBuilder>
    {

        private Fragment fragment;

        public IntentBuilder(Context context) {
            super(context, ModuleMusicTVActivity_.class);
        }

        @Override
        public StartedActivity startForResult(int requestCode) {
            // Without a fragment or an Activity context, the activity starts with no result and
            // requestCode is ignored.
            if (fragment!= null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
            return new StartedActivity(context);
        }

        /**
         * The key must match the one loadModuleExtra reads.
         */
        public ModuleMusicTVActivity_.IntentBuilder withModule(Module module) {
            return super.extra("module", module);
        }

    }

}
