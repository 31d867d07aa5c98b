/*
 * Hosts the movie details screen: on first creation it builds a MovieDetailsFragment_ from movieId
 * and module and puts it in the details_fragment container. On destroy it requests finalization
 * and garbage collection before the base teardown. Both fields must already hold their values when
 * onCreate reads them; the MovieDetailsTVActivity_ subclass fills them from intent extras first.
 */
package uz.itv.tvlib.ui.details;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;

import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

import uz.i_tv.core_old.model.Module;

public class MovieDetailsTVActivity extends AppCompatActivity {

    Module module;
    int movieId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());
        // Skipped on recreation because the fragment manager restores the existing fragment, and
        // replacing it again would drop that restored state.
        if (savedInstanceState == null) {
            final MovieDetailsFragment fragment =
                    MovieDetailsFragment_.builder().movieId(movieId).module(module).build();
            getSupportFragmentManager().beginTransaction().replace(uz.itv.tvlib.R.id.details_fragment, fragment).commit();
        }
    }

    @Override
    protected void onDestroy() {
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
        super.onDestroy();
    }
}
