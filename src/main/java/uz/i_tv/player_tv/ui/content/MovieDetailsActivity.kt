/*
 * Shows the detail page for one movie on a TV screen, chosen by the "movie_id" intent extra.
 * onCreate asks MovieDetailsVM for the details, reviews and similar movies, and for the user's own
 * review when signed in, then observes the view model's LiveData streams and fills adapters and
 * views as each one arrives. D-pad movement between the description, snapshot card, actors row,
 * similar-movies row, rate button and reviews is routed by hand through key and item-focus
 * listeners, and each focus change animates the root scroll view so the focused view sits near
 * mid-screen. Loading the details stores moduleId, paymentType and paymentModuleId, which the play
 * button later uses to choose between the series screen, a purchase dialog and a status check that
 * leads to the player. Sign-in is launched for a result through launcher, and each result code is
 * both remembered and passed back to this activity's caller.
 */
package uz.i_tv.player_tv.ui.content

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.os.PersistableBundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.Keep
import androidx.core.text.parseAsHtml
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import coil.load
import app.binding.DetailPageBinding
import ui.toast.ToastHelper
import information.InformationAdapter
import information.InformationItem
import kotlinx.coroutines.launch
import ui.list.ItemFocusListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import utils.DisplayUtils
import utils.DpadKeyListener
import utils.DpadKeyListener2
import extensions.animateScrollTo
import uz.i_tv.core.utils.extensions.hide as gone
import uz.i_tv.core.utils.extensions.hide
import extensions.screenY
import uz.i_tv.core.utils.extensions.show as visible
import uz.i_tv.core_tv.core.ui.BaseActivity
import uz.i_tv.core_tv.model.ErrorModel2 as ErrorDataModel
import uz.i_tv.core_tv.model.Result2 as Result
import uz.i_tv.core_tv.model.StatusDataModel
import uz.i_tv.core_tv.model.RequestGetStatus as StatusRequestModel
import uz.i_tv.player_tv.ui.content.ItemStringData as StringItem
import uz.i_tv.core_tv.model.content.ContentDataModel
import uz.i_tv.core_tv.model.details.MovieDetailsModel
import uz.i_tv.core_tv.model.details.TrailerDataModel
import uz.i_tv.core_tv.model.pieces.MovieQualityDataModel
import uz.i_tv.core_tv.model.pieces.ReviewDataModel
import uz.i_tv.core_tv.model.pieces.ReviewRequestBody
import uz.i_tv.core_tv.model.pieces.UpdateReviewRequestBody
import uz.i_tv.core_tv.model.subscription.RecommendedSubscribeDataModel
import uz.i_tv.media_player_tv.uiTV.players.MoviePlayerTVActivity
import uz.i_tv.media_player_tv.uiTV.players.TrailerPlayerTVActivity
import uz.i_tv.player_tv.R
import uz.i_tv.player_tv.ui.auth.AuthActivity
import uz.i_tv.player_tv.ui.content.actor_details.ActorDetailsScreen
import uz.i_tv.player_tv.ui.content.reviews.ReviewsAdapter
import uz.i_tv.player_tv.ui.content.reviews.ReviewsScreen
import uz.i_tv.player_tv.ui.content.reviews.SendReviewBD
import uz.i_tv.player_tv.ui.content.series.SeriesScreen
import uz.i_tv.player_tv.ui.content.snapshot.SnapshotDialog

/**
 * Acts as its own focus-change and click listener, so onFocusChange and onClick both dispatch on
 * the id of the view that fired.
 */
class MovieDetailsActivity : BaseActivity(), View.OnFocusChangeListener, View.OnClickListener {

    private lateinit var binding: DetailPageBinding
    /**
     * Resolved by Koin for this activity; every stream observed in onCreate comes from it.
     */
    private val viewModel: MovieDetailsVM by viewModel()
    private val contentAdapter = ContentAdapter()
    private val actorsAdapter = ActorsAdapter()
    private val reviewsAdapter = ReviewsAdapter()
    private val informationAdapter = InformationAdapter()
    private val movieDataAdapter = MovieDataAdapter()
    /**
     * Null until details arrive; calls that need it fall back to -1, so a favourite toggle or play
     * press before loading sends -1.
     */
    private var moduleId: Int? = null
    /**
     * Filled with toString() of the model's payment type, so a missing type becomes the text
     * "null" and never matches "content" in onClick.
     */
    private var paymentType = ""
    /**
     * Starts at 0, and becomes -1 once details arrive without payment params.
     */
    private var paymentModuleId = 0
    private var isTvShow = false
    /**
     * Last favourite state reported by the view model; while it is still null, a click on
     * watchedCheck adds a favourite rather than deleting one.
     */
    private var favorite: Boolean? = null
    /**
     * Code from the last sign-in result, or the value bindFavorite derives from it; it is also
     * what this activity returns to its caller through setResult.
     */
    private var resultCode: Int? = null
    /**
     * Replaced by bindMovieInfo on each details load and read by onClick, which hands its non-null
     * entries to SnapshotDialog.
     */
    private var movieSnapshots: ArrayList<MovieDetailsModel.MovieSnapshot?>? = null
    /**
     * Null emissions become an empty list; collectStatus reads its size to choose between starting
     * the player directly and showing the quality picker.
     */
    private var qualityList: List<MovieQualityDataModel> = ArrayList()
    /**
     * Read on first use; -1 when the extra is missing, and that -1 is then sent to every load
     * call.
     */
    private val movieId by lazy { intent.getIntExtra("movie_id", -1) }
    /**
     * Registered as a field initializer so it exists before the activity is started, as the
     * Activity Result API requires; every result goes to handleActivityResult.
     */
    private val launcher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { handleActivityResult(it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DetailPageBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // An empty StateListDrawable removes the check box's default button graphic, so only its
        // text and background show the checked state.
        binding.watchedCheck.buttonDrawable = StateListDrawable()

        // Loads start before the observers are attached; LiveData hands its latest value to a new
        // observer, so results that arrive in between still reach the views.
        viewModel.loadMovieDetails(movieId)
        // The same arguments are sent again in onReviewSent, and bindReviews shows allComments
        // only when the total is above three.
        viewModel.loadReviews(movieId, 3, 1)

        viewModel.loadSimilarMovies(movieId)
        // Without sign-in the user's review is skipped; handleActivityResult requests it after a
        // later successful sign-in.
        if (isAuthorized()) viewModel.loadMyReview(movieId)

        // One DpadKeyListener serves five views; focusListener decides per view id which
        // directions are claimed and where focus goes.
        val listener = DpadKeyListener()
        listener.setCallback(focusListener)
        binding.description.setOnKeyListener(listener)
        binding.snapshotCard1.setOnKeyListener(listener)
        binding.rateBtn.setOnKeyListener(listener)
        binding.allComments.setOnKeyListener(listener)
        binding.watchedCheck.setOnKeyListener(listener)

        // Only these three views scroll themselves to mid-screen on focus; watchedCheck and
        // allComments are not registered here.
        binding.description.onFocusChangeListener = this
        binding.snapshotCard1.onFocusChangeListener = this
        binding.rateBtn.onFocusChangeListener = this

        binding.similarMoviesRv.adapter = contentAdapter
        binding.actorsRv.adapter = actorsAdapter
        binding.reviewsRv.adapter = reviewsAdapter
        binding.informationRv.adapter = informationAdapter
        binding.movieDataRv.adapter = movieDataAdapter

        // Each emission rebinds the whole page, moves focus back to playBtn and, when signed in,
        // checks the favourite state again.
        viewModel.getMovieDetails().observe(this) {
            onMovieDetailsLoaded(it)
        }

        viewModel.getMovieQualities().observe(this) {
            qualityList = it.orEmpty()
        }

        viewModel.getTrailers().observe(this) {
            bindTrailerButton(it)
        }

        viewModel.getSimilarMovies().observe(this) {
            bindSimilarMovies(it)
        }

        viewModel.getFavourite().observe(this) {
            bindFavorite(it)
        }

        viewModel.getMyReview().observe(this) {
            bindUserRating(it)
        }

        viewModel.getReviewResult().observe(this) {
            onReviewSent(it)
        }

        viewModel.getReviews().observe(this) {
            bindReviews(it)
        }

        // Only code 401 is acted on; any other error reaching errorData is ignored here.
        viewModel.errorData.observe(this) {
            handleErrorData(it)
        }

        // Left and right are claimed at every review, while the other rows claim them only at
        // their ends.
        reviewsAdapter.setItemFocusListener(object : ItemFocusListener<ReviewDataModel> {
            override fun consumeLeft(position: Int) = true
            override fun consumeRight(position: Int) = true
            override fun onItemFocused(view: View, position: Int) {
                view.post { scrollToView(view) }
            }
        })

        // Any review click opens the same report dialog; the clicked item is not passed to it.
        reviewsAdapter.setItemClickListener {
            SendReportReviewDialog().show(supportFragmentManager, "SendReportReviewDialog")
        }

        // Left is claimed only at the first chip and right only at the last, so key presses at the
        // ends of the row do not leave it.
        movieDataAdapter.setItemFocusListener(object : ItemFocusListener<StringItem> {
            override fun consumeLeft(position: Int) = position == 0
            override fun consumeRight(position: Int) = position == movieDataAdapter.itemCount - 1
        })

        // Up and down are always claimed here, and onUp and onDown pick the target by hand,
        // skipping sections that are hidden or empty.
        actorsAdapter.setItemFocusListener(object : ItemFocusListener<MovieDetailsModel.Actor> {
            override fun consumeLeft(position: Int) = position == 0
            override fun consumeRight(position: Int) = position == actorsAdapter.itemCount - 1
            override fun consumeDown(position: Int) = true
            override fun consumeUp(position: Int) = true

            override fun onItemFocused(view: View, position: Int) {
                view.post {
                    // Centres the whole actors row rather than the focused item: a row at screenY
                    // 900 with height 300 on a 1080-pixel screen gives 900 + 150 - 540 = 510.
                    val y = binding.actorsRv.screenY() +
                            (binding.actorsRv.height / 2) -
                            (DisplayUtils.getScreenHeight(this@MovieDetailsActivity) / 2)
                    scrollToPosition(0, y, 500)
                }
            }
            // Goes to the similar-movies row when its adapter holds items, otherwise straight to
            // rateBtn.
            override fun onDown(position: Int) {
                if (contentAdapter.itemCount > 0) {
                    binding.similarMoviesRv.requestFocus()
                } else {
                    binding.rateBtn.requestFocus()
                }
            }
            override fun onUp(position: Int) {
                if (binding.snapshotCard1.isVisible) {
                    binding.snapshotCard1.requestFocus()
                }else {
                    binding.description.requestFocus()
                }
            }
            override fun onLeft(position: Int) {
                // findViewByPosition returns null for a position that is not laid out, so at
                // position 0, or past an off-screen edge, the key does nothing.
                binding.actorsRv.layoutManager?.findViewByPosition(position - 1)?.requestFocus()
            }
            override fun onRight(position: Int) {
                binding.actorsRv.layoutManager?.findViewByPosition(position + 1)?.requestFocus()
            }
        })

        // Same pattern as the actors row, one section lower, with its own fallback order for up.
        contentAdapter.setItemFocusListener(object : ItemFocusListener<ContentDataModel> {
            override fun consumeLeft(position: Int) = position == 0
            override fun consumeRight(position: Int) = position == contentAdapter.itemCount - 1
            override fun consumeDown(position: Int) = true
            override fun consumeUp(position: Int) = true

            override fun onItemFocused(view: View, position: Int) {
                view.post { scrollToView(view) }
            }

            override fun onDown(position: Int) {
                binding.rateBtn.requestFocus()
            }

            // Upward fallback order: actors row, then the snapshot card when visible, then the
            // description.
            override fun onUp(position: Int) {
                if (actorsAdapter.itemCount > 0) {
                    binding.actorsRv.requestFocus()
                } else if (binding.snapshotCard1.isVisible) {
                    binding.snapshotCard1.requestFocus()
                }else {
                    binding.description.requestFocus()
                }
            }

            override fun onLeft(position: Int) {
                binding.similarMoviesRv.layoutManager?.findViewByPosition(position - 1)?.requestFocus()
            }

            override fun onRight(position: Int) {
                binding.similarMoviesRv.layoutManager?.findViewByPosition(position + 1)?.requestFocus()
            }
        })

        // Opens a new instance of this activity for the clicked movie; a null movieId is sent as
        // 0, while a missing extra would read as -1.
        contentAdapter.setItemClickListener { item ->
            val intent = Intent(this, MovieDetailsActivity::class.java)
            intent.putExtra("movie_id", item.movieId ?: 0)
            startActivity(intent)
        }

        actorsAdapter.setItemClickListener { item ->
            val intent = Intent(this@MovieDetailsActivity, ActorDetailsScreen::class.java)
            // A null personId is passed as -1.
            intent.putExtra("person_id", item.personId ?: -1)
            startActivity(intent)
        }

        binding.watchedCheck.setOnClickListener(this)
        binding.playBtn.setOnClickListener(this)
        binding.allComments.setOnClickListener(this)
        binding.rateBtn.setOnClickListener(this)
        binding.snapshotCard1.setOnClickListener(this)
    }

    /**
     * Handles keys for the views given the shared DpadKeyListener: the consume methods say which
     * directions are claimed for a view, and the on methods move focus by hand.
     */
    private val focusListener = object : DpadKeyListener2 {
        override fun consumeRight(view: View?) = view?.id == binding.allComments.id

        // Left is claimed for watchedCheck and allComments; for watchedCheck, onLeftKey moves
        // focus itself.
        override fun consumeLeft(view: View?) =
            view?.id == binding.watchedCheck.id || view?.id == binding.allComments.id

        // Returns true for every view except watchedCheck, because the second test only repeats a
        // case the first already covers.
        override fun consumeDown(view: View?) =
            view?.id != binding.watchedCheck.id || view?.id == binding.allComments.id

        // Only rateBtn is handled, matching consumeUp; focus goes to the nearest filled section
        // above it, trying similar movies first, then actors, snapshots and description.
        override fun onUp(view: View) {
            if (view?.id == binding.rateBtn.id) {
                when {
                    contentAdapter.itemCount > 0 -> binding.similarMoviesRv.requestFocus()
                    actorsAdapter.itemCount > 0 -> binding.actorsRv.requestFocus()
                    binding.snapshotCard1.isVisible -> binding.snapshotCard1.requestFocus()
                    else -> binding.description.requestFocus()
                }
            }
        }

        // From watchedCheck, left reaches trailerBtn only when it is shown; otherwise the claimed
        // key moves focus nowhere.
        override fun onLeftKey(view: View?) {
            if (view?.id == binding.watchedCheck.id && binding.trailerBtn.isVisible)
                binding.trailerBtn.requestFocus()
        }

        override fun consumeUp(view: View?) = view?.id == binding.rateBtn.id

        // Each case moves to the next section below that has content: from the description with no
        // snapshots and no actors, focus lands on similar movies, or on rateBtn when that is empty
        // too. From rateBtn focus goes to the reviews only when there are some.
        override fun onDown(view: View) {
            when (view?.id) {
                binding.description.id -> {
                    when {
                        binding.snapshotCard1.isVisible -> binding.snapshotCard1.requestFocus()
                        actorsAdapter.itemCount > 0 -> binding.actorsRv.requestFocus()
                        contentAdapter.itemCount > 0 -> binding.similarMoviesRv.requestFocus()
                        else -> binding.rateBtn.requestFocus()
                    }
                }
                binding.snapshotCard1.id -> {
                    when {
                        actorsAdapter.itemCount > 0 -> binding.actorsRv.requestFocus()
                        contentAdapter.itemCount > 0 -> binding.similarMoviesRv.requestFocus()
                        else -> binding.rateBtn.requestFocus()
                    }
                }
                binding.rateBtn.id -> {
                    if (reviewsAdapter.itemCount > 0) {
                        binding.reviewsRv.requestFocus()
                    }
                }
            }
        }
    }

    /**
     * post runs the scroll after the current focus event is handled, so the view's position and
     * height are read afterwards.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus && v != null) {
            if (v.id == binding.description.id) v.post { scrollToView(v) }
            if (v.id == binding.snapshotCard1.id) v.post { scrollToView(v) }
            if (v.id == binding.rateBtn.id) v.post { scrollToView(v) }
        }
    }

    /**
     * A null or empty list hides the heading and row but does not submit anything, so the adapter
     * keeps its previous list and item count.
     */
    private fun bindSimilarMovies(it: List<ContentDataModel>?) {
        if (!it.isNullOrEmpty()) {
            binding.similarT.visible()
            binding.similarMoviesRv.visible()
            contentAdapter.submitList(it)
        } else {
            binding.similarT.gone()
            binding.similarMoviesRv.gone()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindMovieInfo(movie: MovieDetailsModel) {
        binding.playBtn.requestFocus()
        viewModel.loadMovieTrailers(movieId)
        viewModel.loadMovieFiles(movieId)

        movieSnapshots?.clear()
        movieSnapshots = movie.movieSnapshots
        if (movie.movieSnapshots.isNullOrEmpty()){
            binding.snapshotCard1.hide()
            binding.snapshot1.hide()
            binding.snapshot2.hide()
            binding.snapshot3.hide()

        }else{
            // Indexes 0 and 1 map to the first two image views and everything else to snapshot3,
            // but the i <= 2 check means only the first three snapshots are loaded.
            movieSnapshots?.forEachIndexed { i, model ->
                val imageView = when (i) {
                    0 -> binding.snapshot1
                    1 -> binding.snapshot2
                    else -> binding.snapshot3
                }
                if (i <= 2) {
                    imageView.load(model?.files?.imageUrl)
                }
            }
        }

        // Without payment params, paymentModuleId becomes -1 and paymentType the text "null",
        // which onClick sends down the status-check branch.
        paymentModuleId = movie.paymentParams?.paymentModuleId ?: -1
        paymentType = movie.paymentParams?.paymentType.toString()
        binding.image.load(movie.files?.posterUrl)
        binding.title.text = movie.movieTitle
        binding.originalTitle.text = movie.movieTitleOriginal
        binding.description.text = movie.movieDescription.orEmpty().parseAsHtml()
        // The listener is replaced on every bind, so the dialog always shows the model from the
        // latest emission.
        binding.description.setOnClickListener { showDescription(this, movie) }
        isTvShow = movie.params?.isTvShow == true

        // Each of the three rates shows its value's text, such as 7.5 as "7.5", or "--" when the
        // value is null.
        if (movie.rates?.imdb != null) {
            binding.imdbRate.text = movie.rates?.imdb.toString()
        } else {
            binding.imdbRate.text = "--"
        }

        if (movie.rates?.kinopoisk != null) {
            binding.kinopoiskRate.text = movie.rates?.kinopoisk.toString()
        } else {
            binding.kinopoiskRate.text = "--"
        }

        if (movie.rates?.itv != null) {
            binding.itvRate.text = movie.rates?.itv.toString()
        } else {
            binding.itvRate.text = "--"
        }

        // Only non-empty fields become rows, so the list holds between zero and four items.
        val informationItems: MutableList<InformationItem> = ArrayList()
        if (!movie.movieSlogan.isNullOrEmpty()) {
            informationItems.add(InformationItem(getString(R.string.tv_slogan), movie.movieSlogan))
        }
        if (!movie.movieBudget.isNullOrEmpty()) {
            informationItems.add(InformationItem(getString(R.string.tv_budget), movie.movieBudget))
        }
        if (!movie.movieLanguages.isNullOrEmpty()) {
            // Joins track names with ", " by hand: tracks A and B give "A, B"; a null entry or
            // name adds the text "null".
            var languagesString = ""
            for (s in movie.movieLanguages.orEmpty()) {
                if (languagesString != "") languagesString = "$languagesString, "
                languagesString += s?.trackName
            }
            informationItems.add(InformationItem(getString(R.string.tv_languages), languagesString))
        }

        if (!movie.qualities.isNullOrEmpty()) {
            // Unlike the languages, labels are joined with a bare comma, so X and Y give "X,Y".
            var qualitiesString = ""
            for (s in movie.qualities.orEmpty()) {
                if (qualitiesString != "") qualitiesString = "$qualitiesString,"
                qualitiesString += s?.qualityLabel
            }
            informationItems.add(InformationItem(getString(R.string.tv_quality), qualitiesString))
        }

        // The heading hides when no row qualified, but the empty list is still submitted so rows
        // from an earlier bind are cleared.
        if (informationItems.isEmpty()) binding.informationT.gone() else binding.informationT.visible()
        informationAdapter.submitList(informationItems)

        binding.movieDataRv.removeAllViews()
        // Chips in order: year, duration with the minutes label, the age limit with "+" (16 gives
        // "16+") when present, then every genre and every country, with null names as empty chips.
        val movieDataItems = ArrayList<StringItem>()
        movieDataItems.add(
            StringItem(movie.year.toString())
        )
        movieDataItems.add(
            StringItem("${movie.movieDuration} ${getString(R.string.tv_minutes)}")
        )
        if (movie.params?.ageLimit != null) {
            movieDataItems.add(
                StringItem("${movie.params?.ageLimit.toString()}+")
            )
        }

        if (!movie.genres.isNullOrEmpty()) {
            for (genre in movie.genres.orEmpty()) {
                movieDataItems.add(
                    StringItem(genre?.genreName ?: "")
                )
            }
        }

        if (!movie.countries.isNullOrEmpty()) {
            for (country in movie.countries.orEmpty()) {
                movieDataItems.add(
                    StringItem(country?.countryName ?: "")
                )
            }
        }
        movieDataAdapter.submitList(movieDataItems)

        // Actors are shown or hidden together with their heading; an empty list leaves the
        // adapter's earlier items in place.
        if (movie.actors.isNullOrEmpty()) {
            binding.actorsT.gone()
            binding.actorsRv.gone()
        } else {
            binding.actorsT.visible()
            binding.actorsRv.visible()
            actorsAdapter.submitList(movie.actors)
        }
    }

    /**
     * Calls DescriptionDialog's show as an extension on the given activity, passing the title and
     * the raw description text rather than the parsed HTML shown on the page.
     */
    private fun showDescription(
        movieDetailsActivity: MovieDetailsActivity,
        movieData: MovieDetailsModel,
    ) {
        with(DescriptionDialog) { movieDetailsActivity.show(
            movieData.movieTitle,
            movieData.movieDescription
        ) }
    }

    /**
     * A null review leaves the rating bar as it is, while a review with no rate resets it to 0.
     */
    private fun bindUserRating(s: ReviewDataModel?) {
        if (s != null) {
            binding.rating.rating = s.reviewRate ?: 0f
        }
    }

    /**
     * Shows nothing when data is null; subTitle is not used.
     */
    override fun showRecommendedSubscribe(data: RecommendedSubscribeDataModel?, subTitle: String?) {
        if (data != null) {
            val dialog = RecommendedSubscribeDialog(data)
            dialog.show(supportFragmentManager, "RecommendedSubscribeDialog")
        }
    }

    /**
     * Derives the activity result from the previous code: -1001 or -2003 give -2003, null gives
     * -1002, and any other code is kept. setResult runs on every emission, so the caller gets the
     * latest value whenever this activity finishes.
     */
    private fun bindFavorite(it: Boolean?) {
        if (it != null) {
            favorite = it
            if (resultCode == -1001 || resultCode == -2003) {
                resultCode = -2003
            } else if (resultCode == null) resultCode = -1002
            setResult(resultCode ?: RESULT_OK)


            // The check box text and checked state are set together from the reported value, not
            // toggled locally, so the view matches whatever the server answered.
            if (it) {
                binding.watchedCheck.text = getString(R.string.tv_in_favorites)
                binding.watchedCheck.isChecked = true
            } else {
                binding.watchedCheck.text = getString(R.string.tv_add_to_favorites)
                binding.watchedCheck.isChecked = false
            }
        }
    }

    /**
     * A non-null result counts as success; the user's review and the first page of reviews are
     * reloaded so the rating bar and list show the new review.
     */
    private fun onReviewSent(it: ReviewDataModel?) {
        if (it != null) {
            val message = getString(R.string.tv_review_sent)
            ToastHelper.showActivityCustomToast(this, message)
            viewModel.loadMyReview(movieId)
            viewModel.loadReviews(movieId, 3, 1)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindReviews(it: List<ReviewDataModel>?) {
        // reviewCount shows the view model's total rather than the number of items in the list,
        // and allComments appears only when that total is above three.
        if (!it.isNullOrEmpty()) {
            binding.reviewsT.visible()
            binding.reviewCount.visible()
            binding.reviewsRv.visible()
            reviewsAdapter.submitList(it)
            binding.reviewCount.text = viewModel.getTotalItems().toString()
            binding.allComments.isVisible = (viewModel.getTotalItems() ?: 0) > 3
        } else {
            if (viewModel.getTotalItems() == 0) binding.reviewCount.gone()
            binding.reviewCount.gone()
            binding.reviewsRv.gone()
            binding.allComments.gone()
        }
    }

    /**
     * Centres the view vertically: a view at screenY 1200 with height 200 on a 1080-pixel screen
     * gives 1200 + 100 - 540 = 760 as the y passed on.
     */
    private fun scrollToView(view: View) {
        if (binding.root == null) return

        // centre the view vertically on the screen
        val y = view.screenY() + (view.height / 2) - (DisplayUtils.getScreenHeight(this) / 2)
        scrollToPosition(0, y)
    }

    /**
     * Every scroll on this page goes through the root view's animateScrollTo, with a default
     * duration of 500.
     */
    private fun scrollToPosition(x: Int, y: Int, duration: Int = 500) {
        binding.root.animateScrollTo(x, y, duration)
    }

    /**
     * The click listener captures this list, so a later emission replaces it together with the
     * button's visibility.
     */
    private fun bindTrailerButton(it: List<TrailerDataModel>?) {
        if (!it.isNullOrEmpty()) {
            binding.trailerBtn.visible()
            binding.trailerBtn.setOnClickListener { _ -> openTrailers(this, it) }
        }else {
            binding.trailerBtn.hide()
        }
    }

    override fun onClick(v: View?) {
        val id = v?.id
        when (id) {
            binding.snapshotCard1.id -> {
                // Null snapshot entries are dropped and a null list becomes an empty one before
                // the dialog gets its own copy.
                with(SnapshotDialog) { show(ArrayList(movieSnapshots.orEmpty().filterNotNull())) }
            }

            binding.playBtn.id -> {
                // Series go straight to SeriesScreen with title texts read back from the views,
                // without a sign-in check; films need sign-in first.
                if (isTvShow) {
                    val intent = Intent(this@MovieDetailsActivity, SeriesScreen::class.java)
                    intent.putExtra("movie_id", movieId)
                    intent.putExtra("movie_title", binding.title.text.toString())
                    intent.putExtra(
                        "movie_original_title", binding.originalTitle.text.toString()
                    )
                    startActivity(intent)
                } else {
                    if (!isAuthorized()) {
                        onUnauthorized("")
                        return
                    }
                    // "content" opens the purchase dialog with the movie id; any other type
                    // requests a playback status and passes each emitted result to collectStatus.
                    // Files are requested again in both branches.
                    if (paymentType == "content") {
                        viewModel.loadMovieFiles(movieId)
                        val dialog = BuyMovieDialog()
                        val bundle = Bundle()
                        bundle.putInt("movie_id", movieId)
                        dialog.arguments = bundle
                        dialog.show(supportFragmentManager, "MovieBuyDialog")
                    } else {
                        viewModel.loadMovieFiles(movieId)
                        // The flow is collected in lifecycleScope, so collection ends when the
                        // activity is destroyed.
                        lifecycleScope.launch {
                            viewModel.loadGetStatus(
                                StatusRequestModel(
                                    moduleId = moduleId ?: -1,
                                    paymentModuleId = paymentModuleId,
                                    movieId = movieId
                                )
                            ).collect {
                                collectStatus(it)
                            }
                        }
                    }
                }
            }

            binding.watchedCheck.id -> {
                // A null or false favorite both lead to adding; the new state comes back through
                // getFavourite into bindFavorite.
                if (favorite == true) {
                    viewModel.deleteFavourite(moduleId ?: -1, movieId)
                } else {
                    viewModel.addFavourite(moduleId ?: -1, movieId)
                }
            }

            binding.allComments.id -> {
                val intent = Intent(this@MovieDetailsActivity, ReviewsScreen::class.java)
                intent.putExtra("movie_id", movieId)
                startActivity(intent)
            }

            binding.rateBtn.id -> {
                // The rating bar value is truncated to Int as the dialog's starting value, and a
                // null answer sends nothing. With an existing review only the rate changes and its
                // comment is kept; otherwise a new review goes out with an empty comment.
                with(SendReviewBD) { show(binding.rating.rating.toInt()) {
                    if (it != null) {
                        if (viewModel.getMyReview().value != null) {
                            viewModel.updateMyReview(
                                UpdateReviewRequestBody(
                                    movieId = movieId,
                                    reviewId = viewModel.getMyReview().value?.reviewId ?: -1,
                                    rate = it,
                                    comment = viewModel.getMyReview().value?.reviewComment ?: ""
                                )
                            )
                        } else {
                            viewModel.sendReview(
                                ReviewRequestBody(
                                    movieId = movieId, rate = it, comment = ""
                                )
                            )
                        }
                    }
                } }
            }
        }
    }

    @Keep
    internal fun collectStatus(it: Result<StatusDataModel?>) {
        this@MovieDetailsActivity.handleResult(it, onSuccess = { status ->
            if (status.trafficRate) {
                val dialog = ConfirmTrafficRateDialog()
                dialog.setOkListener { isAccepted ->
                    if (isAccepted) {
                        if (status.subscriptionStatus == "active") {
                            // Exactly one quality starts the player with its ids; any other count,
                            // including zero, opens MovieQualityDialog, whose picked item must
                            // carry a non-null movieId and fileId because both are read with !!.
                            when (qualityList.size) {
                                1 -> {
                                    val intent =
                                        Intent(
                                            this@MovieDetailsActivity,
                                            MoviePlayerTVActivity::class.java
                                        )
                                    intent.putExtra(
                                        "movie_id", qualityList[0].movieId!!.toInt()
                                    )
                                    intent.putExtra(
                                        "file_id", qualityList[0].fileId!!.toInt()
                                    )
                                    startActivity(intent)
                                }

                                else -> {
                                    with(MovieQualityDialog) { show(
                                        binding.title.text.toString(),
                                        qualityList
                                    ) {
                                        val intent = Intent(
                                            this@MovieDetailsActivity, MoviePlayerTVActivity::class.java
                                        )
                                        intent.putExtra("movie_id", it.movieId!!.toInt())
                                        intent.putExtra("file_id", it.fileId!!.toInt())
                                        startActivity(intent)
                                    } }
                                }
                            }
                        }
                    }
                }
                dialog.show(supportFragmentManager, "confirmRateTrafficDialog")
            } else {
                // Without trafficRate the same active-subscription check and quality choice run at
                // once, with no confirmation.
                if (status.subscriptionStatus == "active") {
                    when (qualityList.size) {
                        1 -> {
                            val intent =
                                Intent(
                                    this@MovieDetailsActivity,
                                    MoviePlayerTVActivity::class.java
                                )
                            intent.putExtra("movie_id", qualityList[0].movieId!!.toInt())
                            intent.putExtra("file_id", qualityList[0].fileId!!.toInt())
                            startActivity(intent)
                        }

                        else -> {
                            with(MovieQualityDialog) { show(
                                binding.title.text.toString(),
                                qualityList
                            ) {
                                val intent =
                                    Intent(
                                        this@MovieDetailsActivity,
                                        MoviePlayerTVActivity::class.java
                                    )
                                intent.putExtra("movie_id", it.movieId!!.toInt())
                                intent.putExtra("file_id", it.fileId!!.toInt())
                                startActivity(intent)
                            } }
                        }
                    }
                }
            }
        })
    }

    /**
     * Each trailer URL gets its own extra in list order, so two trailers give trailer_url0 and
     * trailer_url1; a null videoUrl is stored as a null string.
     */
    private fun openTrailers(movieDetailsActivity: MovieDetailsActivity, it: List<TrailerDataModel>) {
        val intent = Intent(movieDetailsActivity, TrailerPlayerTVActivity::class.java)
        val bundle = Bundle()
        for (i in it.indices) bundle.putString("trailer_url$i", it[i].files?.videoUrl)
        intent.putExtras(bundle)
        movieDetailsActivity.startActivity(intent)
    }

    /**
     * Every result code is remembered for bindFavorite and forwarded as this activity's own
     * result; only -1001 also checks sign-in, loading the user's review on success.
     */
    private fun handleActivityResult(result: ActivityResult) {
        resultCode = result.resultCode
        setResult(result.resultCode)
        if (result.resultCode == -1001) {
            if (isAuthorized()) {
                ToastHelper.showActivityCustomToast(this, "Authorized")
                viewModel.loadMyReview(movieId)
            } else {
                showToast("Not Authorized")
            }
        }
    }

    /**
     * checkFavourite receives the model's moduleId directly, because the moduleId field is only
     * set on the next line.
     */
    private fun onMovieDetailsLoaded(it: MovieDetailsModel?) {
        if (it == null) return
        if (isAuthorized()) viewModel.checkFavourite(it.moduleId ?: -1, movieId)
        moduleId = it.moduleId
        bindMovieInfo(it)
    }

    /**
     * Only code 401 triggers the sign-in flow, using the error's message as the title.
     */
    private fun handleErrorData(error: ErrorDataModel) {
        if (error.code == 401)
            onUnauthorized(error.message)
    }

    /**
     * Both save overrides are empty and do not call super, so the framework's default saving of
     * view and fragment state is skipped.
     */
    override fun onSaveInstanceState(outState: Bundle) {}

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {}

    /**
     * After the base handling and a toast, AuthActivity is started through launcher, so its result
     * returns to handleActivityResult.
     */
    override fun onUnauthorized(title: String?) {
        super.onUnauthorized(title)
        showToast(getString(R.string.tv_authorization_required))
        val intent = Intent(this, AuthActivity::class.java)
        launcher.launch(intent)
    }
}
