/*
 * Plays a single concert in the shared ExoPlayer screen. bindDrawerFragment hides the next and
 * previous controls, sets up the controls, then calls initGestures, which shows the title and
 * starts the concert's URL. When no concert was supplied it leaves the screen with a toast
 * instead.
 */
package uz.i_tv.player.mobile.videoplayer.exoplayer;

import android.os.Bundle;
import android.view.View;

import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;
import uz.i_tv.core_old.model.Concert;
import uz.itv.core.util.Toaster;

public class ConcertPlayerExoActivity extends BaseExoPlayer {

    Concert concert;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());
    }

    void bindDrawerFragment() {
        hideSystemUi();
        nextButton.setVisibility(View.GONE);
        prevButton.setVisibility(View.GONE);
        setupControls();
        initGestures();
    }

    void initGestures() {
        // Without a concert there is nothing to play, so the user is told and the screen is closed
        // before any field of it is read.
        if(concert == null) {
            Toaster.show("Что-то пошло не так, попробуйте еще раз", this);
            onBackPressed();
            return;
        }
        if(concert.getTitle() != null) {
            titleText.setVisibility(View.VISIBLE);
            titleText.setText(concert.getTitle());
        } else {
            titleText.setVisibility(View.GONE);
        }
        String source = concert.getUrl();
        if (videoPlayer != null) {
            videoPlayer.play(source);
        }
    }

    @Override
    public void onPlaybackNext() {
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
