/*
 * Plays a movie's trailers one after another, starting at a given index. onCreate takes the
 * trailer list from the movie. bindDrawerFragment hides next and previous when there are fewer
 * than two trailers, then plays the one at position. playNext advances through initGestures, and
 * playPrevious steps back through previousTrailer, wrapping from the first trailer to the last.
 */
package uz.i_tv.player.mobile.videoplayer.exoplayer;

import android.os.Bundle;
import android.view.View;

import com.crashlytics.android.Crashlytics;

import java.util.List;

import io.fabric.sdk.android.Fabric;
import uz.i_tv.core_old.model.Movie;
import uz.i_tv.core_old.model.Trailer;

public class TrailerPlayerExoMobileActivity extends BaseExoPlayer {

    private List<Trailer> trailers;

    Movie movie;

    int position;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());
        trailers = movie.getDetails().getTrailers();
    }

    void bindDrawerFragment() {
        hideSystemUi();
        if(trailers.size() < 2) {
            nextButton.setVisibility(View.GONE);
            prevButton.setVisibility(View.GONE);
        }
        setupControls();
        showTitle(trailers.get(position).getUrl());
    }

    void showTitle(String source) {
        if (videoPlayer != null) {
            videoPlayer.play(source);
        }
    }

    @Override
    void playPrevious() {
        previousTrailer();
        showTitle(trailers.get(position).getUrl());
    }

    @Override
    void playNext() {
        initGestures();
        showTitle(trailers.get(position).getUrl());
    }

    public void initGestures() {
        // With 3 trailers, next at position 2 closes the screen; at 0 or 1 it moves on by one.
        if (position == trailers.size() - 1) {
            finish();
        } else {
            position++;
        }
    }

    public void previousTrailer() {
        // With 3 trailers, previous at position 0 wraps to 2.
        if (position <= 0) {
            position = trailers.size() - 1;
        } else {
            position--;
        }
    }

}
