/*
 * Extends MenuItemsSettingsTVActivity with AndroidAnnotations hooks and a typed intent builder.
 * onCreate swaps in this instance's notifier around the parent's onCreate and restores the
 * previous one afterwards. It sets no layout, since the parent puts its settings fragment in
 * android.R.id.content. Each setContentView overload notifies after the view is set, but
 * injectExtras is empty, so this class registers no listener of its own.
 */
package uz.i_tv.tvlib.ui.menu_settings;

import android.app.Activity;
import android.content.Context;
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

public final class MenuItemsSettingsTVActivity_
    extends MenuItemsSettingsTVActivity
    implements HasViews
{

    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> components = new HashMap<>();

    public static MenuItemsSettingsTVActivity_.IntentBuilder intentBuilder(Context context) {
        return new MenuItemsSettingsTVActivity_.IntentBuilder(context);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Listeners registered during the parent's onCreate attach to this notifier, because it
        // stays installed until the restore below.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        injectExtras(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        notifier.notifyViewChanged(this);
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

    /**
     * Extras are not read; the activity takes no launch data.
     */
    private void injectExtras(Bundle extras) {
    }

    public static class IntentBuilder
        extends ActivityIntentBuilder<MenuItemsSettingsTVActivity_.IntentBuilder>
    {

        private Fragment fragment;

        public IntentBuilder(Context context) {
            super(context, MenuItemsSettingsTVActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A fragment starts the activity first; otherwise an Activity context gets the request
            // code and options, and any other context uses plain startActivity, which delivers no
            // result.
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

    }

}
