/*
 * Lists a movie's reviews and loads more pages, ten at a time, as the user scrolls. setupViews
 * reads "movie_id", wires ReviewAdapter and PaginationListener to the recycler, asks for the
 * current page and observes viewModel.reviews. The listener asks the fragment whether the last
 * page is reached or a load is running, and the fragment answers from the view model's flags. When
 * more items are wanted, it advances the shared page counter and requests that page.
 */
package uz.i_tv.player.ui.details.reviews

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import uz.i_tv.core.core.ui.BaseFragment
import uz.i_tv.core.utils.EndlessScrollListener
import uz.i_tv.player.R
import app.ui.binding.FragmentReviewsBinding

class ReviewsFragment : BaseFragment(R.layout.fragment_reviews) {
    private val binding by viewBinding(FragmentReviewsBinding::bind)

    private val viewModel: ReviewsFragmentVM by viewModel()
    private val reviewAdapter by lazy { ReviewAdapter() }
    /**
     * Lazy, so the layout manager is read from the inflated recycler only when setupViews first
     * adds the listener; the !! throws if the recycler has no layout manager.
     */
    private val paginationListener by lazy { PaginationListener(binding.reviewsRecycler.layoutManager!!) }
    private var movieId: Int = 0

    // The page counter lives in the view model
    private var currentPage: Int
        get() = viewModel.page
        set(value) {
            viewModel.page = value
        }

    override fun setupViews(){
        movieId = requireArguments().getInt("movie_id")
        binding.reviewsRecycler.adapter = reviewAdapter
        binding.reviewsRecycler.addOnScrollListener(paginationListener)
        reviewAdapter.setListener { success ->
            if (success) showToast(getString(R.string.succses_send_report))
        }
        binding.backImg.setOnClickListener { onBackButtonClick(it) }
        observeReviews()
    }

    private fun hasNextPage(): Boolean = !viewModel.isLastPage

    private fun isLoading(): Boolean = viewModel.isLoading

    private fun observeReviews() {
        // The page size of 10 must match the one in loadMoreItems so that page numbers map to the
        // same offsets.
        viewModel.getReviews(movieId, 10, currentPage)
        viewModel.reviews.observe(viewLifecycleOwner) {
            // Null emissions are skipped, and the adapter keeps whatever it already shows.
            if (it != null) {
                reviewAdapter.setReviews(it)
            }
        }
    }

    private fun onBackButtonClick(view: View){
        requireActivity().onBackPressed()
    }

    inner class PaginationListener(layoutManager: RecyclerView.LayoutManager) : EndlessScrollListener(layoutManager) {
        override fun isLastPage(): Boolean {
            return !this@ReviewsFragment.hasNextPage()
        }

        override fun isLoading(): Boolean {
            return this@ReviewsFragment.isLoading()
        }

        override fun loadMoreItems() {
            // The page is advanced before the request, so if page 1 is shown, reaching the end
            // sets the page to 2 and fetches page 2.
            currentPage++
            viewModel.getReviews(movieId, 10, currentPage)
        }
    }
}
