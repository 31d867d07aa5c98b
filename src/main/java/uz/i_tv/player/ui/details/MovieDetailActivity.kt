/*
 * Shows one movie's detail screen, chosen by the movie_id extra, and runs playback, purchase,
 * downloads, favourites, reviews, sharing and Cast from it. onCreate starts the view-model fetches
 * and subscribes observers that redraw each section when its result arrives. Click handlers call
 * back into the view model, and its later results come back through those same observers. The
 * fields favorite, moduleId, paymentType, paymentModuleId, isSeries and snapshots are filled by
 * bindMovie and the observers and read by the click handlers, so clicks made before the details
 * load see the defaults. Result codes from the sign-in screen and from nested detail screens are
 * passed on to this screen's caller through setResult.
 */
package uz.i_tv.player.ui.details

import android.app.AlertDialog
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.Keep
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.MenuCompat
import coil.load
import coil.size.Scale
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.offline.DownloadRequest
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.CastState
import com.google.android.gms.cast.framework.CastStateListener
import com.google.android.gms.cast.framework.IntroductoryOverlay
import com.google.android.gms.cast.framework.SessionManagerListener
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.Gson
import com.stfalcon.imageviewer.StfalconImageViewer
import app.ui.binding.FragmentMovieDetailsBinding
import app.ui.binding.UnauthUserDialogBinding
import extensions.disable
import extensions.enable
import uz.i_tv.core.utils.extensions.hide as gone
import uz.i_tv.core.utils.extensions.makeInvisible as invisible
import uz.i_tv.core.utils.extensions.show as visible
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.viewModel
import player.gesture.ToastUtil as ToastUtils
import uz.i_tv.core.core.ui.BaseActivity
import uz.i_tv.core.download.DownloadManagerHolder
import uz.i_tv.core.download.MediaItemTag
import uz.i_tv.core.model.Result
import uz.i_tv.core.model.StatusDataModel
import uz.i_tv.core.model.details.MovieDetailsModel
import uz.i_tv.core.model.pieces.MovieQualityDataModel
import uz.i_tv.core.model.pieces.ReviewDataModel
import uz.i_tv.core.model.pieces.ReviewRequestBody
import uz.i_tv.core.model.pieces.UpdateReviewRequestBody
import uz.i_tv.core.utils.AppUtils
import uz.i_tv.core.utils.cascade.CascadePopupMenu
import uz.i_tv.core.utils.cascade.defaultStyler
import uz.i_tv.player.R
import uz.i_tv.player.player.players.MoviePlayerActivity
import uz.i_tv.player.player.players.TrailerPlayerActivity
import uz.i_tv.player.ui.auth.AuthActivity
import uz.i_tv.player.ui.details.actor_details.ActorDetailsActivity
import uz.i_tv.player.ui.details.actors.ActorsActivity
import uz.i_tv.player.ui.details.buy_movie.BuyMovieDialog
import uz.i_tv.player.ui.details.movie_quality.MovieQualityDialog
import uz.i_tv.player.ui.details.reviews.ReviewAdapter
import uz.i_tv.player.ui.details.reviews.ReviewDialogFragment
import uz.i_tv.player.ui.details.reviews.ReviewsActivity
import uz.i_tv.player.ui.details.series.SerialActivity
import uz.i_tv.player.ui.home.ContentListAdapter
import uz.i_tv.player.ui.library.UnAuthUserDialog
import uz.i_tv.player.ui.library.download_movies.DownloadsActivity
import java.util.Locale

/**
 * Implements both the toolbar menu callback and one shared click listener, so every button
 * registered in onCreate goes through onClick and is told apart by view id.
 */
class MovieDetailActivity : BaseActivity(),
    Toolbar.OnMenuItemClickListener,
    View.OnClickListener {

    /**
     * Assigned first in onCreate; any access before that throws because the property is lateinit.
     */
    private lateinit var binding: FragmentMovieDetailsBinding
    private val viewModel: MovieDetailsFragmentVM by viewModel()
    /**
     * The adapters are created on first access in onCreate, where they are attached to their lists
     * and given their listeners.
     */
    private val contentAdapter by lazy { ContentListAdapter(0) }
    private val actorsAdapter by lazy { ActorsAdapter() }
    private val reviewAdapter by lazy { ReviewAdapter() }
    private val trailerSnapshotAdapter by lazy { TrailerAdapter() }

    /**
     * Set to true by bindMovie for TV shows; the watch button then opens the series screen instead
     * of fetching qualities.
     */
    private var isSeries: Boolean = false
    /**
     * Null until the favourite status first arrives; the like handlers treat null like false and
     * add the movie.
     */
    private var favorite: Boolean? = null
    /**
     * Last result code seen, either from authLauncher or rewritten by the favourite observer; each
     * change is forwarded with setResult.
     */
    private var resultCode: Int? = null
    private var moduleId: Int? = null
    /**
     * Stays 0 until bindMovie sets it, and becomes -1 when the movie has no payment params; it is
     * passed to the player as payment_module_id.
     */
    private var paymentModuleId: Int = 0
    /**
     * Filled from the payment params through toString, so a missing type becomes the text null,
     * which the watch button treats like any type other than content.
     */
    private var paymentType: String = ""
    /**
     * Backs both the snapshot strip and the full-screen viewer; bindMovie refills it with
     * snapshots and the trailer observer puts trailers in front of them.
     */
    private var snapshots: ArrayList<TrailerSnapshotData> = arrayListOf()

    /**
     * Stays null when Google Play services are unavailable, so every Cast call goes through a safe
     * call and is skipped.
     */
    private var castContext: CastContext? = null
    /**
     * The overlay currently shown on the cast button, if any; cleared when it is dismissed.
     */
    private var castDialog: IntroductoryOverlay? = null

    /**
     * -1 when the intent has no extras or no movie_id entry; first read in onCreate for the
     * initial fetches.
     */
    private val movieId: Int by lazy {
        intent.extras?.getInt("movie_id", -1) ?: -1
    }

    /**
     * Used both for the sign-in screen and for nested detail screens opened from similar movies,
     * so a result code passed up a chain of detail screens reaches each one. Every code is stored
     * and forwarded, but only -1001 causes a refresh: a signed-in user gets the own review and the
     * favourite state fetched again, and a guest gets the sign-in prompt in place of the review
     * form.
     */
    internal val authLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        resultCode = result.resultCode
        setResult(result.resultCode)
        if (result.resultCode == -1001) {
            if (isAuthorized()) {
                viewModel.fetchMyReview(movieId)
                // moduleId is null if the details have not loaded yet, and -1 is sent in that
                // case.
                viewModel.checkFavourite(moduleId ?: -1, movieId)
                binding.sendReviewBtn.disable()
            } else {
                binding.unAuthGroup.visible()
                binding.itemMyReview.root.invisible()
                binding.inputReviewGroup.gone()
            }
        }
    }

    /**
     * Shows the introductory overlay on every Cast state change except when no device is found.
     */
    private val castStateListener = CastStateListener { state ->
        if (state != CastState.NO_DEVICES_AVAILABLE) {
            showCastDialog()
        }
    }

    /**
     * Only resumption does anything: a resumed session removes an overlay still shown on the cast
     * button, and every other callback is empty.
     */
    private val castSessionListener = object : SessionManagerListener<CastSession> {
        override fun onSessionStarting(session: CastSession) {
        }

        override fun onSessionStarted(session: CastSession, sessionId: String) {
        }

        override fun onSessionStartFailed(session: CastSession, error: Int) {
        }

        override fun onSessionEnding(session: CastSession) {
        }

        override fun onSessionEnded(session: CastSession, error: Int) {
        }

        override fun onSessionResuming(session: CastSession, sessionId: String) {
        }

        override fun onSessionResumed(session: CastSession, wasSuspended: Boolean) {
            castDialog?.remove()
        }

        override fun onSessionResumeFailed(session: CastSession, error: Int) {
        }

        override fun onSessionSuspended(session: CastSession, reason: Int) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentMovieDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Applied again in onResume each time the screen returns to the foreground.
        makeStatusBarTransparent()
        binding.toolbar?.setOnMenuItemClickListener(this)
        binding.toolbar?.setNavigationOnClickListener { onBackPressed() }

        // Details, the first reviews and similar movies are requested for every user; the own
        // review is requested only for signed-in users, while guests get the sign-in prompt
        // instead of the review form.
        viewModel.fetchMovieDetails(movieId)
        viewModel.fetchReviews(movieId, 3, 1)
        viewModel.fetchSimilarMovies(movieId)
        if (isAuthorized()) {
            viewModel.fetchMyReview(movieId)
            // The send button starts disabled; the rating listener enables it once a rating above
            // zero is set.
            binding.sendReviewBtn.disable()
        } else {
            binding.unAuthGroup.visible()
            binding.itemMyReview.root.invisible()
            binding.inputReviewGroup.gone()
        }

        // Null values are ignored. The favourite check needs the module id from the details, so it
        // runs here instead of at startup, and moduleId is stored for the like handlers.
        viewModel.getMovieDetails().observe(this) { movie ->
            if (movie != null) {
                if (isAuthorized()) {
                    viewModel.checkFavourite(movie.moduleId ?: -1, movieId)
                }
                moduleId = movie.moduleId
                bindMovie(movie)
            }
        }
        // Receives the answer to a download URL request from the download menu and turns it into a
        // media item for the download tracker.
        viewModel.getVideoDownload().observe(this) { data ->
            if (data != null) {
                // A file the tracker already knows, looked up by fileId or 0 when that is missing,
                // opens the downloads list instead of being downloaded again.
                if (DownloadManagerHolder.getDownloadTracker(this).getDownloadByFileId(data.fileId ?: 0) != null) {
                    startActivity(Intent(this, DownloadsActivity::class.java))
                    return@observe
                }
                // The whole response is serialised to JSON and kept in the item tag with the
                // duration in milliseconds: a duration of 5400 gives 5,400,000, and a missing
                // duration counts as 1000.
                val json = Gson().toJson(data)
                val mediaItem = MediaItem.Builder()
                    .setUri(data.files?.videoUrl)
                    .setMimeType("application/x-mpegURL")
                    .setMediaMetadata(MediaMetadata.Builder().setTitle(data.itemData?.movieTitle).build())
                    .setTag(MediaItemTag((data.fileDuration ?: 1) * 1000L, json))
                    .build()
                // A stored download request for the same URI, if any, is merged into the item so
                // that its id, cache key and stream keys match the stored download.
                val downloadItem = applyDownloadRequest(
                    mediaItem,
                    DownloadManagerHolder.getDownloadTracker(this)
                        .getDownloadRequest(mediaItem.localConfiguration?.uri)
                )
                // An item not yet downloaded starts downloading; a finished one shows the
                // tracker's options, anchored on the download button.
                if (!DownloadManagerHolder.getDownloadTracker(this)
                        .isDownloaded(downloadItem.localConfiguration?.uri)
                ) {
                    DownloadManagerHolder.getDownloadTracker(this).startDownload(this, downloadItem)
                } else {
                    DownloadManagerHolder.getDownloadTracker(this).showDownloadOptions(
                        this,
                        binding.downloadContainer,
                        downloadItem.localConfiguration?.uri
                    )
                }
            }
        }
        // A null or empty list hides both the section header and the list.
        viewModel.getSimilarMovies().observe(this) { list ->
            if (list.isNullOrEmpty()) {
                binding.similarD.gone()
                binding.similarMoviesRv.gone()
            } else {
                binding.similarD.visible()
                binding.similarMoviesRv.visible()
                contentAdapter.setItems(list)
            }
        }
        // The result code is rewritten on each status: -1001 or -2003 becomes -2003, no earlier
        // code becomes -1002, and any other code is kept. After a sign-in that returned -1001, for
        // example, the screen then reports -2003 to its caller.
        viewModel.getFavouriteStatus().observe(this) { isFavourite ->
            if (isFavourite != null) {
                favorite = isFavourite
                val code = resultCode
                if (code == -1001 || code == -2003) {
                    resultCode = -2003
                } else if (code == null) {
                    resultCode = -1002
                }
                setResult(resultCode ?: -1)
                if (isFavourite) {
                    // Menu item 0 is taken as the like item; the size check avoids an index error
                    // when the toolbar menu has no items. The toolbar icon and the separate like
                    // button are updated together.
                    if ((binding.toolbar?.menu?.size() ?: 0) > 0) {
                        binding.toolbar?.menu?.getItem(0)?.icon =
                            ContextCompat.getDrawable(this, R.drawable.like)
                    }
                    binding.like?.setImageResource(R.drawable.like)
                } else {
                    if ((binding.toolbar?.menu?.size() ?: 0) > 0) {
                        binding.toolbar?.menu?.getItem(0)?.icon =
                            ContextCompat.getDrawable(this, R.drawable.unlike)
                    }
                    binding.like?.setImageResource(R.drawable.unlike)
                }
            }
        }
        viewModel.getMovieTrailers().observe(this) { list ->
            if (!list.isNullOrEmpty()) {
                // Trailers are placed in front of the snapshots
                snapshots.reverse()
                // Each trailer becomes an entry flagged true, carrying its image, duration and
                // video URL; snapshot entries built in bindMovie are flagged false and carry only
                // an image.
                list.forEach { trailer ->
                    snapshots.add(
                        TrailerSnapshotData(
                            trailer.fileId.toString(),
                            true,
                            trailer.files?.imageUrl,
                            trailer.fileDuration?.toLong(),
                            trailer.files?.videoUrl.toString()
                        )
                    )
                }
                // Reversing, appending and reversing again puts the trailers in reverse order
                // ahead of the snapshots: S1, S2 with trailers T1, T2 become S2, S1, then S2, S1,
                // T1, T2, then T2, T1, S1, S2.
                snapshots.reverse()
            }
            // The strip is shown whenever the list has entries, so a movie with snapshots but no
            // trailers still shows it.
            if (snapshots.isEmpty()) {
                binding.snapshotsD.gone()
                binding.snapshotsRv.gone()
            } else {
                binding.snapshotsD.visible()
                binding.snapshotsRv.visible()
                trailerSnapshotAdapter.setItems(snapshots)
            }
        }
        viewModel.getMyReview().observe(this) { review ->
            showMyReview(review)
        }
        viewModel.getReviewResult().observe(this) { review ->
            if (review != null) {
                // A sent or updated review replaces the own-review card, and the reviews are
                // fetched again with the startup arguments so the new review shows up in the list.
                showMyReview(review)
                viewModel.fetchReviews(movieId, 3, 1)
            }
        }
        viewModel.getReviewDeleted().observe(this) { deleted ->
            if (deleted != null) {
                ToastUtils.showToast(this, "Your review deleted!")
                // With null, showMyReview brings back the empty input form for a signed-in user.
                showMyReview(null)
                viewModel.fetchReviews(movieId, 3, 1)
            }
        }
        viewModel.getReviews().observe(this) { list ->
            if (!list.isNullOrEmpty()) {
                binding.reviewsD.visible()
                binding.reviewsRv.visible()
                reviewAdapter.setReviews(list)
            } else {
                binding.reviewsD.gone()
                binding.reviewsRv.gone()
            }
        }
        viewModel.errors.observe(this) { error ->
            if (error != null) {
                showToast(error.message)
            }
        }

        // The flag tells whether a report on a review was sent; only success shows a toast.
        reviewAdapter.setListener { sent ->
            if (sent) {
                ToastUtils.showToast(this, getString(R.string.succses_send_report))
            }
        }

        binding.apply {
            snapshotsRv.adapter = trailerSnapshotAdapter
            reviewsRv.adapter = reviewAdapter
            similarMoviesRv.adapter = contentAdapter
            actorsRv.adapter = actorsAdapter
        }

        // Similar movies open another copy of this screen through authLauncher so its result code
        // comes back here; a missing id is sent as 0.
        contentAdapter.setListener { contentDataModel ->
            val intent = Intent(this, MovieDetailActivity::class.java)
            intent.putExtra("movie_id", contentDataModel.movieId ?: 0)
            authLauncher.launch(intent)
        }
        actorsAdapter.setOnActorClickListener { actor ->
            val intent = Intent(this, ActorDetailsActivity::class.java)
            intent.putExtra("person_id", actor.personId)
            startActivity(intent)
        }
        // The full-screen viewer opens on the same snapshots list at the tapped position, so
        // positions in the strip and in the viewer match.
        trailerSnapshotAdapter.setItemClickListener { _, position ->
            StfalconImageViewer.Builder<TrailerSnapshotData>(this, snapshots) { view, item ->
                view.load(item.imageUrl)
            }.withStartPosition(position).show()
        }
        trailerSnapshotAdapter.setPlayTrailerListener { itemData ->
            val intent = Intent(this, TrailerPlayerActivity::class.java)
            intent.putExtra("trailer_url", itemData.videoUrl)
            startActivity(intent)
        }

        binding.apply {
            // Keeps the send button enabled only while the rating is above zero, so a rating of 0
            // cannot be sent from the button.
            ratingBar.setOnRatingChangeListener { _, rating, _ ->
                if (rating > 0.0f) sendReviewBtn.enable() else sendReviewBtn.disable()
            }
            backImg.setOnClickListener(this@MovieDetailActivity)
            like?.setOnClickListener(this@MovieDetailActivity)
            watchMovieBtn.setOnClickListener(this@MovieDetailActivity)
            downloadContainer.setOnClickListener(this@MovieDetailActivity)
            allReviewsD.setOnClickListener(this@MovieDetailActivity)
            reviewsD.setOnClickListener(this@MovieDetailActivity)
            allActorsD.setOnClickListener(this@MovieDetailActivity)
            actorsD.setOnClickListener(this@MovieDetailActivity)
            sendReviewBtn.setOnClickListener(this@MovieDetailActivity)
            enterAccount.setOnClickListener(this@MovieDetailActivity)

            // The edit and delete icons sit in the included own-review layout and share the same
            // onClick dispatch.
            itemMyReview.deleteReview.setOnClickListener(this@MovieDetailActivity)
            itemMyReview.editReview.setOnClickListener(this@MovieDetailActivity)
        }

        // Cast is set up only when Google Play services are available. The listener is removed
        // before it is added so the shared context never holds it twice, and onDestroy removes
        // both listeners.
        if (AppUtils.isGoogleServicesAvailable(this)) {
            castContext = CastContext.getSharedInstance(this)
        }
        castContext?.removeCastStateListener(castStateListener)
        castContext?.addCastStateListener(castStateListener)
        castContext?.sessionManager?.addSessionManagerListener(castSessionListener, CastSession::class.java)
        // The route button is set up even when castContext stays null.
        CastButtonFactory.setUpMediaRouteButton(this, binding.castButton)
    }

    override fun onDestroy() {
        castContext?.removeCastStateListener(castStateListener)
        castContext?.sessionManager?.removeSessionManagerListener(castSessionListener, CastSession::class.java)
        super.onDestroy()
    }

    private fun showCastDialog() {
        // Any earlier overlay is removed before a new one is built, so at most one is tracked;
        // setSingleTime limits it to one showing, and dismissal clears the field.
        castDialog?.remove()
        castDialog = IntroductoryOverlay.Builder(this, binding.castButton)
            .setTitleText("Cast media to device")
            .setSingleTime()
            .setOnOverlayDismissedListener { castDialog = null }
            .build()
        castDialog?.show()
    }

    override fun onResume() {
        super.onResume()
        makeStatusBarTransparent()
    }

    override fun onClick(p0: View?) {
        when (p0?.id) {
            R.id.backImg, R.id.back -> onBackPressed()
            R.id.watchMovieBtn -> {
                // Pay-per-content movies open the purchase dialog; otherwise series open the
                // series screen and films fetch their qualities.
                if (this@MovieDetailActivity.paymentType == "content") {
                    val buyMovieDialog = BuyMovieDialog()
                    val bundle = Bundle()
                    bundle.putInt("movie_id", movieId)
                    buyMovieDialog.arguments = bundle
                    buyMovieDialog.show(supportFragmentManager, "MovieBuyDialog")
                } else {
                    if (isSeries) {
                        val intent =
                            Intent(this@MovieDetailActivity, SerialActivity::class.java)
                        intent.putExtra("movie_id", movieId)
                        intent.putExtra("movie_title", binding.movieName.text.toString())
                        startActivity(intent)
                    } else {
                        // Each emitted quality result is passed to collectQualities, which starts
                        // playback or lets the user pick a quality.
                        launchInLifecycle {
                            viewModel.getQualities(movieId).collectLatest { result ->
                                collectQualities(result)
                            }
                        }
                    }
                }
            }
            // Same toggle as the toolbar like item: a known favourite is removed, and anything
            // else, including an unknown state, is added.
            R.id.like -> if (favorite == true) {
                viewModel.deleteFavourite(moduleId ?: -1, movieId)
            } else {
                viewModel.addFavourite(moduleId ?: -1, movieId)
            }
            R.id.downloadContainer -> {
                launchInLifecycle {
                    // Uses the same quality request as playback, but the list builds the download
                    // menu instead.
                    viewModel.getQualities(movieId).collectLatest { result ->
                        result.collect { list ->
                            showDownloadMenu(binding.downloadContainer, list)
                        }
                    }
                }
            }
            R.id.allActorsD, R.id.actorsD -> {
                val intent = Intent(this@MovieDetailActivity, ActorsActivity::class.java)
                intent.putExtra("movie_id", movieId)
                intent.putExtra("movie_title", binding.movieName.text.toString())
                startActivity(intent)
            }
            R.id.allReviewsD, R.id.reviewsD -> {
                val intent = Intent(this@MovieDetailActivity, ReviewsActivity::class.java)
                intent.putExtra("movie_id", movieId)
                startActivity(intent)
            }
            R.id.sendReviewBtn -> {
                // The view model's own review decides between creating and updating; an update
                // sends its id, or -1 when it is missing, and a null text is sent as an empty
                // string.
                if (this@MovieDetailActivity.getMyReview() == null) {
                    viewModel.sendReview(
                        ReviewRequestBody(
                            movieId, getRatingValue(),
                            getReviewText() ?: ""
                        )
                    )
                } else {
                    viewModel.updateMyReview(
                        UpdateReviewRequestBody(
                            movieId, this@MovieDetailActivity
                                .getMyReview()?.reviewId ?: -1,
                            getRatingValue(), getReviewText() ?: ""
                        )
                    )
                }
            }
            R.id.deleteReview -> {
                // The deletion runs in the callback given to the dialog, and the review id is read
                // at that moment, falling back to -1.
                val dialog = ReviewDialogFragment {
                    viewModel.deleteMyReview(this@MovieDetailActivity.getMyReview()?.reviewId ?: -1)
                }
                dialog.show(supportFragmentManager, "DeleteMyReviewDialog")
            }
            R.id.editReview -> {
                // Editing fills the form from the own review and swaps the card for the input
                // group; with no own review the click does nothing.
                if (getMyReview() != null) {
                    setRatingValue(this@MovieDetailActivity.getMyReview()?.reviewRate ?: 0F)
                    setReviewComment(this@MovieDetailActivity.getMyReview()?.reviewComment ?: "")
                    binding.itemMyReview.root.gone()
                    binding.inputReviewGroup.visible()
                    binding.unAuthGroup.gone()
                }
            }
            // Passing null opens the sign-in prompt through onUnauthorizedUser.
            R.id.enterAccount -> onUnauthorizedUser(null)
        }
    }

    /**
     * Returns true for every item, so all menu clicks count as handled. Share sends the movie's
     * share URL, or a fallback built from movieId, through the system chooser.
     */
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        if (item?.itemId == R.id.like) {
            if (favorite == true) {
                viewModel.deleteFavourite(moduleId ?: -1, movieId)
            } else {
                viewModel.addFavourite(moduleId ?: -1, movieId)
            }
        } else if (item?.itemId == R.id.share) {
            val sendIntent = Intent()
            sendIntent.action = Intent.ACTION_SEND
            val movieDetails = viewModel.getMovieDetails().value
            val shareUrl = movieDetails?.shareUrl ?: "https://video-service.example/detail/$movieId"
            sendIntent.putExtra(Intent.EXTRA_TEXT, shareUrl)
            sendIntent.type = "text/plain"
            val shareIntent = Intent.createChooser(sendIntent, null)
            startActivity(shareIntent)
        }
        return true
    }

    private fun getRatingValue(): Float {
        return binding.ratingBar.rating
    }

    private fun getReviewText(): String? {
        return binding.reviewInput.text?.toString()
    }

    /**
     * Reads the latest own-review value held by the view model, the same data the review observers
     * display.
     */
    private fun getMyReview(): ReviewDataModel? {
        return viewModel.getMyReview().value
    }

    private fun setReviewComment(comment: String) {
        binding.reviewInput.setText(comment)
    }

    private fun setRatingValue(rateValue: Float) {
        binding.ratingBar.rating = rateValue
    }

    /**
     * Both branches open the sign-in screen through authLauncher, so a successful sign-in comes
     * back to its handler. Devices below API 20 get a plain AlertDialog built from the inflated
     * layout, and newer ones get the UnAuthUserDialog fragment.
     */
    override fun onUnauthorizedUser(message: String?) {
        super.onUnauthorizedUser(message)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
            val v = UnauthUserDialogBinding.inflate(layoutInflater, null, false)
            val dialog = AlertDialog.Builder(this, R.style.TransparentAlertDialog)
            dialog.setView(v.root)
            val d = dialog.create()
            v.authButton.setOnClickListener {
                d.dismiss()
                val intent = Intent(this, AuthActivity::class.java)
                authLauncher.launch(intent)
            }
            v.cancelButton.setOnClickListener {
                d.dismiss()
            }
            d.show()
        } else {
            val dialog = UnAuthUserDialog()
            dialog.setListener {
                dialog.dismiss()
                val intent = Intent(this, AuthActivity::class.java)
                authLauncher.launch(intent)
            }
            dialog.show(supportFragmentManager, "UnAuthDialog")
        }
    }

    /**
     * A single quality starts the player at once; any other count, an empty list included, opens
     * the quality dialog and plays the chosen file. The player gets the movie id and file id, -1
     * when missing, plus paymentModuleId.
     */
    private fun collectQualities(result: Result<List<MovieQualityDataModel>>) {
        result.collect { list ->
            if (list.size == 1) {
                val intent = Intent(this, MoviePlayerActivity::class.java)
                intent.putExtra("movie_id", list[0].movieId ?: -1)
                intent.putExtra("file_id", list[0].fileId ?: -1)
                intent.putExtra("payment_module_id", paymentModuleId)
                startActivity(intent)
            } else {
                with(MovieQualityDialog) { show(binding.movieName.text.toString(), list) { quality ->
                    val intent = Intent(this@MovieDetailActivity, MoviePlayerActivity::class.java)
                    intent.putExtra("movie_id", quality.movieId ?: -1)
                    intent.putExtra("file_id", quality.fileId ?: -1)
                    intent.putExtra("payment_module_id", paymentModuleId)
                    startActivity(intent)
                } }
            }
        }
    }

    /**
     * With trafficRate set, a dialog comes first: its close button only dismisses it, while the
     * okay button fetches qualities and plays when the subscription status is active. Without
     * trafficRate, an active subscription goes straight to the qualities, and any other status
     * does nothing.
     */
    @Keep
    private fun collectStatus(result: Result<StatusDataModel>) {
        result.collect { statusDataModel ->
            if (statusDataModel.trafficRate) {
                val builder = MaterialAlertDialogBuilder(this, R.style.TestDialog)
                    .setTitle(getString(R.string.traffic_rate_desc))
                    .setBackground(ContextCompat.getDrawable(this, R.drawable.bg_view_new_gray))
                    .setPositiveButton(getString(R.string.close)) { dialog, _ ->
                        dialog.dismiss()
                    }
                val window = builder.setNegativeButton(getString(R.string.okay_good)) { dialog, _ ->
                    if (statusDataModel.subscriptionStatus == "active") {
                        launchInLifecycle {
                            viewModel.getQualities(movieId).collectLatest { qualities ->
                                collectQualities(qualities)
                            }
                        }
                    }
                    dialog.dismiss()
                }.show().window
                // The window of the shown dialog is centred on screen.
                window?.setGravity(Gravity.CENTER)
            } else if (statusDataModel.subscriptionStatus == "active") {
                launchInLifecycle {
                    viewModel.getQualities(movieId).collectLatest { qualities ->
                        collectQualities(qualities)
                    }
                }
            }
        }
    }

    /**
     * Only qualities whose params mark them downloadable get an entry, labelled in upper case;
     * Locale.ROOT keeps the upper-casing the same in every device language. A click requests an
     * HLS download URL, and the answer arrives in the video download observer in onCreate. With no
     * downloadable quality the menu is still shown, with no entries.
     */
    private fun showDownloadMenu(view: View, list: List<MovieQualityDataModel>) {
        val popupMenu = CascadePopupMenu(this, view, styler = defaultStyler(this))
        val menu = popupMenu.menu
        MenuCompat.setGroupDividerEnabled(menu, true)
        for (quality in list) {
            if (quality.params?.isDownloadable == true) {
                menu.add(quality.qualityLabel?.uppercase(Locale.ROOT))
                    .setIcon(R.drawable.ic_download)
                    .setOnMenuItemClickListener {
                        viewModel.getDownloadUrl(movieId, quality.fileId ?: -1, "hls")
                        true
                    }
            }
        }
        popupMenu.show()
    }

    /**
     * Without a stored request the item is returned unchanged. Otherwise the id, URI, cache key,
     * MIME type and stream keys come from the request, and a DRM configuration, when present,
     * takes the request's key set id.
     */
    private fun applyDownloadRequest(item: MediaItem, downloadRequest: DownloadRequest?): MediaItem {
        if (downloadRequest == null) {
            return item
        }
        val builder = item.buildUpon()
            .setMediaId(downloadRequest.id)
            .setUri(downloadRequest.uri)
            .setCustomCacheKey(downloadRequest.customCacheKey)
            .setMimeType(downloadRequest.mimeType)
            .setStreamKeys(downloadRequest.streamKeys)
        val drmConfiguration = item.localConfiguration!!.drmConfiguration
        if (drmConfiguration != null) {
            builder.setDrmConfiguration(
                drmConfiguration.buildUpon().setKeySetId(downloadRequest.keySetId).build()
            )
        }
        return builder.build()
    }

    /**
     * A review shows the own-review card with edit and delete but no report button, and its avatar
     * letter is the first character of the email, or a space when there is none. Null shows the
     * empty input form only for signed-in users; for guests the layout is left as it is.
     */
    private fun showMyReview(review: ReviewDataModel?) {
        if (review != null) {
            binding.rateTitle.text = getString(R.string.your_rate)
            binding.inputReviewGroup.gone()
            binding.itemMyReview.root.visible()
            binding.unAuthGroup.gone()
            val itemMyReview = binding.itemMyReview
            itemMyReview.editReview.visible()
            itemMyReview.deleteReview.visible()
            itemMyReview.report.gone()
            itemMyReview.review.text = review.reviewComment
            itemMyReview.date.text = review.createdAt
            itemMyReview.ratingBar.rating = review.reviewRate ?: 0.0f
            itemMyReview.username.text = review.user?.email
            itemMyReview.accountName.text = (review.user?.email?.getOrNull(0) ?: ' ').toString()
        } else if (isAuthorized()) {
            binding.rateTitle.text = getString(R.string.rate_movie)
            binding.unAuthGroup.gone()
            binding.inputReviewGroup.visible()
            binding.itemMyReview.root.gone()
        }
    }

    /**
     * Every chip gets the same text size and colours; bindMovie uses it for genres, year,
     * duration, age limit and countries.
     */
    private fun addChip(group: ChipGroup, text: String) {
        val chip = Chip(this)
        chip.text = text
        chip.textSize = 16.0f
        chip.setTextColor(group.resources.getColor(R.color.grey_epg_items))
        chip.chipBackgroundColor = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.grey2a))
        group.addView(chip)
    }

    /**
     * Trailers are requested first, then the snapshot list is cleared and refilled so a repeated
     * bind does not duplicate entries; the trailer observer later puts trailers ahead of them.
     */
    private fun bindMovie(movie: MovieDetailsModel) {
        viewModel.fetchMovieTrailers(movieId)
        snapshots.clear()
        movie.movieSnapshots?.forEach { snapshot ->
            snapshots.add(
                TrailerSnapshotData(
                    snapshot?.snapshotId.toString(),
                    false,
                    snapshot?.files?.imageUrl
                )
            )
        }

        with(binding) {
            // The placeholder is hidden on each bind and shown again only if the poster fails to
            // load.
            placeholderLayout.root.gone()

            mainImage.load(movie.files?.posterUrl) {
                listener(onError = { _, _ -> placeholderLayout.root.visible() })
                scale(Scale.FILL)
            }

            // A title image replaces the text title when its URL is non-empty; otherwise the text
            // title is shown.
            if (movie.files?.iconUrl.isNullOrEmpty()) {
                movieName.visible()
                movieNameImage?.gone()
            } else {
                movieName.gone()
                movieNameImage?.visible()
                movieNameImage?.load(movie.files?.iconUrl)
            }

            shareImg?.setOnClickListener {
                val intent = Intent()
                intent.action = Intent.ACTION_SEND
                intent.putExtra(
                    Intent.EXTRA_TEXT,
                    movie.shareUrl ?: "https://video-service.example/detail/$movieId"
                )
                intent.type = "text/plain"
                startActivity(Intent.createChooser(intent, null))
            }

            with(movie) {
                paymentModuleId = paymentParams?.paymentModuleId ?: -1
                movieName.text = movieTitle
                toolbar?.title = movieTitle
                originalNameText.text = movieTitleOriginal
                // The description is parsed as HTML in compact mode, and LinkMovementMethod makes
                // its links respond to taps.
                description.text = HtmlCompat.fromHtml(
                    movieDescription ?: "",
                    HtmlCompat.FROM_HTML_MODE_COMPACT
                )
                description.movementMethod = LinkMovementMethod.getInstance()
                paymentType = paymentParams?.paymentType.toString()
                // isSeries is only ever set to true here, and the watch button's text changes with
                // it.
                if (params?.isTvShow == true) {
                    isSeries = true
                    watchMovieText.text = getString(R.string.watch_series)
                }
                // Each missing rating is shown as two dashes.
                imdbRatingText.text = rates?.imdb?.toString() ?: "--"
                kpRatingText.text = rates?.kinopoisk?.toString() ?: "--"
                itvRatingText.text = rates?.itv?.toString() ?: "--"

                if (!movieSlogan.isNullOrEmpty()) {
                    slogan.visible()
                    slogan.text = movieSlogan
                } else {
                    slogan.gone()
                }

                if (!movieBudget.isNullOrEmpty()) {
                    budget.visible()
                    budget.text = movieBudget
                } else {
                    budget.gone()
                }

                // Language track names are joined with a comma and a space.
                if (!movieLanguages.isNullOrEmpty()) {
                    langs.visible()
                    var languagesText = ""
                    movieLanguages?.forEach { language ->
                        if (languagesText != "") {
                            languagesText += ", "
                        }
                        languagesText += language?.trackName
                    }
                    langs.text = languagesText
                } else {
                    langs.gone()
                }

                // Quality labels are joined with a comma and no space, unlike the languages.
                if (!movie.qualities.isNullOrEmpty()) {
                    binding.qualities.visible()
                    var qualitiesText = ""
                    movie.qualities?.forEach { quality ->
                        if (qualitiesText != "") {
                            qualitiesText += ","
                        }
                        qualitiesText += quality?.qualityLabel
                    }
                    binding.qualities.text = qualitiesText
                } else {
                    binding.qualities.gone()
                }

                // Chips are rebuilt from scratch on each bind, while infoText collects the same
                // values for the single-line summary.
                chipGroup.removeAllViews()
                var genresText = ""
                if (!genres.isNullOrEmpty()) {
                    genres?.forEach { genre ->
                        addChip(chipGroup, genre?.genreName ?: "")
                        genresText = genresText + (genre?.genreName ?: "") + ", "
                    }
                }
                addChip(chipGroup, year.toString())
                var infoText = "$genresText$year, "
                addChip(chipGroup, "$movieDuration min")
                if (params?.ageLimit != null) {
                    addChip(chipGroup, params?.ageLimit.toString() + "+")
                    infoText = "$infoText${params?.ageLimit}+, "
                }
                if (!countries.isNullOrEmpty()) {
                    countries?.forEach { country ->
                        addChip(chipGroup, country?.countryName ?: "")
                        infoText += if (countries?.lastOrNull() == country) {
                            country?.countryName ?: ""
                        } else {
                            (country?.countryName ?: "") + ", "
                        }
                    }
                }
                // Only one trailing separator is removed: genres G1, G2, year Y, age limit A and
                // countries C1, C2 give G1, G2, Y, A+, C1, C2, and without countries the text ends
                // in A+ once the trailing comma is cut. The duration shows only as a chip.
                movieInfo?.text = infoText.removeSuffix(", ")

                // The payment text and its colour follow the payment type; any type other than
                // tariff or content, including none, is labelled free.
                when (paymentParams?.paymentType) {
                    "tariff" -> {
                        paymentText?.setTextColor(Color.parseColor("#FFB800"))
                        paymentText?.text = getString(R.string.available_by_subscription)
                    }
                    "content" -> {
                        paymentText?.setTextColor(Color.parseColor("#FF6B00"))
                        paymentText?.text = getString(R.string.available_by_purchase)
                    }
                    else -> {
                        paymentText?.setTextColor(Color.parseColor("#FFFFFF"))
                        paymentText?.text = getString(R.string.available_by_free)
                    }
                }

                // Null actors are dropped before the list reaches the adapter; a missing or empty
                // list hides the whole section.
                if (actors.isNullOrEmpty()) {
                    actorsD.gone()
                    actorsRv.gone()
                } else {
                    actorsD.visible()
                    actorsRv.visible()
                    actorsAdapter.setActors(actors!!.filterNotNull())
                }
            }
        }
    }
}
