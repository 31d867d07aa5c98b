/*
 * Plays one concert's stream in a VideoPlayer fragment. startPlayer must run after a layout
 * holding R.id.videoPlayerFragment is set and after concert is filled, because loadVideo reads
 * concert.getUrl(). onPause stops the player and records this in stoppedOnPause, which onResume
 * uses to play the same URL again.
 */
package uz.itv.core.player;

import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;
import uz.itv.core.R;
import uz.i_tv.core_old.model.Concert;

public class ConcertPlayerActivity extends BaseActivityTV implements VideoPlayer.Listener {

        Concert concert;

        /**
         * Each call builds and installs a new VideoPlayer fragment, replacing any earlier one in
         * the container.
         */
        void startPlayer() {
                Fabric.with(this, new Crashlytics());

                // The flag stays on the window for the activity's lifetime, since nothing here
                // clears it.
                keepScreenOn();

                videoFragment = VideoPlayer.newInstance(true, this, this );

                getFragmentManager()
                        .beginTransaction()
                        .replace(R.id.videoPlayerFragment, videoFragment)
                        .commit();

                loadVideo();
        }

        void loadVideo(){
                videoFragment.play(concert.getUrl());
        }

        @Override
        public void onPlayerReady() {

        }

        @Override
        public void onPlayerError() {
        }

        void keepScreenOn(){
                try {
                        getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                }catch (Exception e){
                        e.printStackTrace();
                }
        }

        @Override
        protected void onPause() {
                // Null before startPlayer has run; in that case nothing is stopped and the flag
                // stays false.
                if(videoFragment != null) {
                        videoFragment.stopPlayer();
                        stoppedOnPause = true;
                }
                super.onPause();
        }

        @Override
        protected void onResume() {
                // On the first resume startPlayer has already started the video. Later resumes restart the video
                // that onPause stopped.
                if(videoFragment != null && stoppedOnPause){
                        stoppedOnPause = false;
                        loadVideo();
                }
                super.onResume();
        }

        VideoPlayer videoFragment;
        private boolean stoppedOnPause;
        @Override
        public void onFullscreenChanged(boolean isFullscreen) {

        }
}
