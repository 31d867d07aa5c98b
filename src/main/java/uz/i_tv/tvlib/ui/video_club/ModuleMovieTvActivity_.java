/*
 * Subclass of the module movie screen that fills the module field from the launching intent, wires
 * an AndroidAnnotations view notifier into the lifecycle and provides a builder for the launch
 * intent. The module travels as a serializable extra under the key "module": withModule writes it,
 * and loadModuleFromIntent reads it back both before the parent onCreate and whenever setIntent
 * replaces the intent. After the parent onCreate the module_movie layout is set, which notifies
 * the helper of the new views.
 */
package uz.i_tv.tvlib.ui.video_club;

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
import uz.i_tv.core_old.model.Module;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;
import uz.i_tv.tvlib.R;

public final class ModuleMovieTvActivity_ extends ModuleMovieTvActivity
    implements HasViews
{

    private final OnViewChangedNotifier helper = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beanCache = new HashMap<Class<?>, Object>();

    private void restoreSavedState(Bundle savedInstanceState) {
        loadModuleFromIntent();
    }

    private void loadModuleFromIntent() {
        Bundle args_ = getIntent().getExtras();
        // With no extras, or no "module" key, the field keeps its current value instead of being
        // cleared; a present key replaces it, even when its value is null.
        if (args_!= null) {
            if (args_.containsKey("module")) {
                module = ((Module) args_.getSerializable("module"));
            }
        }
    }

    public static ModuleMovieTvActivity_.ModuleMovieTvActivityBuilder createIntentBuilder(Context context) {
        return new ModuleMovieTvActivity_.ModuleMovieTvActivityBuilder(context);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousInjectionHelper = OnViewChangedNotifier.replaceNotifier(helper);
        // Runs before the parent onCreate, so module is already set when that code executes.
        restoreSavedState(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousInjectionHelper);
        // The layout is set only after the previous notifier is restored, yet its views still
        // reach this activity's helper through the setContentView override.
        setContentView(R.layout.module_movie);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        helper.notifyViewChanged(this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Keeps module in step with a replacement intent; when the new intent has no "module"
        // extra, the earlier value stays.
        loadModuleFromIntent();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        helper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        helper.notifyViewChanged(this);
    }

    public static class ModuleMovieTvActivityBuilder
        extends ActivityIntentBuilder<ModuleMovieTvActivity_.ModuleMovieTvActivityBuilder>
    {

        private Fragment fragment;

        public ModuleMovieTvActivityBuilder(Context context) {
            super(context, ModuleMovieTvActivity_.class);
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
         * Stores the module under the same "module" key that loadModuleFromIntent and the
         * fragment's onCreate read.
         */
        public ModuleMovieTvActivity_.ModuleMovieTvActivityBuilder withModule(Module module) {
            return super.extra("module", module);
        }

    }

}
