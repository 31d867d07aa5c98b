/*
 * Adds view binding and the "channelWrapper" intent extra to the paged television screen. The
 * extra is read before the parent onCreate, so channelWrapper is already set when setContentView
 * fires onViewChanged, which binds the pager and calls initPager.
 */
package uz.i_tv.player.mobile.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import uz.i_tv.player.R;
import uz.itv.core.model.ChannelWrapper;

public final class TelevisionActivityPaged_ extends TelevisionActivityPaged
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        restoreState(savedInstanceState);
        // The parent onCreate creates the presenter here, before the layout is set, so initPager
        // can use it.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This call triggers onViewChanged and so initPager, and channelWrapper and the presenter
        // are both ready by now.
        setContentView(R.layout.activity_television_paged_mobile);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    private void restoreState(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        readIntentExtras();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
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

    @Override
    public void onViewChanged(HasViews hasViews) {
        viewPager = hasViews.internalFindViewById(R.id.viewPager);
        initPager();
    }

    private void readIntentExtras() {
        Bundle extras_ = getIntent().getExtras();
        // The extra is a Serializable ChannelWrapper. A missing key leaves channelWrapper
        // unchanged, which is null on first start, and syncCurrentChannel needs it set.
        if (extras_!= null) {
            if (extras_.containsKey("channelWrapper")) {
                channelWrapper = ((ChannelWrapper) extras_.getSerializable("channelWrapper"));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-reads the extra so channelWrapper follows the new intent, but the pager is not
        // rebuilt here.
        super.setIntent(newIntent);
        readIntentExtras();
    }

}
