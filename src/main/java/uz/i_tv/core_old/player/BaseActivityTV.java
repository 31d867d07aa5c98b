package uz.i_tv.core_old.player;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

/**
 * Base of the TV screens: full screen, with the system bars hidden on every resume.
 */
public class BaseActivityTV extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideSystemBars();
    }

    @Override
    protected void onResume() {
        super.onResume();
        hideSystemBars();
    }

    private void hideSystemBars() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE);
    }
}
