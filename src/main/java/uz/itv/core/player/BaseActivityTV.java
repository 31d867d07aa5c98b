/*
 * Base Activity for TV screens. onCreate starts Fresco for image loading, and both onCreate and
 * onResume hide the system bars with flags chosen by SDK level, only logging any failure.
 * onDestroy asks for finalization and garbage collection before the usual teardown.
 */
package uz.itv.core.player;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.facebook.drawee.backends.pipeline.Fresco;

public class BaseActivityTV extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs in every subclass's onCreate through super, so Fresco is set up before subclass
        // code loads images.
        Fresco.initialize(this);

        // hide the status and navigation bars
        try {
            if(Build.VERSION.SDK_INT < 16){
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            }

            // setSystemUiVisibility replaces the earlier flags, so on API 20 and above the call
            // below wins and adds IMMERSIVE to the same two flags.
            if(Build.VERSION.SDK_INT > 15)
                getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);

            if(Build.VERSION.SDK_INT > 19)
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE);

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Repeated on each resume because the system clears the hide-navigation flag on user
     * interaction, so the bars would otherwise stay visible on return.
     */
    @Override
    protected void onResume (){
        super.onResume();

        // hide the status and navigation bars
        try {
            if(Build.VERSION.SDK_INT < 16){
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            }

            if(Build.VERSION.SDK_INT > 15)
                getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);

            if(Build.VERSION.SDK_INT > 19)
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE);

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Both gc calls only request a collection, and the runtime may ignore them.
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
        super.onDestroy();
    }
}
