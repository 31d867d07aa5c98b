/*
 * Shows a movie's reviews 10 at a time and adds pages as the list is scrolled. The movie id comes
 * from the "movie_id" extra, or -1 if it is absent. onCreate asks for the current page. After
 * that, the scroll listener raises the page number kept in ReviewsFragmentVM and asks again,
 * reading isLoading and isLastPage to decide when to stop. Each page that arrives is appended to
 * the adapter. A successful report from the adapter shows a toast.
 */
package uz.i_tv.player.ui.details.reviews

import android.os.Bundle
import org.koin.androidx.viewmodel.ext.android.viewModel
import player.gesture.ToastUtil
import uz.i_tv.core.core.ui.BaseActivity
import uz.i_tv.core.utils.EndlessScrollListener
import uz.i_tv.player.R
import app.ui.binding.FragmentReviewsBinding

class ReviewsActivity : BaseActivity() {

    private lateinit var binding: FragmentReviewsBinding
    private val viewModel: ReviewsFragmentVM by viewModel()
    private var movieId = 0

    private val reviewAdapter by lazy { ReviewAdapter() }

    /**
     * Lazy so the layout manager is read only after the binding exists. The recycler's layout must
     * supply one, or the !! throws.
     */
    private val paginationListener by lazy {
        object : EndlessScrollListener(binding.reviewsRecycler.layoutManager!!) {
            override fun isLastPage() = viewModel.isLastPage
            override fun isLoading() = viewModel.isLoading
            override fun loadMoreItems() {
                page++
                viewModel.getReviews(movieId, 10, page)
            }
        }
    }

    // The current page is kept in the view model
    private var page: Int
        get() = viewModel.page
        set(value) {
            viewModel.page = value
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentReviewsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        movieId = intent.getIntExtra("movie_id", -1)

        binding.reviewsRecycler.adapter = reviewAdapter
        binding.reviewsRecycler.addOnScrollListener(paginationListener)

        reviewAdapter.setListener { success ->
            if (success)
                ToastUtil.showToast(this, getString(R.string.succses_send_report))
        }

        binding.backImg.setOnClickListener {
            onBackPressed()
        }

        // Requests whatever page the view model holds, which is 1 on a fresh view model.
        viewModel.getReviews(movieId, 10, page)

        // Lists are appended, not replaced. The initial null value is skipped.
        viewModel.reviews.observe(this) {
            it?.let {
                reviewAdapter.appendReviews(it)
            }
        }
    }
}
