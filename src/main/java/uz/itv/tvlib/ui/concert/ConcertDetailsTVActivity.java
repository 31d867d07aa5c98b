/*
 * Hosts the concert details fragment. On a fresh start it builds a ConcertDetailsFragment for
 * concertId and places it in details_fragment. After recreation, the fragment manager restores the
 * existing fragment instead.
 */
package uz.itv.tvlib.ui.concert;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;

import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

public class ConcertDetailsTVActivity extends AppCompatActivity {

    /**
     * The subclass fills this from the intent before this onCreate runs. If the extra is absent,
     * it stays null and is passed to the builder as is.
     */
    String concertId;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());
        // A non-null state means the fragment manager is already restoring the fragment, and
        // adding another would stack a duplicate.
        if (savedInstanceState == null) {

            ConcertDetailsFragment fragment = ConcertDetailsFragmentBuilder.builder().concertId(concertId).build();
            getSupportFragmentManager().beginTransaction().replace(uz.itv.tvlib.R.id.details_fragment, fragment).commit();
        }

    }

}
