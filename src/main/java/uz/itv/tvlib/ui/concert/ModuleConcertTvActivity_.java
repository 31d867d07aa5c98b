/*
 * Concrete concert-module screen. Before the parent's onCreate runs, it loads the serialized
 * Module from the intent extras. After that it sets activity_concert_tv as the content view. While
 * the parent sets up, viewNotifier is the current OnViewChangedNotifier, so listeners registered
 * then belong to this activity. Every setContentView variant then triggers them. The nested
 * builder carries a Module in the intent and picks how to launch, based on whether it holds a
 * support fragment, a platform fragment or only a context.
 */
package uz.itv.tvlib.ui.concert;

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

public final class ModuleConcertTvActivity_
    extends ModuleConcertTvActivity
    implements HasViews
{

    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        // Loading the module before super.onCreate lets the parent's setup already see the field.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // The earlier notifier is put back before the layout is set, so only this activity's
        // notifier fires for its views.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_concert_tv);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, and an id that is absent from the content view gives null.
        return ((T)findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        loadModuleFromIntent();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Listeners are told after inflation so that lookups through internalFindViewById succeed.
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewNotifier.notifyViewChanged(this);
    }

    /**
     * The returned builder takes the module through setModule before the screen is launched.
     */
    public static ModuleConcertTvActivity_.ModuleConcertTvIntentBuilder intentBuilder(Context context) {
        return new ModuleConcertTvActivity_.ModuleConcertTvIntentBuilder(context);
    }

    /**
     * A missing bundle or key leaves module unchanged rather than clearing it. A stored value of
     * another type makes the cast throw ClassCastException.
     */
    private void loadModuleFromIntent() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("module")) {
                module = ((Module) extras_.getSerializable("module"));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-reading here keeps module matched to whatever intent setIntent installs.
        super.setIntent(newIntent);
        loadModuleFromIntent();
    }

    public static class ModuleConcertTvIntentBuilder
        extends ActivityIntentBuilder<ModuleConcertTvActivity_.ModuleConcertTvIntentBuilder>
    {

        /**
         * If both fragment fields are set, startForResult prefers supportFragment.
         */
        private Fragment fragment;
        private androidx.fragment.app.Fragment supportFragment;

        public ModuleConcertTvIntentBuilder(Context context) {
            super(context, ModuleConcertTvActivity_.class);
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
                        Activity activity = ((Activity) context);
                        ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            context.startActivity(intent, lastOptions);
                        } else {
                            context.startActivity(intent);
                        }
                    }
                }
            }
            // The starter is built from the builder's context, not from the fragment that may have
            // launched.
            return new PostActivityStarter(context);
        }

        public ModuleConcertTvActivity_.ModuleConcertTvIntentBuilder setModule(Module module) {
            // The key "module" must match the one that loadModuleFromIntent looks up.
            return super.extra("module", module);
        }

    }

}
