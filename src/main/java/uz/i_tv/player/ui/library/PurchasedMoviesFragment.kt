/*
 * Shows the user's purchased movies as a paged poster list with pull-to-refresh, and swaps in an
 * empty-list or sign-in message when needed. The view model's paging stream feeds the adapter. The
 * adapter's load-state and page-update flows then drive the spinner and decide which of list,
 * message and sign-in button is visible. A 401 from the view model's error stream, or an
 * unauthorized refresh failure, shows the sign-in prompt. Detail and auth screens open through one
 * launcher whose result codes are passed on to the parent library fragment.
 */
package uz.i_tv.player.ui.library

import android.content.Intent
import android.util.Log
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStarted
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import uz.i_tv.core.utils.extensions.hide as gone
import uz.i_tv.core.utils.extensions.show as visible
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import uz.i_tv.core.core.network.UnauthorizedUserException
import uz.i_tv.core.core.ui.BaseFragment
import uz.i_tv.core.model.ErrorModel
import uz.i_tv.core.model.content.ContentDataModel
import uz.i_tv.player.R
import uz.i_tv.player.databinding.FragmentPurchasedMoviesBinding
import uz.i_tv.player.ui.auth.AuthActivity
import uz.i_tv.player.ui.details.MovieDetailActivity
import uz.i_tv.player.ui.videoClub.VideoClubPosterAdapter
import by.kirich1409.viewbindingdelegate.viewBinding

/**
 * Acts as its own swipe listener, so a pull goes through refresh() and re-runs the adapter's
 * paging load.
 */
class PurchasedMoviesFragment : BaseFragment(R.layout.fragment_purchased_movies), SwipeRefreshLayout.OnRefreshListener {
    private val binding by viewBinding(FragmentPurchasedMoviesBinding::bind)
    private val libraryVM: LibraryVM by viewModel()
    private val adapter = VideoClubPosterAdapter()

    // Result codes returned by the launched screens are forwarded to the parent library screen
    private val authLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            when (result.resultCode) {
                -2003 -> {
                    (requireParentFragment() as? LibraryFragment)?.selectLibraryTab()
                }

                -1002 -> {
                    (requireParentFragment() as? LibraryFragment)?.refreshPage(0)
                }

                -1001 -> {
                    (requireParentFragment() as? LibraryFragment)?.selectLibraryTab()
                }
            }
        }

    override fun setupViews() = with(binding) {
        viewLifecycleOwner.lifecycleScope.launch {
            // All three collectors pause while the view is below STARTED and resume once it is
            // started again.
            viewLifecycleOwner.whenStarted {
                launch {
                    // collectLatest drops handling of an older PagingData as soon as the view
                    // model emits a newer one.
                    libraryVM.purchasedMovies.collectLatest {
                        collectData(it)
                    }
                }
                launch {
                    adapter.loadStateFlow.collectLatest {
                        Log.d("LOADSTATESSS", CombinedLoadStates::class.java.simpleName + " " + it)
                        // Only the refresh state is checked, so append or prepend loads never
                        // touch the spinner.
                        when (val state = it.refresh) {
                            is LoadState.Error -> {
                                swipeRefresh.isRefreshing = false
                                // Any other refresh error only stops the spinner and leaves the
                                // list and message as they were.
                                if (state.error is UnauthorizedUserException) {
                                    emptyNoBoughtFilms.visible()
                                    (requireParentFragment() as? LibraryFragment)?.hideDeleteButton()
                                    textNoBoughtFilms.text = getText(R.string.notAuth_txt)
                                    authBtnBought.visible()
                                }
                            }

                            is LoadState.Loading -> {
                                swipeRefresh.isRefreshing = true
                            }

                            is LoadState.NotLoading -> {
                                swipeRefresh.isRefreshing = false
                            }
                        }
                    }
                }
                launch {
                    // Runs after every page update. For example, a refresh that returns no
                    // purchases leaves itemCount at 0, which hides the list and shows the
                    // empty-list text.
                    adapter.onPagesUpdatedFlow.collectLatest {
                        swipeRefresh.isRefreshing = false
                        if (adapter.itemCount == 0) {
                            emptyNoBoughtFilms.visible()
                            libraryRV.gone()
                            textNoBoughtFilms.text = getText(R.string.empty_boughtMoviesList)
                            // The sign-in button is hidden in both branches, so a successful load
                            // after signing in clears the prompt.
                            authBtnBought.gone()
                        } else {
                            emptyNoBoughtFilms.gone()
                            libraryRV.visible()
                            authBtnBought.gone()
                        }
                    }
                }
            }
        }

        libraryRV.adapter = adapter
        swipeRefresh.setOnRefreshListener(this@PurchasedMoviesFragment)
        libraryVM.errors.observe(viewLifecycleOwner) {
            showNotAuthState(it)
        }
        authBtnBought.setOnClickListener {
            onAuthButtonClick(it)
        }
        adapter.setOnItemClickListener { item, _ ->
            val intent = Intent(requireContext(), MovieDetailActivity::class.java)
            // An item with no movieId opens the detail screen with 0.
            intent.putExtra("movie_id", item?.movieId ?: 0)
            // The detail screen uses the same launcher as sign-in, so its result codes also reach
            // the parent fragment.
            authLauncher.launch(intent)
        }
    }

    private fun showNotAuthState(model: ErrorModel) {
        // Only code 401 changes the screen; every other error model is ignored here.
        if (model.code == 401) {
            binding.emptyNoBoughtFilms.visible()
            binding.textNoBoughtFilms.text =
                getText(R.string.notAuth_txt)
            binding.authBtnBought.visible()
        }
    }

    private fun onAuthButtonClick(view: View) {
        val intent = Intent(requireActivity(), AuthActivity::class.java)
        authLauncher.launch(intent)
    }

    private fun collectData(it: PagingData<ContentDataModel>) {
        // submitData suspends while the page stream is active, so it runs in its own coroutine on
        // the fragment's lifecycleScope and collectData returns at once.
        lifecycleScope.launch {
            adapter.submitData(it)
        }
    }

    /**
     * Reloads from the adapter's paging source; the resulting Loading refresh state turns the
     * spinner back on.
     */
    fun refresh(){
        adapter.refresh()
    }

    override fun onRefresh() {
        refresh()
    }
}
