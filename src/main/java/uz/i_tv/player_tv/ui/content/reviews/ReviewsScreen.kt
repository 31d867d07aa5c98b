/*
 * Shows a paged list of reviews for the movie whose id arrives in the launching intent. The id is
 * handed to the view model. Its `reviewsFlow` feeds the paging adapter. The adapter's refresh
 * state decides whether the list is visible or an error toast appears. Tapping any review opens
 * `SendReportReviewDialog`.
 */
package uz.i_tv.player_tv.ui.content.reviews

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenCreated
import androidx.paging.LoadState
import app.binding.ReviewsBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import utils.ViewUtils
import uz.i_tv.core_tv.core.ui.BaseActivity
import uz.i_tv.player_tv.ui.content.SendReportReviewDialog

class ReviewsScreen : BaseActivity() {
    private val viewModel: ReviewVM by viewModel()
    private lateinit var binding: ReviewsBinding
    private val reviewAdapter by lazy {
        ReviewPagingAdapter()
    }

    /**
     * Falls back to -1 when the "movie_id" extra is absent. It is lazy so that `intent` is read
     * only on first use, inside `onCreate`.
     */
    private val movieId by lazy {
        intent.getIntExtra("movie_id", -1)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ReviewsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        lifecycleScope.launch {
            whenCreated {
                // This is assigned before any of the collectors below are launched.
                viewModel.page = movieId
                launch {
                    // `collectLatest` cancels a still-suspended `submitData` when newer paging
                    // data arrives, so only the latest generation is shown.
                    viewModel.reviewsFlow.collectLatest {
                        reviewAdapter.submitData(it)
                    }
                }
                launch {
                    reviewAdapter.loadStateFlow.collectLatest {
                        when (val refreshState = it.refresh) {
                            is LoadState.Loading -> {

                            }

                            is LoadState.NotLoading -> {
                                // After a finished refresh, zero items hides the list, for example
                                // for a movie without reviews.
                                if (reviewAdapter.itemCount == 0) {
                                    ViewUtils.hide(binding.reviewsRv)
                                } else {
                                    ViewUtils.show(binding.reviewsRv)
                                }
                            }

                            is LoadState.Error -> {
                                // A refresh failure only shows a toast and leaves the list
                                // visibility as it was.
                                showToast(refreshState.error.message)
                            }

                            else -> Unit


                        }
                    }
                }
                launch {
                    reviewAdapter.onPagesUpdatedFlow.collectLatest {
                        val isListEmpty = reviewAdapter.itemCount == 0

                    }
                }
            }
        }
        // Both click arguments are ignored, so every item opens the same dialog.
        reviewAdapter.setItemClickListener { _, _ ->
            SendReportReviewDialog().show(supportFragmentManager, "SendReportReviewDialog")
        }
        binding.reviewsRv.adapter = reviewAdapter
    }
}
