/*
 * Runs the base settings activity, then inflates its layout and reports every content-view change
 * to its own OnViewChangedNotifier. Listeners receive this object and find views through
 * internalFindViewById.
 */
package uz.i_tv.tvlib.ui.video_settings;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;
import uz.i_tv.tvlib.R;

public final class VideoSettingsTVActivity_ extends VideoSettingsTVActivity implements HasViews {

    private final OnViewChangedNotifier viewChangeNotifier = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> components = new HashMap<>();

    @Override
    public <T extends View> T internalFindViewById(int viewId) {
        return this.findViewById(viewId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This instance's notifier is current only while super.onCreate runs, so anything
        // registering then attaches here; the previous one is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangeNotifier);
        this.restoreInstanceState(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout here goes through the override below, which still notifies this
        // instance's notifier.
        this.setContentView(R.layout.activity_video_settings);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        this.viewChangeNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.viewChangeNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.viewChangeNotifier.notifyViewChanged(this);
    }

    /**
     * Empty, so nothing is read from the bundle before the base onCreate.
     */
    private void restoreInstanceState(Bundle savedInstanceState) {
    }
}
