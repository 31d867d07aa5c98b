/*
 * Shows one movie's details screen and its actions: watching, buying, liking, sharing and
 * reviewing. loadData runs initViews, which binds the adapters and click handlers, and then
 * observeViewModel, which starts every load and renders each LiveData result as it arrives.
 * renderMovie fills the fields paymentType, paymentModuleId and isTvShow, which onBuyClick reads
 * to pick a route. The qualities observer fills both the qualities field and qualityDialog, and
 * collectStatus reads them to start the player. The review area switches between an input form and
 * the user's own review card through renderReview; each create, update or delete re-renders it and
 * reloads the review list.
 */
package uz.i_tv.player.ui.details

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import coil.load
import coil.size.Scale
import coil.target.Target
import com.google.android.material.chip.Chip
import com.willy.ratingbar.BaseRatingBar
import delegates.viewBinding
import helpers.MessageHelper
import helpers.NavigationHelper
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import uz.i_tv.core.core.ui.BaseFragment
import uz.i_tv.core.model.ErrorModel
import uz.i_tv.core.model.RequestGetStatusModel
import uz.i_tv.core.model.Result
import uz.i_tv.core.model.StatusDataModel
import uz.i_tv.core.model.content.ContentDataModel
import uz.i_tv.core.model.details.MovieDetailsModel
import uz.i_tv.core.model.details.TrailerDataModel
import uz.i_tv.core.model.pieces.MovieQualityDataModel
import uz.i_tv.core.model.pieces.ReviewDataModel
import uz.i_tv.core.model.pieces.ReviewRequestBody
import uz.i_tv.core.model.pieces.UpdateReviewRequestBody
import uz.i_tv.core.model.subscription.RecommendedSubscribeDataModel
import uz.i_tv.core.utils.AppTypeStore
import uz.i_tv.media_player.ui.players.MoviePlayerActivity
import uz.i_tv.media_player.ui.players.TrailerPlayerActivity
import uz.i_tv.player.R
import uz.i_tv.player.databinding.FargmentMovieDetailsBinding
import uz.i_tv.player.ui.details.buy_movie.BuyMovieDialog
import uz.i_tv.player.ui.details.movie_quality.MovieQualityDialog
import uz.i_tv.player.ui.details.reviews.ReviewAdapter
import uz.i_tv.player.ui.details.reviews.ReviewDialog
import uz.i_tv.player.ui.details.snapshots.SnapshotDialogFragment
import uz.i_tv.player.ui.home.LibraryItemAdapter
import uz.i_tv.player.ui.library.UnAuthUserDialog
import uz.i_tv.player.ui.profile.subscriptions.RecommendedSubscribeDialog

/**
 * Expects "movie_id" and "module_id" in its arguments. The mutable fields below start at defaults
 * and only take real values once the view model's data has been rendered.
 */
class MovieDetailsFragment : BaseFragment(R.layout.fargment_movie_details) {
    private val viewModel: MovieDetailsFragmentVM by viewModel()
    private val binding by viewBinding(FargmentMovieDetailsBinding::bind)
    /**
     * One dialog instance lives as long as the fragment. It is refilled on every qualitiesData
     * emission, and its selection listener is replaced each time collectStatus opens it.
     */
    private val qualityDialog = MovieQualityDialog()

    /**
     * Mirrors the last value from favoriteData, set through setLiked, so onLikeClick knows whether
     * to add or remove.
     */
    private var isLiked = false
    /**
     * Set to true only by renderMovie, and nothing shown resets it. When true, the watch button
     * opens the series screen instead of checking status.
     */
    private var isTvShow = false
    /**
     * Empty until renderMovie runs. A null payment type arrives here as the string "null" because
     * of toString, so only the exact value "content" takes the buy-dialog route.
     */
    private var paymentType = ""
    /**
     * Stays 0 until renderMovie runs, and becomes -1 when the movie has no payment params. It is
     * sent in the status request from onBuyClick.
     */
    private var paymentModuleId = 0
    /**
     * Replaced by each qualitiesData emission. collectStatus plays at once only when it holds
     * exactly one entry. An empty or longer list opens the quality dialog instead.
     */
    private var qualities: List<MovieQualityDataModel> = ArrayList()

    /**
     * The adapters are created on first access, which is in initViews, and live as long as the
     * fragment.
     */
    private val snapshotAdapter by lazy {
        SnapshotAdapter()
    }
    private val contentAdapter by lazy {
        LibraryItemAdapter(0)
    }
    private val actorsAdapter by lazy {
        ActorsAdapter()
    }
    private val reviewAdapter by lazy {
        ReviewAdapter()
    }
    private val trailerAdapter by lazy {
        TrailerAdapter()
    }

    /**
     * Read once from the arguments. Bundle.getInt gives 0 for a missing key, and the elvis gives 0
     * when there are no arguments at all.
     */
    private val movieId by lazy {
        arguments?.getInt("movie_id") ?: 0
    }
    private val moduleId by lazy {
        arguments?.getInt("module_id") ?: 0
    }

    /**
     * Used only by onError, to clear the stored session after a 401.
     */
    private val languageHelper: AppTypeStore by inject()

    /**
     * Returns the view model's own list, not a copy of the call's result, so showActors appends to
     * state held by the view model.
     */
    private fun getActors(): ArrayList<MovieDetailsModel.Actor> {
        return viewModel.getActorList()
    }

    /**
     * Clears the chip group, then adds chips in this order: the age limit, year, duration, each
     * genre and each country, all with the same colors. For example, ageLimit 16, year 2020,
     * duration 120 and genres [Drama] give "16+", "2020", "120 min", "Drama".
     */
    @SuppressLint("SetTextI18n")
    private fun renderChips(movie: MovieDetailsModel) {
        // renderMovie runs again on every details emission. Without this clear, the chips would be
        // added a second time.
        binding.chipGroup.removeAllViews()
        val chips = listOf(
            movie.year.toString(),
            "${movie.movieDuration} min"
        )

        // A null, zero or negative age limit adds no chip.
        movie.params?.ageLimit?.let {
            if (it > 0) {
                val chip = Chip(requireContext())
                chip.text = "$it+"
                chip.setTextColor(resources.getColor(R.color.white))
                chip.chipBackgroundColor = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.grey2a
                    )
                )
                binding.chipGroup.addView(chip)
            }
        }
        for (chipText in chips) {
            val chip = Chip(requireContext())
            chip.text = chipText
            chip.setTextColor(resources.getColor(R.color.white))
            chip.chipBackgroundColor = ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.grey2a
                )
            )
            binding.chipGroup.addView(chip)
        }

        val genres = movie.genres
        // Null genre entries still add a chip, with a null text. The country loop below does the
        // same.
        genres?.forEach {
            val chip = Chip(requireContext())
            chip.text = it?.genreName
            chip.setTextColor(resources.getColor(R.color.white))
            chip.chipBackgroundColor = ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.grey2a
                )
            )
            binding.chipGroup.addView(chip)
        }

        val countries = movie.countries
        countries?.forEach {
            val chip = Chip(requireContext())
            chip.text = it?.countryName
            chip.setTextColor(resources.getColor(R.color.white))
            chip.chipBackgroundColor = ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.grey2a
                )
            )
            binding.chipGroup.addView(chip)
        }
    }

    /**
     * Handles each Result from the status flow. On success, a traffic-rate status first shows a
     * confirm dialog, and playback only proceeds after the user confirms. Both branches then
     * require the subscription status to be exactly "active". Any other status does nothing here.
     */
    private fun collectStatus(it: Result<StatusDataModel>) {
        collectLatestResult(it, success = { status ->
            if (status.trafficRate) {
                val confirmRateTrafficDialog = ConfirmRateTrafficDialog()
                confirmRateTrafficDialog.setOnConfirmListener { confirmed ->
                    if (confirmed) {
                        if (status.subscriptionStatus == "active") {
                            // With a single quality the player starts at once, using that entry's
                            // movie and file ids. The !! operators throw if either id is null.
                            if (qualities.size == 1) {
                                val playIntent = Intent(requireContext(), MoviePlayerActivity::class.java)
                                playIntent.putExtra("movie_id", qualities[0].movieId!!.toInt())
                                playIntent.putExtra("file_id", qualities[0].fileId!!.toInt())
                                startActivity(playIntent)
                            } else {
                                // Dismisses the shared dialog first if it is already attached
                                // under its tag. Calling show on an already-added fragment throws
                                // an IllegalStateException.
                                if (childFragmentManager.findFragmentByTag("MovieQualityDialog") != null) {
                                    qualityDialog.dismiss()
                                }
                                // This replaces any earlier listener, so only the latest status
                                // result decides what a selection does. A selection dismisses the
                                // dialog and starts the player with the chosen ids.
                                qualityDialog.setOnQualitySelected {
                                    qualityDialog.dismiss()
                                    val intent = Intent(requireContext(), MoviePlayerActivity::class.java)
                                    intent.putExtra("movie_id", it.movieId!!.toInt())
                                    intent.putExtra("file_id", it.fileId!!.toInt())
                                    startActivity(intent)
                                }
                                qualityDialog.show(childFragmentManager, "MovieQualityDialog")
                            }
                        }
                    }
                }
                // The confirm dialog uses parentFragmentManager, while the quality dialog uses
                // childFragmentManager.
                confirmRateTrafficDialog.show(parentFragmentManager, "confirmRateTrafficDialog")
            } else {
                // Without a traffic rate, the same active-subscription rule leads straight to
                // playback.
                if (status.subscriptionStatus == "active") {
                    if (qualities.size == 1) {
                        val playIntent = Intent(requireContext(), MoviePlayerActivity::class.java)
                        playIntent.putExtra("movie_id", qualities[0].movieId!!.toInt())
                        playIntent.putExtra("file_id", qualities[0].fileId!!.toInt())
                        startActivity(playIntent)
                    } else {
                        if (childFragmentManager.findFragmentByTag("MovieQualityDialog") != null) {
                            qualityDialog.dismiss()
                        }
                        qualityDialog.setOnQualitySelected {
                            qualityDialog.dismiss()
                            val intent = Intent(requireContext(), MoviePlayerActivity::class.java)
                            intent.putExtra("movie_id", it.movieId!!.toInt())
                            intent.putExtra("file_id", it.fileId!!.toInt())
                            startActivity(intent)
                        }
                        qualityDialog.show(childFragmentManager, "MovieQualityDialog")
                    }
                }
            }
        })
    }

    /**
     * The dialog's callback deletes the review by its id, or by 0 when the id is null. The
     * deleteReviewData observer then resets the form and reloads the list.
     */
    private fun openReviewDialog(myReview: ReviewDataModel) {
        val dialog = ReviewDialog {
            viewModel.deleteReview(myReview.reviewId ?: 0)
        }
        dialog.show(parentFragmentManager, "Dialog")
    }

    /**
     * Swaps the review card for the input form and prefills it. Submit now sends an update that
     * keeps the existing review id instead of creating a new review. reviewResultData then shows
     * the card again.
     */
    private fun editMyReview(myReview: ReviewDataModel) {
        binding.rateTitle.text = getString(R.string.your_rate)
        binding.rateInputContainer.visibility = View.VISIBLE
        binding.myReviewContainer.visibility = View.GONE
        // A null rate appears as 0 stars.
        binding.ratingBar.rating = ( myReview.reviewRate ?: 0 ).toFloat()
        binding.commentInput.setText(myReview.reviewComment ?: "")
        binding.ratingBar.setOnRatingChangeListener { ratingBar, rating, fromUser ->
            updateRateButton(ratingBar, rating, fromUser)
        }
        binding.submitReviewButton.setOnClickListener {
            updateReview(movieId, binding.ratingBar.rating, binding.commentInput.text.toString(), myReview.reviewId ?: 0)
        }
    }

    /**
     * Submit is enabled only for a rating above zero, for example 3.5. A rating of 0 disables it.
     * The value label shows the float's toString, so 4 stars reads "4.0".
     */
    private fun updateRateButton(ratingBar: BaseRatingBar?, rating: Float, fromUser: Boolean) {
        if (rating > 0F) {
            binding.submitReviewButton.isEnabled = true
            binding.submitReviewButton.setCardBackgroundColor(Color.parseColor("#52B038"))
            binding.submitReviewText.setTextColor(Color.parseColor("#FFFFFF"))
        } else {
            binding.submitReviewButton.isEnabled = false
            binding.submitReviewButton.setCardBackgroundColor(Color.parseColor("#0AFFFFFF"))
            binding.submitReviewText.setTextColor(Color.parseColor("#80FFFFFF"))
        }
        binding.ratingValue.text = rating.toString()
    }

    /**
     * A null or empty list hides the whole "similar" section. Otherwise the section is shown and
     * the adapter gets the list.
     */
    private fun renderContent(data: List<ContentDataModel>?) {
        if (!data.isNullOrEmpty()) {
            binding.similarTitle.visibility = View.VISIBLE
            binding.similarList.visibility = View.VISIBLE
            contentAdapter.setContents(data)
        } else {
            binding.similarTitle.visibility = View.GONE
            binding.similarList.visibility = View.GONE
        }
    }

    /**
     * Only called with a non-empty list. It shows the media section and makes each trailer open
     * the trailer player with its duration and video url, which is null when the trailer has no
     * files.
     */
    private fun renderTrailers(data: List<TrailerDataModel>) {
        trailerAdapter.setTrailers(data)
        binding.mediaTitle.visibility = View.VISIBLE
        binding.mediaContainer.visibility = View.VISIBLE
        trailerAdapter.setOnTrailerClick {
            val intent = Intent(requireContext(), TrailerPlayerActivity::class.java)
            intent.putExtra("itv_trailer_duration", it.fileDuration)
            intent.putExtra("trailer_url", it.files?.videoUrl)
            startActivity(intent)
        }
    }

    /**
     * Binds each list to its adapter and wires every click handler. It runs once per view, from
     * loadData, before any data is observed.
     */
    private fun initViews() {
        binding.snapshotsList.adapter = snapshotAdapter
        binding.trailersList.adapter = trailerAdapter
        binding.reviewsList.adapter = reviewAdapter
        binding.similarList.adapter = contentAdapter
        binding.actorsList.adapter = actorsAdapter
        // A toast appears only when the adapter reports true.
        reviewAdapter.setListener { sent ->
            if (sent) showToast(getString(R.string.succses_send_report))
        }

        // Opens another details screen for the tapped item, with missing ids sent as 0. This
        // pushes a new instance of this same destination onto the back stack.
        contentAdapter.setOnContentClick {
            val bundle = Bundle()
            bundle.putInt("movie_id", it.movieId ?: 0)
            bundle.putInt("module_id", it.moduleId ?: 0)
            findNavController().navigate(R.id.movieDetailsFragment, bundle)
        }
        actorsAdapter.setOnActorClick {
            val bundle = Bundle().apply {
                putInt("person_id", it.personId ?: 0)
                putInt("module_id", moduleId)
                // The whole actor object goes into the bundle as a Serializable, alongside its id
                // and this screen's module id.
                putSerializable("person_type", it)
            }
            findNavController().navigate(R.id.actorDetailsFragment, bundle)
        }
        // The snapshot viewer gets the full list and the tapped position, so it can open at that
        // item.
        snapshotAdapter.setOnSnapshotClick { snapshots, position ->
            val dialogFragment = SnapshotDialogFragment()
            val bundle = Bundle().apply {
                putInt("position", position)
                putSerializable("snapshots", snapshots as ArrayList<*>)
            }
            dialogFragment.arguments = bundle
            dialogFragment.show(childFragmentManager, "SnapshotFragment")
        }

        binding.backButton.setOnClickListener { onBackClick(it) }
        binding.allReviewsButton.setOnClickListener { onReviewsClick(it) }
        binding.allActorsButton.setOnClickListener { onActorsClick(it) }
        binding.watchButton.setOnClickListener { onBuyClick(it) }
        binding.likeButton.setOnClickListener { onLikeClick(it) }
    }

    private fun onBackClick(it: View) {
        activity?.onBackPressed()
    }

    private fun onReviewsClick(it: View) {
        val bundle = Bundle()
        bundle.putInt("movie_id", movieId)
        findNavController().navigate(R.id.reviewsFragment, bundle)
    }

    private fun onActorsClick(it: View) {
        val bundle = Bundle()
        bundle.putInt("movie_id", movieId)
        bundle.putInt("module_id", moduleId)
        // The title is read from the view, so it is empty if renderMovie has not run yet.
        bundle.putString("movie_title", binding.movieTitle.text.toString())
        findNavController().navigate(R.id.actorsFragment, bundle)
    }

    /**
     * Has three routes. "content" starts the quality load and shows the buy dialog. A TV show
     * opens the series screen. Anything else loads qualities and asks for the playback status.
     * collectStatus reads the qualities field as it stands when the status arrives, and the
     * qualitiesData observer fills that field from this same load.
     */
    private fun onBuyClick(it: View) {
        when (paymentType) {
            "content" -> {
                viewModel.loadMovieQualities(movieId)
                val dialog = BuyMovieDialog()
                val bundle = Bundle()
                bundle.putInt("movie_id", movieId)
                dialog.arguments = bundle
                dialog.show(parentFragmentManager, "MovieBuyDialog")

            }
            else -> {

                if (isTvShow) {
                    val bundle = Bundle()
                    bundle.putInt("movie_id", movieId)
                    bundle.putString("movie_title", binding.movieTitle.text.toString())
                    NavigationHelper.navigateWithArgs(this, R.id.seriesDetailsFragment, bundle)

                } else {
                    viewModel.loadMovieQualities(movieId)
                    // Each tap launches a new collector tied to the fragment's lifecycle.
                    // collectLatest cancels the handling of an older value when a newer one
                    // arrives.
                    lifecycleScope.launch {
                        viewModel.getStatus(RequestGetStatusModel(moduleId, paymentModuleId, movieId = movieId))
                            .collectLatest(::collectStatus)
                    }
                }
            }
        }
    }

    /**
     * Only sends the request. The icon and isLiked change later, when favoriteData emits.
     */
    private fun onLikeClick(it: View) {
        if (isLiked) {
            viewModel.removeFromFavorites(moduleId, movieId)
        } else {
            viewModel.addToFavorites(moduleId, movieId)
        }
    }

    private fun createReview(movie: Int, rate: Float, comment: String) {
        val createBody = ReviewRequestBody(movie, rate, comment)
        viewModel.createReview(createBody)
    }

    /**
     * Starts every load before registering the observers. LiveData delivers its latest value to a
     * new observer, so results that arrive first are not lost. Reviews are always requested with
     * the same arguments (3, 1), so each reload after a change fetches the same slice.
     */
    private fun observeViewModel() {
        viewModel.loadMovieDetails(movieId)
        viewModel.loadTrailers(movieId)
        viewModel.loadReviews(movieId, 3, 1)
        viewModel.loadSimilarContent(movieId)

        // Favorite status and the user's own review are requested only for signed-in users.
        // Otherwise the review area keeps its layout state.
        if (isUserAuthorized()) {
            viewModel.loadFavoriteStatus(moduleId, movieId)
            viewModel.loadMyReview(movieId)
        }

        viewModel.movieDetailsData().observe(viewLifecycleOwner) { movieData ->
            if (movieData != null) renderMovie(movieData)
        }

        // The lambda parameter shadows the field. setLiked is what writes the field.
        viewModel.favoriteData().observe(viewLifecycleOwner) { isLiked ->
            if (isLiked != null) setLiked(isLiked)
        }

        viewModel.trailersData().observe(viewLifecycleOwner) { trailerData ->
            if (!trailerData.isNullOrEmpty()) {
                renderTrailers(trailerData)
            }
        }

        viewModel.similarContentData().observe(viewLifecycleOwner) { contentList ->
            renderContent(contentList)
        }

        viewModel.reviewsData().observe(viewLifecycleOwner) { reviews ->
            if (!reviews.isNullOrEmpty()) {
                binding.noReviewsText.visibility = View.GONE
                binding.reviewsList.visibility = View.VISIBLE
                showReviews(reviews)
            } else {
                binding.noReviewsText.visibility = View.VISIBLE
                binding.reviewsList.visibility = View.GONE
            }
        }

        // Null is passed through here, which shows the empty "rate movie" form.
        viewModel.myReviewData().observe(viewLifecycleOwner) { myReview -> renderReview(myReview) }

        // After a create or update, shows the saved review as a card and reloads the list so the
        // review appears there too.
        viewModel.reviewResultData().observe(viewLifecycleOwner) { review ->
            if (review != null) {
                renderReview(review)
                viewModel.loadReviews(movieId, 3, 1)
            }
        }

        // After a delete, shows a message, resets the form to its empty state and reloads the
        // list.
        viewModel.deleteReviewData().observe(viewLifecycleOwner) { deletedStatus ->
            if (deletedStatus != null) {
                MessageHelper.showMessage(this, "Your review deleted!")
                renderReview(null)
                viewModel.loadReviews(movieId, 3, 1)
            }
        }

        // Keeps the list for collectStatus and hands it to the dialog, labelled with the title
        // currently shown.
        viewModel.qualitiesData().observe(viewLifecycleOwner) { qualities ->
            this.qualities = qualities
            qualityDialog.setQualities(binding.movieTitle.text.toString(), qualities)
        }

        viewModel.errorData().observe(viewLifecycleOwner) { connectionStatus ->
            onError(connectionStatus)
        }
    }

    /**
     * A 401 clears the stored token, the user and the logged-in flag. The message is shown for
     * every error, falling back to a generic string when the error has no message.
     */
    private fun onError(it: ErrorModel) {
        if (it.code == 401) {
            languageHelper.saveToken(null)
            languageHelper.saveUser(null)
            languageHelper.setLoggedIn(false)
        }
        val errorMessage: String = it.message ?: getString(R.string.error_something_went_wrong)
        showErrorMessage(errorMessage)
    }

    private fun setLiked(liked: Boolean) {
        isLiked = liked
        if (liked) {
            binding.likeButton.setImageResource(R.drawable.like)
        } else {
            binding.likeButton.setImageResource(R.drawable.unlike)
        }
    }

    private fun showReviews(list: List<ReviewDataModel>) {
        reviewAdapter.setReviews(list)
    }

    /**
     * Sends the movie id, the review id, the rate and the comment. editMyReview supplies all four.
     */
    private fun updateReview(movie: Int, rate: Float, comment: String, reviewId: Int) {
        val updateBody = UpdateReviewRequestBody(movie, reviewId, rate, comment)
        viewModel.updateReview(updateBody)
    }

    /**
     * Fills every detail view from one model. It also sets the fields onBuyClick depends on and a
     * share listener bound to this model. It can run more than once, on each details emission.
     */
    private fun renderMovie(movie: MovieDetailsModel) {

        // Load movie poster, render poster
        val data = movie.files?.posterUrl
        // Coil loads the poster into a custom target. Only a successful load hides the poster
        // spinner and reveals the details content. A failure only swaps in the placeholder image.
        binding.image.load(data) {
            target(object : Target {
                override fun onSuccess(result: Drawable) {
                    super.onSuccess(result)
                    binding.image.setImageDrawable(result)
                    binding.posterLoading.root.visibility = View.GONE
                    binding.detailsContent.visibility = View.VISIBLE
                }

                override fun onError(error: Drawable?) {
                    super.onError(error)
                    binding.image.setImageResource(R.drawable.image_placeholder)
                }

                override fun onStart(placeholder: Drawable?) {
                    super.onStart(placeholder)
                    binding.image.setImageResource(R.drawable.movie_detail_photo_placeholder)
                }
            })
            // FILL scaling makes the poster cover the view's bounds.
            scale(Scale.FILL)
        }

        // Set on share listener
        binding.shareButton.setOnClickListener {
            shareMovie(movie, it)
        }

        // Set payment module id
        paymentModuleId = movie.paymentParams?.paymentModuleId ?: -1

        // Set title and subtitle
        binding.movieTitle.text = movie.movieTitle
        binding.movieTitleOriginal.text = movie.movieTitleOriginal

        // Set description
        binding.movieDescription.text = HtmlCompat.fromHtml(movie.movieDescription ?: "", 63)

        // Lets the links in the HTML-rendered description respond to taps.
        binding.movieDescription.movementMethod = LinkMovementMethod.getInstance()

        paymentType = movie.paymentParams?.paymentType.toString()

        // Set series flag
        if (movie.params?.isTvShow == true) {
            // The watch button's label switches to the series text, matching the series route in
            // onBuyClick.
            isTvShow = true
            binding.watchButtonText.text = getString(R.string.watch_series)
        }

        // Set rates
        movie.rates?.imdb?.let {
            // Each rating shows its value when present. A null rating hides both its icon and its
            // value. The two blocks below follow the same rule.
            binding.imdbRate.text = it.toString()
        } ?: run {
            binding.imdbIcon.visibility = View.GONE
            binding.imdbRate.visibility = View.GONE
        }

        movie.rates?.kinopoisk?.let {
            binding.kinopoiskRate.text = it.toString()
        } ?: run {
            binding.kinopoiskIcon.visibility = View.GONE
            binding.kinopoiskRate.visibility = View.GONE
        }

        movie.rates?.itv?.let {
            binding.itvRate.text = it.toString()
        } ?: run {
            binding.itvIcon.visibility = View.GONE
            binding.itvRate.visibility = View.GONE
        }

        if (movie.params?.isPremier == false) {
            binding.premiereBadge.visibility = View.GONE
        } else {
            binding.premiereBadge.visibility = View.VISIBLE
        }

        // This block sets the badge's final visibility. The image depends on the stored language
        // code, and any code other than the two listed gets the default image.
        if (movie.params?.isPremier == true) {
            binding.premiereBadge.visibility = View.VISIBLE
            when (AppTypeStore(binding.root.context).getLanguage()) {
                "en" -> binding.premiereBadge.setImageResource(R.drawable.premiere_en)
                "uz" -> binding.premiereBadge.setImageResource(R.drawable.premiere_uz)
                else -> binding.premiereBadge.setImageResource(R.drawable.premiere)
            }
        } else {
            binding.premiereBadge.visibility = View.GONE
        }

        // Movie slogan
        val slogan = movie.movieSlogan
        // Shown only for a non-null, non-empty slogan. Otherwise the views keep their layout
        // visibility. Budget below uses the same rule.
        if (slogan != null && slogan != "") {
            binding.sloganTitle.visibility = View.VISIBLE
            binding.sloganText.visibility = View.VISIBLE
            binding.sloganText.text = slogan
        }

        // Movie budget
        val budget = movie.movieBudget
        if (budget != null && budget != "") {
            binding.budgetTitle.visibility = View.VISIBLE
            binding.budgetText.visibility = View.VISIBLE
            binding.budgetText.text = budget
        }

        // Joins the track names with commas and then drops the trailing comma, so ["A", "B"]
        // becomes "A,B," and then "A,B". Null entries are appended as "null". An empty list leaves
        // the string empty, and the views stay as laid out.
        movie.movieLanguages?.let {
            var languageString = ""
            for (item in it) {
                languageString = languageString + item?.trackName + ","
            }
            if (languageString.isNotEmpty()) {
                if (languageString.length > 1) {
                    languageString = languageString.substring(0, languageString.length - 1)
                }
                binding.languagesTitle.visibility = View.VISIBLE
                binding.languagesText.visibility = View.VISIBLE
                binding.languagesText.text = languageString
            }
        }

        // Builds the quality labels the same way as the languages: comma-joined, trailing comma
        // dropped, and shown only when the result is non-empty.
        movie.qualities?.let {
            var qualityLabelString = ""
            for (q in it) {
                qualityLabelString = qualityLabelString + q?.qualityLabel + ","
            }
            if (qualityLabelString.isNotEmpty()) {
                if (qualityLabelString.length > 1) {
                    qualityLabelString = qualityLabelString.substring(0, qualityLabelString.length - 1)
                }
                binding.qualitiesTitle.visibility = View.VISIBLE
                binding.qualitiesText.visibility = View.VISIBLE
                binding.qualitiesText.text = qualityLabelString
            }
        }

        // Chips and actors are rebuilt from this model each time it is rendered.
        renderChips(movie)
        showActors(movie)

        // The media section stays visible while trailers are shown, even without snapshots
        val snapshots = movie.movieSnapshots
        // Trailers and details load separately. If details arrive first with no snapshots, this
        // hides the section, and renderTrailers shows it again later. Null snapshot entries are
        // dropped before reaching the adapter.
        if (snapshots.isNullOrEmpty() && trailerAdapter.itemCount == 0) {
            binding.mediaTitle.visibility = View.GONE
            binding.mediaContainer.visibility = View.GONE
        } else {
            binding.mediaTitle.visibility = View.VISIBLE
            binding.mediaContainer.visibility = View.VISIBLE
            snapshotAdapter.setSnapshots(snapshots.orEmpty().filterNotNull())
        }
    }

    /**
     * Each call appends the actors to the view model's list and then gives the adapter this
     * movie's actors. A null or empty actor list hides the actors title and list.
     */
    private fun showActors(movie: MovieDetailsModel) {
        if (!movie.actors.isNullOrEmpty()) {
            getActors().addAll(movie.actors?.toList() ?: emptyList())
            actorsAdapter.setActors(movie.actors!!)
        } else {
            binding.actorsTitle.visibility = View.GONE
            binding.actorsList.visibility = View.GONE
        }
    }

    /**
     * A non-null review shows the user's card with its date, rating, email, comment, and delete
     * and edit actions. Null shows an empty form whose submit creates a new review.
     */
    private fun renderReview(myReview: ReviewDataModel?) {
        if (myReview != null) {
            binding.rateTitle.text = getString(R.string.your_rate)
            binding.rateInputContainer.visibility = View.GONE
            binding.myReviewContainer.visibility = View.VISIBLE
            binding.myReviewDate.text = myReview.createdAt
            binding.myReviewRating.rating = ( myReview.reviewRate ?: 0 ).toFloat()
            binding.userEmail.text = myReview.user?.email
            // The avatar shows the first character of the email, or a space when the user or the
            // email is null.
            binding.userAvatarLetter.text = (myReview.user?.email?.get(0) ?: ' ').toString()
            binding.myReviewComment.text = myReview.reviewComment
            binding.deleteReviewButton.setOnClickListener {
                openReviewDialog(myReview)
            }
            binding.editReviewButton.setOnClickListener {
                editMyReview(myReview)
            }
        } else {
            binding.rateTitle.text = getString(R.string.rate_movie)
            binding.rateInputContainer.visibility = View.VISIBLE
            binding.myReviewContainer.visibility = View.GONE
            binding.ratingBar.rating = 0f
            binding.commentInput.text.clear()
            // Submit stays disabled until the rating listener sees a rating above zero.
            binding.submitReviewButton.isEnabled = false
            binding.ratingBar.setOnRatingChangeListener { ratingBar, rating, fromUser ->
                updateRateButton(ratingBar, rating, fromUser)
            }
            binding.submitReviewButton.setOnClickListener {
                createReview(movieId, binding.ratingBar.rating, binding.commentInput.text.toString())
            }
        }

    }

    /**
     * Shares plain text through the system chooser. It uses the movie's share url, or an address
     * built from movieId when that url is null.
     */
    private fun shareMovie(it: MovieDetailsModel, view: View) {
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.putExtra(
            Intent.EXTRA_TEXT,
            it.shareUrl ?: "https://media.example/detail/${movieId}"
        )
        intent.type = "text/plain"
        startActivity(Intent.createChooser(intent, null))
    }

    /**
     * Wires the views before observing, so click handlers and adapters are in place when the first
     * data renders.
     */
    override fun loadData() {
        initViews()
        observeViewModel()
    }

    /**
     * Opens the recommended-subscription dialog only when a subscription is given. A null
     * subscription shows nothing.
     */
    override fun showRecommendedSubscribe(subscribe: RecommendedSubscribeDataModel?, text: String?) {
        if (subscribe != null) {
            val recommendedSubscribeDialog = RecommendedSubscribeDialog(subscribe)
            recommendedSubscribeDialog.show(childFragmentManager, "RECOMMENDED_SUBS")
        }
    }

    /**
     * Runs the base behavior first, then adds a dialog. Its positive action goes to sign-in, and
     * any other action just dismisses the dialog.
     */
    override fun showUnauthorizedDialog(message: String) {
        super.showUnauthorizedDialog(message)
        val unAuthDialog = UnAuthUserDialog()
        unAuthDialog.setOnActionListener {
            if (it) {
                NavigationHelper.navigate(this, R.id.signInFragment)
            } else {
                unAuthDialog.dismiss()
            }
        }
        unAuthDialog.show(parentFragmentManager, "UnAuthDialog")
    }
}
