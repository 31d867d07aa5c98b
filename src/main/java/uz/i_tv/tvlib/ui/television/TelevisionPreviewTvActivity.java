/*
 * Holds spinner position, channel position and module fields, which TelevisionPreviewTvActivity_
 * fills from intent extras. Back hides the window before the default back handling.
 */
package uz.i_tv.tvlib.ui.television;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import uz.i_tv.core_old.model.Module;

public class TelevisionPreviewTvActivity extends AppCompatActivity {

    int spinnerPosition;
    int channelPosition;
    Module module;

    @Override
    public void onBackPressed() {
        setVisible(false);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
