/*
 * Concrete music-video screen. onCreate reads the serialized Module from the launch intent before
 * the parent's onCreate runs, then inflates activity_clip afterwards. For the length of that
 * setup, onCreate makes viewNotifier the current OnViewChangedNotifier, so any view-change
 * listener registered in that window attaches to this instance. The previous notifier is restored
 * before the layout is set. Each setContentView overload calls notifyViewChanged, so listeners run
 * once the views exist. The nested builder packs a Module into an Intent for this screen and
 * launches it from whatever caller it holds.
 */
package uz.itv.tvlib.ui.clip;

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

public final class ModuleMusicVideoTvActivity_
    extends ModuleMusicVideoTvActivity
    implements HasViews
{

    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        // This must run before super.onCreate so that module is already filled when the parent's
        // setup executes.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restoring the previous notifier here stops listeners registered later, elsewhere, from
        // landing on this activity's notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set last. The setContentView override below then fires viewNotifier, after
        // the parent's onCreate has finished.
        setContentView(R.layout.activity_clip);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // This is an unchecked cast, so a wrong T only fails where the caller uses the result. If
        // the id is not in the content view, the result is null.
        return ((T)findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        loadModuleFromIntent();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The notification comes after super.setContentView so that listeners can find the newly
        // inflated views.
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
     * Callers chain setModule on the returned builder to attach the module before launching.
     */
    public static ModuleMusicVideoTvActivity_.ModuleMusicVideoTvIntentBuilder intentBuilder(Context context) {
        return new ModuleMusicVideoTvActivity_.ModuleMusicVideoTvIntentBuilder(context);
    }

    /**
     * When there are no extras or no "module" key, module is left as it was, so a later intent
     * without the extra keeps the earlier value. If the stored object is not a Module, the cast
     * throws ClassCastException.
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
        super.setIntent(newIntent);
        loadModuleFromIntent();
    }

    public static class ModuleMusicVideoTvIntentBuilder
        extends ActivityIntentBuilder<ModuleMusicVideoTvActivity_.ModuleMusicVideoTvIntentBuilder>
    {

        /**
         * The launch target is chosen in order: supportFragment first, then this platform
         * fragment, then the context.
         */
        private Fragment fragment;
        private androidx.fragment.app.Fragment supportFragment;

        public ModuleMusicVideoTvIntentBuilder(Context context) {
            super(context, ModuleMusicVideoTvActivity_.class);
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
            // The returned starter wraps the same context for follow-up calls after the launch.
            return new PostActivityStarter(context);
        }

        /**
         * This stores the module under "module", the key that loadModuleFromIntent reads back with
         * getSerializable.
         */
        public ModuleMusicVideoTvActivity_.ModuleMusicVideoTvIntentBuilder setModule(Module module) {
            return super.extra("module", module);
        }

    }

}
