/*
 * Generated fragment subclass that injects arguments and views. The Builder stores the playlist
 * and module in an argument bundle, and a() makes the fragment with it. onCreate registers the
 * fragment with its own notifier and reads those arguments back into fields. onCreateView uses the
 * parent's view or inflates fragment_music_player. onViewCreated fires the notifier, so
 * onViewChanged binds the view fields, attaches click handlers and then calls initViews.
 * onDestroyView drops every view reference again.
 */
package uz.i_tv.tvlib.media;

import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.HasViews;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.HashMap;
import java.util.Map;

import uz.i_tv.core_old.customview.ResponsiveRecyclerView;
import uz.i_tv.core_old.model.Playlist;

import uz.i_tv.tvlib.R;

public final class MusicPlayerTVFragment_ extends MusicPlayerTVFragment implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();

    /**
     * Set in onCreateView and cleared in onDestroyView. View lookups depend on it.
     */
    private View rootView;

    private final Map<Class<?>, Object> nonConfigInstances = new HashMap<>();

    public static MusicPlayerTVFragment_.Builder builder() {
        return new MusicPlayerTVFragment_.Builder();
    }

    /**
     * Registration happens while onCreate has made injectionHelper the current notifier, so this
     * fragment listens to its own helper.
     */
    private void initInjections(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        readArguments();
    }

    /**
     * The keys match the ones the Builder writes. A missing key leaves that field unchanged, and
     * missing arguments leave both fields unchanged.
     */
    private void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey("playlist")) {
                this.playlist = (Playlist) args.getSerializable("playlist");
            }
            if (args.containsKey("module")) {
                this.module = (uz.i_tv.core_old.model.Module) args.getSerializable("module");
            }
        }
    }

    @Override
    public <T extends View> T internalFindViewById(int _id) {
        // Returns null when no view exists, that is, before onCreateView or after onDestroyView.
        return (rootView == null)?((T) (null)):((T) (rootView.findViewById(_id)));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // An id absent from the layout makes the field null. A view of a different class makes the
        // cast throw.
        seekBar = ((AppCompatSeekBar) hasViews.internalFindViewById(R.id.music_seek_bar));
        currentTimeText = ((TextView) hasViews.internalFindViewById(R.id.current_time_text));
        totalTimeText = ((TextView) hasViews.internalFindViewById(R.id.total_time_text));
        trackTitleText = ((TextView) hasViews.internalFindViewById(R.id.track_title_text));
        trackArtistText = ((TextView) hasViews.internalFindViewById(R.id.track_artist_text));
        playlistTitleText = ((TextView) hasViews.internalFindViewById(R.id.playlist_title_text));
        playPauseButton = ((Button) hasViews.internalFindViewById(R.id.play_pause_button));
        nextButton = ((Button) hasViews.internalFindViewById(R.id.next_button));
        previousButton = ((Button) hasViews.internalFindViewById(R.id.previous_button));
        rewindButton = ((Button) hasViews.internalFindViewById(R.id.rewind_button));
        trackList = ((ResponsiveRecyclerView) hasViews.internalFindViewById(R.id.track_list));
        coverImage = ((SimpleDraweeView) hasViews.internalFindViewById(R.id.cover_image));
        favoriteButton = ((Button) hasViews.internalFindViewById(R.id.favorite_button));
        // These four views are kept only as locals because they are used just to attach click
        // handlers.
        View view_checked_ = hasViews.internalFindViewById(R.id.checked_button);
        View view_repeat = hasViews.internalFindViewById(R.id.repeat_button);
        View view_shuffle = hasViews.internalFindViewById(R.id.shuffle_button);
        View view_show_tracks = hasViews.internalFindViewById(R.id.show_tracks_button);
        // Each null check lets the layout leave that control out. Its handler is then simply not
        // attached.
        if (view_checked_ != null) {
            view_checked_.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    MusicPlayerTVFragment_.this.onCheckedClick();
                }

            });
        }
        if (view_repeat != null) {
            view_repeat.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    MusicPlayerTVFragment_.this.onRepeatClick();
                }

            });
        }
        if (view_shuffle != null) {
            view_shuffle.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    MusicPlayerTVFragment_.this.onShuffleClick();
                }

            });
        }
        if (view_show_tracks != null) {
            view_show_tracks.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    MusicPlayerTVFragment_.this.onShowTracksClick();
                }

            });
        }
        // The transport and favorite buttons are stored as fields, so their handlers are attached
        // through those same references.
        if (rewindButton != null) {
            rewindButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    MusicPlayerTVFragment_.this.onRewindClick();
                }

            });
        }
        if (previousButton != null) {
            previousButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    MusicPlayerTVFragment_.this.onPreviousClick();
                }

            });
        }
        if (playPauseButton != null) {
            playPauseButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    MusicPlayerTVFragment_.this.onPlayPauseClick();
                }

            });
        }
        if (nextButton != null) {
            nextButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    MusicPlayerTVFragment_.this.onNextClick();
                }

            });
        }
        if (favoriteButton != null) {
            favoriteButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    MusicPlayerTVFragment_.this.onFavoriteClick();
                }

            });
        }
        // initViews runs after all fields and handlers are bound, so it can rely on them. It runs
        // again each time the view is recreated.
        initViews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This swaps in the fragment's own helper so that registration goes to it. The outer
        // notifier is restored once super.onCreate returns.
        OnViewChangedNotifier previousContext = OnViewChangedNotifier.replaceNotifier(this.injectionHelper);
        initInjections(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousContext);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view from the parent class is used if it provides one. The layout is inflated only
        // when the parent returns null.
        this.rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            // attachToRoot is false because the returned view is attached to the container by the
            // fragment framework, not here.
            rootView = inflater.inflate(R.layout.fragment_music_player, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the references lets the old view tree be released while the fragment itself
        // lives on, and makes internalFindViewById return null.
        rootView = null;
        seekBar = null;
        currentTimeText = null;
        totalTimeText = null;
        trackTitleText = null;
        trackArtistText = null;
        playlistTitleText = null;
        playPauseButton = null;
        nextButton = null;
        previousButton = null;
        rewindButton = null;
        trackList = null;
        coverImage = null;
        favoriteButton = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Firing the notifier here, once rootView exists, is what triggers onViewChanged and the
        // view binding.
        injectionHelper.notifyViewChanged(this);
    }

    /**
     * Collects the fragment's arguments under the same keys that readArguments reads.
     */
    public static class Builder extends org.androidannotations.api.builder.FragmentBuilder<MusicPlayerTVFragment_.Builder, MusicPlayerTVFragment> {
        /**
         * The stored values become the new fragment's arguments, and readArguments copies them
         * into fields during onCreate.
         */
        public MusicPlayerTVFragment a() {
            MusicPlayerTVFragment_ fragment_ = new MusicPlayerTVFragment_();
            fragment_.setArguments(a);
            return fragment_;
        }

        public MusicPlayerTVFragment_.Builder module(uz.i_tv.core_old.model.Module module) {
            // The module is stored under "module", the key that readArguments checks.
            a.putSerializable("module", module);
            return this;
        }

        public MusicPlayerTVFragment_.Builder playlist(Playlist playlist) {
            // The playlist is stored under "playlist", which readArguments reads back in onCreate.
            a.putSerializable("playlist", playlist);
            return this;
        }
    }

}
