/*
 * Entry screen that starts crash reporting, hands the launch intent to a presenter that picks the
 * next screen, and then reapplies the stored setting. The presenter calls back through the
 * SplashView methods: openNextScreen starts the chosen activity, and asContext lends this activity
 * as a Context.
 */
package uz.i_tv.player.mobile.activities.splash.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

import uz.i_tv.player.mobile.activities.splash.presenter.SplashPresenter;
import uz.i_tv.player.mobile.activities.splash.presenter.SplashPresenterImpl;
import uz.itv.core.utils.AppPrefs;

public class SplashActivity extends AppCompatActivity implements SplashView {
    SplashPresenter presenter;

    TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());
        presenter = new SplashPresenterImpl(this);
        presenter.handleIntent(getIntent());
        AppPrefs.applySetting(this, AppPrefs.getSetting(this));
    }

    @Override
    public void openNextScreen(Intent intent) {
        startActivity(intent);
        // Finishing takes the splash off the back stack, so pressing Back on the next screen does
        // not come back here.
        finish();
    }

    @Override
    public Context asContext() {
        return this;
    }
}
