package uz.i_tv.player.ui.details.reviews

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import delegates.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import uz.i_tv.core.core.ui.BaseFragment
import uz.i_tv.core.utils.EndlessScrollListener
import uz.i_tv.player.R
import uz.i_tv.player.databinding.FragmentReviewsBinding

class ReviewsFragment : BaseFragment(R.layout.fragment_reviews) {
    private val binding by viewBinding<FragmentReviewsBinding>(FragmentReviewsBinding::bind)

    private val viewModel: ReviewsFragmentVM by viewModel()
    private val reviewAdapter by lazy { NestedContentsAdapter() }
    /**
     * Lazy so the layout manager is read only when the listener is first attached; it throws if
     * the recycler view has none by then.
     */
    private val paginationListener by lazy { PaginationListener(binding.recyclerView.layoutManager!!) }
    private var movieId: Int = 0

    // The page counter lives in the view model
    private var currentPage: Int
        get() = viewModel.currentPage
        set(value) {
            viewModel.currentPage = value
        }

    override fun initialize(){
        movieId = requireArguments().getInt("movie_id")
        binding.recyclerView.adapter = reviewAdapter
        binding.recyclerView.addOnScrollListener(paginationListener)
        binding.backButton.setOnClickListener { onBackButtonClick(it) }
        observeReviews()
    }

    private fun hasNextPage(): Boolean = viewModel.hasNextPage()

    private fun isLoading(): Boolean = viewModel.isLoading()

    private fun observeReviews() {
        // Requests 10 reviews for the stored page, so a recreated view starts from the page the
        // view model already holds.
        viewModel.loadReviews(movieId, 10, currentPage)
        viewModel.reviews().observe(viewLifecycleOwner) {
            // Null emissions are skipped.
            if (it != null) {
                reviewAdapter.submitItems(it)
            }
        }
    }

    private fun onBackButtonClick(view: View){
        goBack()
    }

    inner class PaginationListener(layoutManager: RecyclerView.LayoutManager) : EndlessScrollListener(layoutManager) {
        override fun hasNextPage(): Boolean {
            return this@ReviewsFragment.hasNextPage()
        }

        override fun isLoading(): Boolean {
            return this@ReviewsFragment.isLoading()
        }

        override fun loadNextPage() {
            // Incremented before the request, so after page 1 the call asks for page 2.
            currentPage++
            viewModel.loadReviews(movieId, 10, currentPage)
        }
    }
}
