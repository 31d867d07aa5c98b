/*
 * Puts the music_controller layout inside the card and binds MusicController's fields and click
 * handlers to it. Each constructor registers this view with its own notifier. The first
 * onFinishInflate call inflates the layout into the view and notifies, which calls onViewChanged.
 * onViewChanged assigns the fields, attaches the four click handlers that call the parent's button
 * methods, and disables the seek bar.
 */
package uz.i_tv.player.mobile.view;

import android.content.Context;
import androidx.appcompat.widget.AppCompatSeekBar;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

public final class MusicController_ extends MusicController implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {
    /**
     * Guards onFinishInflate so the layout is inflated and bound only once, even if the method is
     * called again.
     */
    private boolean injected = false;
    private final org.androidannotations.api.view.OnViewChangedNotifier viewHelper
            = new org.androidannotations.api.view.OnViewChangedNotifier();

    public MusicController_(Context context) {
        super(context);
        init();
    }

    public MusicController_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MusicController_(Context context, AttributeSet

            attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @Override
    public void onFinishInflate() {
        if (!injected) {
            injected = true;
            // Passing this as the root attaches the layout's views as children of the card.
            inflate(getContext(), uz.i_tv.player.R.layout.music_controller, this);
            viewHelper.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
        }
        super.onFinishInflate();
    }

    private void init() {
        final org.androidannotations.api.view.OnViewChangedNotifier
                previousFactory = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(viewHelper);
        // Registration happens while viewHelper is current, so this view listens on its own
        // notifier; the previous notifier is restored right after.
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener((org.androidannotations.api.view.OnViewChangedListener) this);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousFactory);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        ivControllerPoster = ((ImageView) hasViews.internalFindViewById(uz.i_tv.player.R.id.ivControllerPoster));
        tvControllerTrackName = ((TextView) hasViews.internalFindViewById(uz.i_tv.player.R.id.tvControllerTrackName));
        tvControllerArtistName = ((TextView) hasViews.internalFindViewById(uz.i_tv.player.R.id.tvControllerArtistName));
        btnPlay = ((Button) hasViews.internalFindViewById(uz.i_tv.player.R.id.btnPlay));
        btnPause = ((Button) hasViews.internalFindViewById(uz.i_tv.player.R.id.btnPause));
        sbTrack = ((AppCompatSeekBar) hasViews.internalFindViewById(uz.i_tv.player.R.id.sbTrack));
        progressBar = ((ProgressBar) hasViews.internalFindViewById(uz.i_tv.player.R.id.progressBar));
        // Previous and next are kept only as locals, since they need nothing beyond a click
        // handler.
        View view_btnPrev = hasViews.internalFindViewById(uz.i_tv.player.R.id.btnPrev);
        View view_btnNext = hasViews.internalFindViewById(uz.i_tv.player.R.id.btnNext);
        {
            View view = btnPlay;
            // Each click handler is attached only if its view is found in the layout.
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MusicController_.this.btnPlay();
                    }
                });
            }
        }
        {
            View view = btnPause;
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MusicController_.this.btnPause();
                    }
                });
            }
        }
        {
            View view = view_btnPrev;
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MusicController_.this.btnPrev();
                    }
                });
            }
        }
        {
            View view = view_btnNext;
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MusicController_.this.btnNext();
                    }
                });
            }
        }
        // Called after sbTrack is assigned; any earlier call would find it null and do nothing.
        disableSeekBar();
    }
}
