/*
 * Binds the main screen to its layout and runs its start-up in a fixed order. onCreate swaps in
 * this activity's view-change notifier, registers itself and loads the exit-toast text. It then
 * runs MainActivity.onCreate, restores the old notifier and sets the layout. Setting the layout
 * calls onViewChanged, which binds the toolbar and title and then calls setupViews, so the
 * presenter already exists when categories load.
 */
package uz.i_tv.player.mobile.activities.main.view;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import androidx.core.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import uz.i_tv.player.R;

public final class MainActivity_ extends MainActivity implements HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration in init_ must land on this activity's notifier, so the swap happens before
        // init_ and is undone after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after super.onCreate, so the presenter exists before setupViews runs
        // from the view-change callback.
        setContentView(R.layout.activity_main);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        Resources resources_ = getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        doubleClickToExit = resources_.getString(R.string.double_click_to_exit);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView variant notifies the listener, so setupViews runs again whenever the
        // content view is replaced.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static MainActivity_.IntentBuilder intentBuilder(Context context) {
        return new MainActivity_.IntentBuilder(context);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        toolbar = hasViews.internalFindViewById(R.id.toolbar);
        toolbarTitle = hasViews.internalFindViewById(R.id.toolbarTitle);
        // Toolbar and title are bound before setupViews, which hands the toolbar to the action bar
        // and the drawer.
        setupViews();
    }

    public static class IntentBuilder extends ActivityIntentBuilder<MainActivity_.IntentBuilder> {
        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder(Context context) {
            super(context, MainActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The launch target is chosen in order: support fragment, framework fragment, then
            // activity. A plain context can only start the activity, so the request code is
            // dropped there.
            if (fragmentSupport_ != null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else if (fragment_ != null) {
                if (Build.VERSION.SDK_INT >= 16) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    fragment_.startActivityForResult(intent, requestCode);
                }
            } else if (context instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
            } else if (Build.VERSION.SDK_INT >= 16) {
                context.startActivity(intent, lastOptions);
            } else {
                context.startActivity(intent);
            }
            return new PostActivityStarter(context);
        }
    }
}
