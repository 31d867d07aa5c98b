/*
 * Fragment subclass that binds MusicPlayerTVFragment's views and button handlers and supplies a
 * Builder for its album argument. The Builder stores the album in the argument bundle, and
 * onCreate reads it back through loadArguments and registers this fragment as the view-change
 * listener. Once the view exists, onViewCreated fires the notifier, and onViewChanged looks up
 * each view field, attaches click handlers, then calls initViews. onDestroyView clears the view
 * references again, so lookups and fields are valid only between view creation and destruction.
 */
package uz.itv.tvlib.media;

import android.os.Bundle;
import androidx.appcompat.widget.AppCompatSeekBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import uz.itv.core.customview.ResponsiveRecyclerView;
import uz.i_tv.core_old.model.Album;
import uz.itv.tvlib.R;

public final class MusicPlayerTVFragment_
    extends MusicPlayerTVFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Holds the inflated layout between onCreateView and onDestroyView; internalFindViewById
     * searches only inside it.
     */
    private View rootView;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in the instance notifier during onCreate lets init_ register this fragment as
        // its listener; the earlier notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(
        int id) {
        // Before onCreateView or after onDestroyView there is no layout, so every lookup returns
        // null.
        if (rootView == null) {
            return null;
        }
        return (rootView.findViewById(id));
    }

    @Override
    public View onCreateView(
        LayoutInflater inflater,
        ViewGroup container,
        Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The base class may supply its own view. Only when it returns null is the music player
        // layout inflated, unattached, for container.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_music_player_tv, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Dropping these references lets the destroyed view tree be freed while the fragment
        // instance lives on, e.g. on the back stack; the next onViewChanged fills them again.
        super.onDestroyView();
        rootView = null;
        progressBar = null;
        titleText = null;
        currentPositionText = null;
        currentTrackText = null;
        durationText = null;
        playButton = null;
        pauseButton = null;
        deleteButton = null;
        playlistButton = null;
        tracksList = null;
        favButton = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        loadArguments();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This notification triggers onViewChanged, so the fields are bound only after the base
        // onViewCreated has run.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Entry point for creating the fragment with its album argument, as MusicPlaybackActivity
     * does.
     */
    public static MusicPlayerTVFragment_.Builder builder() {
        return new MusicPlayerTVFragment_.Builder();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each cast throws ClassCastException if the layout uses another view type under that id.
        // A missing id gives null, and that view's listener below is skipped.
        progressBar = ((AppCompatSeekBar) hasViews.internalFindViewById(R.id.sbProgressBar));
        titleText = ((TextView) hasViews.internalFindViewById(R.id.tvTitle));
        currentPositionText = ((TextView) hasViews.internalFindViewById(R.id.tvCurrentPosition));
        currentTrackText = ((TextView) hasViews.internalFindViewById(R.id.tvCurrentTrack));
        durationText = ((TextView) hasViews.internalFindViewById(R.id.tvDuration));
        playButton = ((Button) hasViews.internalFindViewById(R.id.ctrlPlayBtn));
        pauseButton = ((Button) hasViews.internalFindViewById(R.id.ctrlPauseBtn));
        deleteButton = ((Button) hasViews.internalFindViewById(R.id.ctrlDeleteBtn));
        playlistButton = ((Button) hasViews.internalFindViewById(R.id.ctrlPlaylistBtn));
        tracksList = ((ResponsiveRecyclerView) hasViews.internalFindViewById(R.id.lvTracks));
        favButton = ((Button) hasViews.internalFindViewById(R.id.ctrlFav));
        {
            // These four controls are not kept in fields; they only get click handlers.
            View view = hasViews.internalFindViewById(R.id.ctrlFastBtn);
            View view1 = hasViews.internalFindViewById(R.id.ctrlRewindBtn);
            View view2 = hasViews.internalFindViewById(R.id.ctrlPrevBtn);
            View view3 = hasViews.internalFindViewById(R.id.ctrlNextBtn);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        fastForward();
                    }

                });
            }
            if (view1 != null) {
                view1 .setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        rewind();
                    }

                });
            }
            if (view2 != null) {
                view2 .setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        previousTrack();
                    }

                });
            }
            if (view3 != null) {
                view3 .setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        nextTrack();
                    }

                });
            }
        }
        if (playlistButton != null) {
            playlistButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    showPlaylist();
                }

            });
        }
        if (deleteButton != null) {
            deleteButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    deleteTrack();
                }

            });
        }
        if (playButton != null) {
            playButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    play();
                }

            });
        }
        if (pauseButton != null) {
            pauseButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    pause();
                }

            });
        }
        if (favButton != null) {
            favButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    toggleFavorite();
                }

            });
        }
        // Runs last, so by the time initViews is called every field and handler is already set.
        initViews();
    }

    /**
     * Missing arguments or a missing "album" key leave album as it was, which is null for a fresh
     * fragment.
     */
    private void loadArguments() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            if (args_.containsKey("album")) {
                album = ((Album)(args_.getSerializable("album")));
            }
        }
    }

    public static class Builder
        extends FragmentBuilder<MusicPlayerTVFragment_.Builder, MusicPlayerTVFragment>
    {


        /**
         * The arguments bundle filled by album() is attached to a fresh instance, so the album
         * survives when the system re-creates the fragment.
         */
        public MusicPlayerTVFragment build() {
            MusicPlayerTVFragment_ fragment_ = new MusicPlayerTVFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * The key must match the one loadArguments reads back.
         */
        public MusicPlayerTVFragment_ .Builder album(Album album) {
            args.putSerializable("album", album);
            return this;
        }

    }

}
