/*
 * Adds view binding, a string resource and a click handler to the settings screen through the
 * AndroidAnnotations view notifier. onCreate swaps in this instance's notifier while restoreState
 * and the parent onCreate run, and restoreState registers this activity as listener and loads
 * checkUpdateLabel. Setting the layout afterwards fires onViewChanged. That method finds every
 * radio button, radio group and the hidden-modules text, wires the setup click, and then calls
 * initView. SettingsIntentBuilder lets other screens start it, with or without a request code.
 */
package uz.i_tv.player.mobile.activities;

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

public final class SettingsActivity_ extends SettingsActivity
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping the static notifier makes the registration in restoreState target this
        // instance. The previous notifier is restored right after the parent onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        restoreState(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Views are bound only from this call on, so initView cannot run any earlier.
        setContentView(R.layout.activity_settings);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so a layout view whose type differs from the field fails with
        // ClassCastException in onViewChanged.
        return ((T) findViewById(id));
    }

    private void restoreState(Bundle savedInstanceState) {
        Resources resources_ = this.getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Loaded before the parent onCreate and before the views exist, so it is already set by
        // the time initView runs.
        checkUpdateLabel = resources_.getString(R.string.CHECK_UPDATE_TV);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView overload notifies, so setting the layout again rebinds the fields
        // and reruns initView, which registers the listeners again.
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

    static public SettingsActivity_.SettingsIntentBuilder createIntentBuilder(Context context) {
        return new SettingsActivity_.SettingsIntentBuilder(context);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        itvRadio = hasViews.internalFindViewById(R.id.rbItv);
        mxRadio = hasViews.internalFindViewById(R.id.rbMx);
        bufferOneMinRadio = hasViews.internalFindViewById(R.id.rbBufferOneMin);
        bufferTenMinRadio = hasViews.internalFindViewById(R.id.rbBufferTenMin);
        bufferThirtyMinRadio = hasViews.internalFindViewById(R.id.rbBufferThirtyMin);
        httpRadio = hasViews.internalFindViewById(R.id.rbHttp);
        hlsRadio = hasViews.internalFindViewById(R.id.rbHls);
        ruLangRadio = hasViews.internalFindViewById(R.id.rbRuLang);
        uzLangRadio = hasViews.internalFindViewById(R.id.rbUzLang);
        enLangRadio = hasViews.internalFindViewById(R.id.rbEnLang);
        hiddenModulesText = hasViews.internalFindViewById(R.id.tvHiddenModules);
        playerGroup = hasViews.internalFindViewById(R.id.rgPlayer);
        bufferGroup = hasViews.internalFindViewById(R.id.rgBuffer);
        languageGroup = hasViews.internalFindViewById(R.id.rgLanguage);
        streamingGroup = hasViews.internalFindViewById(R.id.rgStreaming);
        {
            View view = hasViews.internalFindViewById(R.id.tvSetup);
            // The listener is attached only if the layout contains tvSetup. Without it, no click
            // leads to showHiddenModules.
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        SettingsActivity_.this.showHiddenModules();
                    }
                });
            }
        }
        // Runs last because initView reads the radio buttons, groups and hiddenModulesText
        // assigned above.
        initView();
    }

    static public class SettingsIntentBuilder
            extends ActivityIntentBuilder<SettingsActivity_.SettingsIntentBuilder> {

        private Fragment fragment;
        private androidx.fragment.app.Fragment supportFragment;

        public SettingsIntentBuilder(Context context) {
            super(context, SettingsActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (supportFragment != null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment != null) {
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
