/*
 * Extends ModuleOnlineCinemaTvActivity to fill module from the launch intent's Serializable
 * "module" extra before the parent's onCreate, and again on setIntent. After the parent's onCreate
 * it sets the module_online_cinema layout, and every setContentView overload notifies listeners.
 * The nested IntentBuilder launches this subclass, and its withModule stores the module under the
 * same key.
 */
package uz.i_tv.tvlib.ui.online_cinema;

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

public final class ModuleOnlineCinemaTvActivity_ extends ModuleOnlineCinemaTvActivity
    implements HasViews
{

    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> components = new HashMap<>();

    /**
     * The saved-state bundle passed in is not read; the extra comes from getIntent.
     */
    private void injectExtras(Bundle extras) {
        loadModuleExtra();
    }

    /**
     * Missing extras or a missing key keep the current module, which is null on first creation. A
     * null value under the key clears it, and a non-Module value makes the cast throw
     * ClassCastException.
     */
    private void loadModuleExtra() {
        Bundle extras = getIntent().getExtras();
        if (extras!= null) {
            if (extras.containsKey("module")) {
                module = ((Module) extras.getSerializable("module"));
            }
        }
    }

    public static ModuleOnlineCinemaTvActivity_.IntentBuilder intentBuilder(Context context) {
        return new ModuleOnlineCinemaTvActivity_.IntentBuilder(context);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installed before injectExtras and super.onCreate so that listeners registered during
        // them attach to this instance's notifier; the previous notifier is restored right after.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        injectExtras(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.module_online_cinema);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        notifier.notifyViewChanged(this);
    }

    /**
     * Keeps module in step with intents passed to setIntent; if the new intent lacks the key, the
     * old module stays.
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
        extends ActivityIntentBuilder<ModuleOnlineCinemaTvActivity_.IntentBuilder>
    {

        private Fragment fragment;

        public IntentBuilder(Context context) {
            super(context, ModuleOnlineCinemaTvActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A fragment starts the activity first; otherwise an Activity context gets the request
            // code and options, and any other context uses plain startActivity, where the request
            // code is dropped and no result returns.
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
         * The key must match the one loadModuleExtra reads.
         */
        public ModuleOnlineCinemaTvActivity_.IntentBuilder withModule(Module module) {
            return super.extra("module", module);
        }

    }

}
