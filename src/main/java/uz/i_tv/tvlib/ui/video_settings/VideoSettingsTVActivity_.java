package uz.i_tv.tvlib.ui.video_settings;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

import views.HasViews;
import views.InjectionHelper;
import res.LayoutIds;

public final class VideoSettingsTVActivity_ extends VideoSettingsTVActivity implements HasViews {

    private final InjectionHelper viewChangeNotifier = new InjectionHelper();
    private final Map<Class<?>, Object> components = new HashMap<>();

    @Override
    public <T extends View> T internalFindViewById(int viewId) {
        return this.findViewById(viewId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This activity's notifier is installed only while super.onCreate runs; the previous
        // notifier it returns is put back right after.
        InjectionHelper previousNotifier = InjectionHelper.replaceNotifier(this.viewChangeNotifier);
        this.restoreInstanceState(savedInstanceState);
        super.onCreate(savedInstanceState);
        InjectionHelper.replaceNotifier(previousNotifier);
        // The layout is set within onCreate, before any committed fragment transaction runs.
        this.setContentView(LayoutIds.activityVideoSettings);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notify only after super has inflated the layout, so listeners can find the new views.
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

    private void restoreInstanceState(Bundle savedInstanceState) {
    }
}
