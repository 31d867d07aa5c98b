/*
 * Activity that shows a MusicPlayerTVFragment for one album in the details_fragment container,
 * passing the album through the fragment's builder arguments.
 */
package uz.itv.tvlib.media;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;

import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;
import uz.i_tv.core_old.model.Album;
import uz.itv.tvlib.R;

public class MusicPlaybackActivity extends AppCompatActivity {

    Album album;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());
        // album is set only if a subclass fills it before this runs, as MusicPlaybackActivity_
        // does from the intent extra.
        MusicPlayerTVFragment fragment =  MusicPlayerTVFragment_
                .builder()
                .album(album)
                .build();

        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.details_fragment, fragment)
                .commit();
    }
}
