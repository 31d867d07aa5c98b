/*
 * Holds the positions and Module for the TV preview screen, which its subclass fills from intent
 * extras, and starts Crashlytics on create.
 */
package uz.itv.tvlib.ui.television;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;

import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

import uz.i_tv.core_old.model.Module;

public class TelevisionPreviewTvActivity extends AppCompatActivity {

    int spinnerPosition;

    int channelPosition;

    Module module;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());
    }

    @Override
    public void onBackPressed() {
        // Hides the window before the default back handling runs.
        setVisible(false);
        super.onBackPressed();
    }
}
