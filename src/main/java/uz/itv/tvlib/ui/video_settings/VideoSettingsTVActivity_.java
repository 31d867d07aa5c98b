/*
 * Subclass of VideoSettingsTVActivity that supplies the activity_video_settings layout and tells
 * its OnViewChangedNotifier whenever content is set. The notifier is the current one only while
 * the parent's onCreate runs, and the previous one is then restored.
 */
package uz.itv.tvlib.ui.video_settings;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

import uz.itv.tvlib.R;

public final class VideoSettingsTVActivity_ extends VideoSettingsTVActivity
    implements HasViews
{

    private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewHelper);
        injectSavedState(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);

        // Set after super.onCreate, which has only queued the fragment replace. That queued
        // transaction runs later and needs fragmentContainer to be in the view tree by then.
        setContentView(R.layout.activity_video_settings);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T)(findViewById(id)));
    }

    private void injectSavedState(Bundle savedInstanceState) {
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewHelper.notifyViewChanged(this);
    }

}
