/*
 * Shows one person's photo, name and up to four paged movie rows for the roles actor, scenarist,
 * producer and director. The person id from the intent goes to the view model. When the person
 * info arrives, each role found in its role list reveals its row, attaches that row's adapter and
 * starts collecting that role's paging flow into the adapter. All four adapters open the content
 * details screen through one shared click listener. Each adapter has its own focus listener for
 * D-pad moves: down goes to the next row below that has items, and the root view scrolls either to
 * the origin or so the focused item sits at the vertical centre.
 */
package uz.i_tv.player_tv.ui.content.actor_details

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
import coil.load
import coil.target.Target
import app.binding.ActorDetailsBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ui.list.ItemFocusListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import utils.DisplayUtils
import extensions.screenY
import uz.i_tv.core.utils.extensions.show
import extensions.animateScrollTo as smoothScroll
import uz.i_tv.core_tv.core.ui.BaseActivity
import uz.i_tv.core_tv.model.content.ContentDataModel
import uz.i_tv.player_tv.R

class ActorDetailsScreen : BaseActivity() {

    private lateinit var binding: ActorDetailsBinding

    private val viewModel: ActorDetailsVM by viewModel()
    /**
     * Reads the extra on first use, inside onCreate, when the intent is set; a missing extra gives
     * 0.
     */
    private val personId by lazy { intent.getIntExtra("person_id", 0) }

    private val actorAdapter = MoviesPagingAdapter()
    /**
     * The focus listeners read these adapters' itemCount to skip rows that have no items.
     */
    internal val scenaristAdapter = MoviesPagingAdapter()
    internal val producerAdapter = MoviesPagingAdapter()
    internal val directorAdapter = MoviesPagingAdapter()

    /**
     * One listener serves all four rows. It opens the details screen with the movie id under
     * "movie_id" and ignores the position.
     */
    private val setOnItemClickListener: (ContentDataModel?, Int) -> Unit = { movie, _ ->
        startActivity(
            Intent(this, ContentDetailsScreen::class.java).apply {
                putExtra("movie_id", movie?.movieId)
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActorDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The id is stored on the view model before the info request is made with it.
        viewModel.personId = personId
        viewModel.getPersonInfo(personId)

        // A null emission is ignored, so nothing is updated until real info arrives.
        viewModel.personInfo.observe(this) { info ->
            info?.let { item ->
                val imageUrl = item.files?.imageUrl
                binding.image.load(imageUrl) {
                    target(ImageRequestListener(this@ActorDetailsScreen))
                }
                binding.name.text = item.personName

                // Only the four listed role strings do anything; any other string matches no
                // branch. A role listed twice runs its branch twice and starts a second collector
                // for the same row.
                item.personRoles?.forEach { role ->
                    when (role) {
                        "actor" -> {
                            binding.actorsT.show()
                            binding.actorMoviesRv.show()
                            binding.actorMoviesRv.adapter = actorAdapter
                            // collectLatest hands each new PagingData to a helper that submits it
                            // in its own coroutine, so the collector's block returns at once. The
                            // adapter's next submitData replaces the earlier generation.
                            lifecycleScope.launch {
                                viewModel.actorMovies.collectLatest { collectActorMoviesResult(it) }
                            }
                        }

                        "scenarist" -> {
                            binding.scenaristsT.show()
                            binding.scenaristMoviesRv.show()
                            binding.scenaristMoviesRv.adapter = scenaristAdapter
                            lifecycleScope.launch {
                                viewModel.scenaristMovies.collectLatest { collectScenaristMoviesResult(it) }
                            }
                        }

                        "producer" -> {
                            binding.producersT.show()
                            binding.producerMoviesRv.show()
                            binding.producerMoviesRv.adapter = producerAdapter
                            lifecycleScope.launch {
                                viewModel.producerMovies.collectLatest { collectProducerMoviesResult(it) }
                            }
                        }

                        "director" -> {
                            binding.directorsT.show()
                            binding.directorMoviesRv.show()
                            binding.directorMoviesRv.adapter = directorAdapter
                            lifecycleScope.launch {
                                viewModel.directorMovies.collectLatest { collectDirectorMoviesResult(it) }
                            }
                        }
                    }
                }
            }
        }

        // The same lambda serves every row, so a click anywhere opens details for the movie that
        // was clicked.
        actorAdapter.setItemClickListener(setOnItemClickListener)
        scenaristAdapter.setItemClickListener(setOnItemClickListener)
        producerAdapter.setItemClickListener(setOnItemClickListener)
        directorAdapter.setItemClickListener(setOnItemClickListener)

        // Pairing of rows to listeners: actor uses ActorMoviesFocusListener, scenarist uses
        // ActorDetailsScrollListener, producer uses MovieRowFocusListener and director uses
        // ActorRowFocusListener.
        actorAdapter.setNavigationListener(ActorMoviesFocusListener(this))
        scenaristAdapter.setNavigationListener(ActorDetailsScrollListener(this))
        producerAdapter.setNavigationListener(MovieRowFocusListener(this))
        directorAdapter.setNavigationListener(ActorRowFocusListener(this))
    }

    /**
     * The four collect helpers differ only in which adapter gets the data.
     */
    private fun collectActorMoviesResult(pagingData: PagingData<ContentDataModel>) {
        lifecycleScope.launch { actorAdapter.submitData(pagingData) }
    }

    private fun collectProducerMoviesResult(pagingData: PagingData<ContentDataModel>) {
        lifecycleScope.launch { producerAdapter.submitData(pagingData) }
    }

    private fun collectDirectorMoviesResult(pagingData: PagingData<ContentDataModel>) {
        lifecycleScope.launch { directorAdapter.submitData(pagingData) }
    }

    private fun collectScenaristMoviesResult(pagingData: PagingData<ContentDataModel>) {
        lifecycleScope.launch { scenaristAdapter.submitData(pagingData) }
    }

    /**
     * Scrolls the root view through its animateScrollTo extension, with 500 as the default
     * duration.
     */
    private fun smoothScroll(x: Int, y: Int, duration: Int = 500) {
        binding.root.smoothScroll(x, y, duration)
    }

    // Shows the loaded photo, or the placeholder while loading and on failure.
    private class ImageRequestListener(private val screen: ActorDetailsScreen) : Target {
        /**
         * Coil's placeholder argument is not used; the person placeholder resource is shown while
         * loading, and again on error.
         */
        override fun onStart(placeholder: Drawable?) {
            super.onStart(placeholder)
            screen.binding.image.setImageResource(R.drawable.person_placeholder)
        }

        override fun onSuccess(result: Drawable) {
            super.onSuccess(result)
            screen.binding.image.setImageDrawable(result)
        }

        override fun onError(error: Drawable?) {
            super.onError(error)
            screen.binding.image.setImageResource(R.drawable.person_placeholder)
        }
    }

    /**
     * Handles the actor row, the top row. Focusing an item or the row scrolls back to (0, 0),
     * which brings the photo and name into view.
     */
    private class ActorMoviesFocusListener(private val screen: ActorDetailsScreen) :
        ItemFocusListener<ContentDataModel> {

        override fun onItemFocused(item: View, position: Int) {
            screen.smoothScroll(0, 0)
        }

        /**
         * Checks the rows below in page order (scenarist, producer, director) and focuses the
         * first with items. If all three are empty, focus is left where it is.
         */
        override fun onMoveDown(position: Int) {
            when {
                screen.scenaristAdapter.itemCount > 0 ->
                    screen.binding.scenaristMoviesRv.requestFocus()
                screen.producerAdapter.itemCount > 0 ->
                    screen.binding.producerMoviesRv.requestFocus()
                screen.directorAdapter.itemCount > 0 ->
                    screen.binding.directorMoviesRv.requestFocus()
            }
        }

        override fun onItemUp(position: Int) {
            // findViewByPosition returns null for a position that is not laid out, such as -1 from
            // position 0, so focus stays put in that case.
            screen.binding.actorMoviesRv.layoutManager?.findViewByPosition(position - 1)
                ?.requestFocus()
        }

        override fun onItemDown(position: Int) {
            screen.binding.actorMoviesRv.layoutManager?.findViewByPosition(position + 1)
                ?.requestFocus()
        }

        override fun isFirst(position: Int) = position == 0

        /**
         * With an empty adapter this compares against -1, so no valid position is ever last.
         */
        override fun isLast(position: Int) = position == screen.actorAdapter.itemCount - 1

        override fun onRowFocused(position: Int) {
            screen.smoothScroll(0, 0)
        }

        override fun hasPrevious(position: Int) = true
    }

    private class ActorDetailsScrollListener(private val screen: ActorDetailsScreen) :
        ItemFocusListener<ContentDataModel> {

        override fun onItemFocused(item: View, position: Int) {
            // Posting waits until the current layout pass ends, so screenY and height describe the
            // item where it now sits.
            item.post { scrollToCenter(item, screen) }
        }

        /**
         * Down from the scenarist row tries producer, then director, and skips any row without
         * items.
         */
        override fun onMoveDown(position: Int) {
            when {
                screen.producerAdapter.itemCount > 0 ->
                    screen.binding.producerMoviesRv.requestFocus()
                screen.directorAdapter.itemCount > 0 ->
                    screen.binding.directorMoviesRv.requestFocus()
            }
        }

        override fun onItemUp(position: Int) {
            screen.binding.scenaristMoviesRv.layoutManager?.findViewByPosition(position - 1)
                ?.requestFocus()
        }

        override fun onItemDown(position: Int) {
            screen.binding.scenaristMoviesRv.layoutManager?.findViewByPosition(position + 1)
                ?.requestFocus()
        }

        override fun isFirst(position: Int) = position == 0

        /**
         * The comparison is against the scenarist adapter, the row this listener serves.
         */
        override fun isLast(position: Int) = position == screen.scenaristAdapter.itemCount - 1

        override fun isVertical(position: Int) = true

        /**
         * When this is called, focus jumps up to the actor row, but only if that row has items.
         */
        override fun onRowFocused(position: Int) {
            if (screen.actorAdapter.itemCount > 0) {
                screen.binding.actorMoviesRv.requestFocus()
            }
        }

        override fun hasPrevious(position: Int) = true

        private fun scrollToCenter(child: View, screen: ActorDetailsScreen) {
            // Example: screenY 900, height 200 and screen height 1080 give 1000 − 540 = 460. That
            // value goes to smoothScroll as y.
            val childCenterY = child.screenY() + child.height / 2
            val screenCenterY = DisplayUtils.getScreenHeight(screen) / 2
            screen.smoothScroll(0, childCenterY - screenCenterY)
        }
    }

    private class MovieRowFocusListener(private val screen: ActorDetailsScreen) :
        ItemFocusListener<ContentDataModel> {

        override fun onItemFocused(item: View, position: Int) {
            item.post { scrollToCenter(item, screen) }
        }

        /**
         * This listener serves the producer row, yet row focus is passed to the director row when
         * it has items.
         */
        override fun onRowFocused(position: Int) {
            if (screen.directorAdapter.itemCount > 0) {
                screen.binding.directorMoviesRv.requestFocus()
            }
        }

        override fun onItemUp(position: Int) {
            // findViewHolderForAdapterPosition returns null when no holder is bound at that
            // position, including -1, so the request is skipped.
            screen.binding.producerMoviesRv.findViewHolderForAdapterPosition(position - 1)
                ?.itemView?.requestFocus()
        }

        override fun onItemDown(position: Int) {
            screen.binding.producerMoviesRv.findViewHolderForAdapterPosition(position + 1)
                ?.itemView?.requestFocus()
        }

        override fun isFirst(position: Int) = position == 0

        /**
         * Position is checked against the producer adapter's count.
         */
        override fun isLast(position: Int) = position == screen.producerAdapter.itemCount - 1

        override fun isVertical(position: Int) = true

        override fun hasPrevious(position: Int) = true

        /**
         * Same centring math as the scenarist listener: the item's centre minus half the screen
         * height.
         */
        private fun scrollToCenter(child: View, screen: ActorDetailsScreen) {
            val childCenterY = child.screenY() + child.height / 2
            val screenCenterY = DisplayUtils.getScreenHeight(screen) / 2
            screen.smoothScroll(0, childCenterY - screenCenterY)
        }
    }

    /**
     * Serves the director row, the lowest row, so it has no onMoveDown of its own.
     */
    private class ActorRowFocusListener(private val screen: ActorDetailsScreen) :
        ItemFocusListener<ContentDataModel> {

        override fun onItemFocused(item: View, position: Int) {
            item.post { scrollToCenter(item, screen) }
        }

        /**
         * Row focus on the director row sends focus up to the scenarist row, only if that row has
         * items.
         */
        override fun onRowFocused(position: Int) {
            if (screen.scenaristAdapter.itemCount > 0) {
                screen.binding.scenaristMoviesRv.requestFocus()
            }
        }

        override fun onItemUp(position: Int) {
            // Moves left or right within the director row, using bound view holders at position
            // ±1.
            screen.binding.directorMoviesRv.findViewHolderForAdapterPosition(position - 1)
                ?.itemView?.requestFocus()
        }

        override fun onItemDown(position: Int) {
            screen.binding.directorMoviesRv.findViewHolderForAdapterPosition(position + 1)
                ?.itemView?.requestFocus()
        }

        override fun isFirst(position: Int) = position == 0

        /**
         * Position is compared with the director adapter's last index.
         */
        override fun isLast(position: Int) = position == screen.directorAdapter.itemCount - 1

        override fun isVertical(position: Int) = true

        override fun hasPrevious(position: Int) = true

        /**
         * Posted from onItemFocused, so the item's measured height and screen position are current
         * when this runs.
         */
        private fun scrollToCenter(child: View, screen: ActorDetailsScreen) {
            val childCenterY = child.screenY() + child.height / 2
            val screenCenterY = DisplayUtils.getScreenHeight(screen) / 2
            screen.smoothScroll(0, childCenterY - screenCenterY)
        }
    }

}
