/*
 * Plays one story collection as a sequence of image and video items under a segmented progress
 * bar, showing the item at currentIndex. The data path runs from setupViews to collectStories,
 * which appends the loaded items, wires listeners and calls showStory. showStory either loads an
 * image with Coil or builds a new ExoPlayer that reads video through a cache-backed source. The
 * progress bar's callbacks move between items, and taps at the first or last item go to the pager
 * operator instead. setPageViewOperator must be called before any tap or target opening, because
 * that operator is lateinit.
 */
package uz.i_tv.player.ui.stories

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioManager
import android.net.Uri
import android.util.Log
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import coil.load
import coil.target.Target
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.android.exoplayer2.util.Util
import uz.i_tv.core.utils.extensions.hide
import uz.i_tv.core.utils.extensions.makeInvisible as invisible
import uz.i_tv.core.utils.extensions.show
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import pager.GestureListener
import storiespager.StoriesListener as PageViewOperator
import uz.i_tv.core.core.ui.BaseFragment
import uz.i_tv.core.model.Result
import uz.i_tv.core.model.stories.StoriesCollectionsDataModel
import uz.i_tv.core.model.stories.StoriesListDataModel
import uz.i_tv.player.R
import uz.i_tv.player.customView.StoriesProgressView
import uz.i_tv.player.databinding.ScreenStoriesBinding
import uz.i_tv.player.player.tv.TVPlayerActivity
import uz.i_tv.player.ui.auth.AuthActivity
import uz.i_tv.player.ui.details.MovieDetailActivity
import by.kirich1409.viewbindingdelegate.viewBinding

/**
 * Receives next, previous and complete callbacks from the progress bar it registers itself with in
 * setupListeners.
 */
class StoriesItemFragment : BaseFragment(R.layout.screen_stories),
    StoriesProgressView.StoriesListener {

    /**
     * Set by setupPlayer; playVideo reads it, so setupPlayer has to run before playVideo.
     */
    private lateinit var mediaDataSourceFactory: DataSource.Factory
    /**
     * Used by openStoryTarget, onStoriesComplete and the touch listener; reading it before
     * setPageViewOperator throws UninitializedPropertyAccessException.
     */
    private lateinit var pageViewOperator: PageViewOperator
    private val binding: ScreenStoriesBinding by viewBinding(ScreenStoriesBinding::bind)
    private val viewModelDelegate = viewModel<StoriesVM>()
    private val cacheDelegate = inject<SimpleCache>()
    /**
     * Read from the arguments on first access only; it is null when there are no arguments or no
     * "storyData" entry.
     */
    private val storyDataDelegate = lazy {
        arguments?.getSerializable("storyData") as StoriesListDataModel?
    }
    /**
     * Filled only by collectStories, and each emission appends its list to the items already
     * present.
     */
    private var stories = ArrayList<StoriesCollectionsDataModel>()
    private val cache get() = cacheDelegate.value
    private val storyData get() = storyDataDelegate.value
    private val storiesVM: StoriesVM get() = viewModelDelegate.value

    /**
     * Position of the item on screen; the player listener, the progress bar and the tap handling
     * all read it.
     */
    private var currentIndex = 0
    private var playStartTime: Long = 0
    /**
     * True from onResume until onPause; playback and progress-bar starts check it.
     */
    private var resumed: Boolean = false
    /**
     * Set once a video finishes loading; onResume uses it to decide whether to start the progress
     * bar itself or wait for the player.
     */
    private var videoPaused = false
    /**
     * Kept across players, because setupPlayer reapplies it to each new instance.
     */
    private var muted = false

    private var player: ExoPlayer? = null

    fun setPageViewOperator(pageOp: PageViewOperator) {
        pageViewOperator = pageOp
    }

    /**
     * Always ends with a new player, and any existing instance is released first. playVideo passes
     * a ready media source, so the HLS factory given to the builder is not the one that builds
     * story videos.
     */
    private fun setupPlayer() {
        if (player == null) {
            player = ExoPlayer.Builder(requireContext())
                .setMediaSourceFactory(HlsMediaSource.Factory(DefaultDataSource.Factory(requireContext())))
                .build()
        } else {
            player?.release()
            player = null
            player = ExoPlayer.Builder(requireContext())
                .setMediaSourceFactory(HlsMediaSource.Factory(DefaultDataSource.Factory(requireContext())))
                .build()
        }
        // Reads through the injected SimpleCache and falls back to HTTP requests that carry the
        // app's user agent.
        mediaDataSourceFactory = CacheDataSource.Factory()
            .setCache(cache)
            .setUpstreamDataSourceFactory(
                DefaultHttpDataSource.Factory().setUserAgent(
                    Util.getUserAgent(
                        requireContext(),
                        Util.getUserAgent(requireContext(), getString(R.string.app_name))
                    )
                )
            )
        player?.addListener(object : Player.Listener {
            override fun onPlayerError(error: PlaybackException) {
                super.onPlayerError(error)
                binding.storyVideoProgress.hide()
                // On a playback error the bar skips to the next segment; on the last item it is
                // left as it is.
                if (currentIndex != stories.lastIndex) binding.progressTop.skip()
            }

            override fun onIsLoadingChanged(isLoading: Boolean) {
                // While buffering, the spinner shows and both player and bar pause, so the segment
                // does not run ahead of the video.
                if (isLoading) {
                    binding.storyVideoProgress.show()
                    playStartTime = System.currentTimeMillis()
                    pauseStory()
                } else {
                    binding.storyVideoProgress.hide()
                    // The current segment takes the video's duration, or 3000 ms when the player
                    // is null, in place of the 4000 ms default.
                    val counter = binding.progressTop.getProgressBar(currentIndex)
                    counter.setDuration(player?.duration ?: 3000L)

                    videoPaused = true
                    // Continues only if the fragment is resumed.
                    resumeStory()
                }
            }
        })
        // A new player starts at full volume, so the mute state is reapplied here.
        if (muted) player?.setVolume(0f)
        binding.playerStory.setShutterBackgroundColor(Color.BLACK)
        binding.playerStory.player = player
    }

    private fun openStoryTarget() {
        // Returns without action when the type is null; unknown types also do nothing.
        when (stories[currentIndex].storyCollectionType ?: return) {
            "tv" -> { // FOR TV
                // Opens the TV player with the channel id and module 0 when isAvailable() is true,
                // and the auth screen otherwise. In both cases the pager is told to close.
                if (isAvailable()) {
                    val intent = Intent(requireContext(), TVPlayerActivity::class.java)
                    intent.putExtra("channel_id", stories[currentIndex].contentId)
                    intent.putExtra("module_id", 0)
                    startActivity(intent)
                } else {
                    startActivity(Intent(requireActivity(), AuthActivity::class.java))
                }
                pageViewOperator.onStoryClosed(false, -1)
            }

            "movie" -> { // FOR MOVIE
                // With no content id, the movie and person branches return before closing the
                // pager.
                val movieId = stories[currentIndex].contentId ?: return
                val intent = Intent(
                    requireContext(), MovieDetailActivity::class.java
                )
                intent.putExtra("movie_id", movieId)
                startActivity(intent)
                pageViewOperator.onStoryClosed(false, -1)
            }

            "person" -> { // FOR PERSON
                val personId = stories[currentIndex].contentId ?: return
                val bundle = bundleOf("person_id" to personId)
                NavHostFragment.findNavController(this).navigate(
                    R.id.actorDetailsFragment,
                    bundle
                )
                pageViewOperator.onStoryClosed(false, -1)
            }

            "url" -> { // FOR URl
                // Uses externalUrl when present, otherwise builds the address from contentId; the
                // pager stays open.
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(stories[currentIndex].externalUrl
                        ?: ("https://media.example/detail/" + stories[currentIndex].contentId))
                )
                startActivity(intent)
            }

            "live-streams" -> { // FOR LIVE
                val eventId = stories[currentIndex].contentId ?: return
                // Only this branch passes true, handing the event id to the pager instead of
                // opening a screen here.
                pageViewOperator.onStoryClosed(true, eventId)
            }
        }
    }

    /**
     * Needs setupPlayer to have run first. When the fragment is not resumed, the video is prepared
     * and buffered but does not start.
     */
    private fun playVideo(uri: String) {
        val videoSource =
            ProgressiveMediaSource.Factory(mediaDataSourceFactory)
                .createMediaSource(MediaItem.fromUri(uri.toUri()))
        player!!.setMediaSource(videoSource)
        player?.prepare()
        if (resumed) player?.playWhenReady = true
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupListeners() {
        val audioManager = requireActivity().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Logs the item when it has no content id.
        if (stories[currentIndex].contentId == null) Log.d(
            "STORIES_ZZZZZZ", String::class.java.simpleName + " " +
                    "${currentIndex.toString()}" +
                    " -->>  " +
                    "${stories[currentIndex].toString()}"
        )
        binding.moreBtn.setOnClickListener {
            openStoryTarget()
        }
        binding.btVolumeToggle.setOnClickListener {
            if (muted) {
                player?.setVolume(1f)
                binding.btVolumeToggle.setImageResource(R.drawable.ic_volume_up_story)
                muted = false
            } else {
                player?.setVolume(0f)
                binding.btVolumeToggle.setImageResource(R.drawable.ic_volume_off_story)
                muted = true
            }
        }
        binding.touchHandleView.setOnTouchListener(StoriesTouchListener(this, requireActivity()))
        // Every segment starts at 4000 ms. A video segment gets its real length later, in
        // onIsLoadingChanged.
        binding.progressTop.setStoriesCount(stories.size, 0)
        // Registering this fragment is how skip, reverse and the end of a segment reach
        // onNextStory, onPreviousStory and onStoriesComplete.
        binding.progressTop.setAllStoryDuration(4000L)
        binding.progressTop.setStoriesListener(this)
        binding.nameTv.text = storyData?.storyTitle
    }

    private fun showStory() {
        // An index out of range returns before anything on screen changes.
        val story: StoriesCollectionsDataModel = stories.getOrNull(currentIndex) ?: return
        // Stops the old video so its sound does not overlap the next item.
        player?.stop()
        binding.apply {
            if (story.fileType == "video") {
                btVolumeToggle.show()
                playerStory.show()
                imageStory.invisible()
                setupPlayer()
                // An item with no video URL passes an empty string.
                playVideo(story.files?.videoUrl ?: "")
            } else if (story.fileType == "image") {
                btVolumeToggle.invisible()
                playerStory.invisible()
                imageStory.show()
                // Shows the placeholder while loading and on error; only a successful load starts
                // the bar.
                imageStory.load(story.files?.imageUrl) {
                    target(object : Target {
                        override fun onError(errorDrawable: Drawable?) {
                            super.onError(errorDrawable)
                            imageStory.setImageResource(R.drawable.movie_detail_photo_placeholder)
                        }

                        override fun onStart(placeholderDrawable: Drawable?) {
                            super.onStart(placeholderDrawable)
                            imageStory.setImageResource(R.drawable.movie_detail_photo_placeholder)
                        }

                        override fun onSuccess(result: Drawable) {
                            super.onSuccess(result)
                            imageStory.setImageDrawable(result)
                            // The bar starts only when the fragment is resumed. Index 0 starts
                            // from the beginning; for example, index 3 calls startStoriesFrom(3).
                            if (resumed) if (currentIndex == 0) binding.progressTop.startStories()
                            else binding.progressTop.startStoriesFrom(
                                currentIndex
                            )
                        }
                    })
                }
            }
        }
    }

    override fun onStoriesComplete() {
        // Releases the player, tells the pager to move on, then calls showStory for the current
        // index again.
        player?.release()
        pageViewOperator.onNextStory()
        showStory()
    }

    override fun onNextStory() {
        // At the last item nothing happens; with 5 items, index 4 returns here.
        if (stories.size <= currentIndex + 1) return
        currentIndex++
        showStory()
    }

    fun pauseStory() {
        // Used by the buffering callback as well as by outside callers.
        player?.playWhenReady = false
        binding.progressTop.pause()
    }

    override fun onPreviousStory() {
        // Steps back one item and shows it.
        currentIndex--
        showStory()
    }

    fun resumeStory() {
        // Does nothing while paused by the lifecycle, so a load that finishes in the background
        // cannot start playback.
        if (resumed) {
            player?.playWhenReady = true
            binding.progressTop.resume()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun setupViews() {
        // Hides ExoPlayer's own controls; taps go to the touch handler instead.
        binding.playerStory.useController = false
        launchInLifecycle {
            // Uses story id 0 when the argument is missing; each emission goes to collectStories.
            storiesVM.getStoriesCollection(storyData?.storyId ?: 0).collect(::collectStories)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The player is tied to the view, so it is released with the view.
        player?.release()
    }

    override fun onPause() {
        super.onPause()
        resumed = false
        player?.playWhenReady = false
        // Destroys the bar's running state, so onResume has to start it again.
        binding.progressTop.destroy()
    }

    override fun onResume() {
        super.onResume()
        // In landscape the video is fitted to the screen instead of using the layout's resize
        // mode.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
            binding.playerStory.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
        resumed = true
        // A video still loading for the first time stays paused until onIsLoadingChanged resumes
        // it.
        if (stories.size > 0 && stories[currentIndex].fileType == "video" && !videoPaused) {
            player?.playWhenReady = false
        } else {
            // Otherwise playback restarts just past the start, and the bar restarts at the current
            // index.
            player?.seekTo(5)
            player?.playWhenReady = true
            if (currentIndex == 0) binding.progressTop.startStories()
            else binding.progressTop.startStoriesFrom(currentIndex)
        }
    }

    private fun collectStories(result: Result<List<StoriesCollectionsDataModel>>) {
        // The block receives the loaded list; it appends the items, then sets up listeners and the
        // first item.
        result.collect {
            stories.addAll(it)
            setupListeners()
            showStory()
        }
    }

    /**
     * Turns gestures on the overlay into story navigation, reaching into the fragment's private
     * state.
     */
    class StoriesTouchListener(
        private val fragment: StoriesItemFragment,
        activity: FragmentActivity
    ) :
        GestureListener(
            activity = activity
        ) {

        override fun onLeftTap() {
            // At the first item, a left tap goes to the previous collection; otherwise the bar
            // reverses, which leads back to onPreviousStory.
            if (fragment.currentIndex == 0) fragment.pageViewOperator.onPreviousStory()
            else fragment.binding.progressTop.reverse()
        }

        override fun onRightTap() {
            // At the last item, a right tap goes to the next collection; otherwise the bar skips
            // one segment.
            if (fragment.currentIndex == fragment.stories.size - 1) fragment.pageViewOperator.onNextStory()
            else fragment.binding.progressTop.skip()
        }

        override fun onHold() {
            // A hold closes the whole stories screen through the pager.
            fragment.pageViewOperator.onCloseStories()
        }

        override fun onTap() {
            // A plain tap opens the target, as the more button does.
            fragment.openStoryTarget()
        }
    }
}
