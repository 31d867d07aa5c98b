/*
 * Extends MenuItemsSettingsTVActivity with view injection and an intent builder. Unlike the other
 * activities, onCreate sets no layout, because the parent adds its fragment straight into
 * android.R.id.content. The notifier is swapped in only for the parent's onCreate and then
 * restored. The setContentView overrides fire listeners only when something calls them.
 */
package uz.itv.tvlib.ui.menu_settings;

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

public final class MenuItemsSettingsTVActivity_
    extends MenuItemsSettingsTVActivity
    implements HasViews
{


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The displaced notifier is kept so it can be restored once the parent's onCreate returns.
        OnViewChangedNotifier previousViewInjector = OnViewChangedNotifier.replaceNotifier(viewInjector);
        injectExtras_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // No setContentView call follows, so this instance's listeners fire only if the parent or
        // its fragment calls one of the overloads below.
        OnViewChangedNotifier.replaceNotifier(previousViewInjector);
    }


    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // super comes first so the content exists before listeners look up views.
        viewInjector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewInjector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewInjector.notifyViewChanged(this);
    }

    /**
     * The only factory here takes a Context; it has no Fragment overload.
     */
    public static MenuItemsSettingsTVActivity_.IntentBuilder_ intent(Context context) {
        return new MenuItemsSettingsTVActivity_.IntentBuilder_(context);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked; the result is null when no view with that id exists in the
        // window.
        return ((T) findViewById(id));
    }

    /**
     * No extras are read for this screen.
     */
    private void injectExtras_(Bundle savedInstanceState) {
    }

    /**
     * This instance's notifier, current only during the parent's onCreate.
     */
    private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

    /**
     * Builds and fires the intent that opens MenuItemsSettingsTVActivity_.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder
            <MenuItemsSettingsTVActivity_.IntentBuilder_>
    {

        private Fragment fragment;
        private androidx.fragment.app.Fragment supportFragment;

        public IntentBuilder_(Context context) {
            super(context, MenuItemsSettingsTVActivity_.class);
        }

        /**
         * Picks the first usable launcher: support fragment, platform fragment, Activity, then
         * plain Context. A plain Context cannot return a result, so requestCode is ignored on that
         * path.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    // The options bundle is used only from API 16; below that the fragment
                    // launches without it.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        fragment.startActivityForResult(intent, requestCode, lastOptions);
                    } else {
                        fragment.startActivityForResult(intent, requestCode);
                    }
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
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
