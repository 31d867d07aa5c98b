/*
 * Shows the user's liked movies as a paged poster list inside LibraryFragment, and keeps that
 * parent in sync by showing or hiding its delete button and passing on scroll events. PagingData
 * from libraryVM.likedMovies goes into one shared adapter. The adapter's load-state and
 * page-update flows then choose between the list, an empty message and a sign-in prompt.
 * Swipe-to-refresh and the view model's clear-list signal both lead back to adapter.refresh(),
 * while 401 errors show the same sign-in prompt. The sign-in and detail screens are both started
 * through one launcher, whose result codes switch the parent's tab or refresh it.
 */
package uz.i_tv.player.ui.library

import android.content.Intent
import android.util.Log
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.whenStarted
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import by.kirich1409.viewbindingdelegate.viewBinding
import uz.i_tv.core.utils.extensions.hide
import uz.i_tv.core.utils.extensions.show
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import uz.i_tv.core.core.network.UnauthorizedUserException
import uz.i_tv.core.core.ui.BaseFragment
import uz.i_tv.core.model.content.ContentDataModel
import uz.i_tv.player.R
import uz.i_tv.player.databinding.FragmentItemLibraryBinding
import uz.i_tv.player.ui.auth.AuthActivity
import uz.i_tv.player.ui.details.MovieDetailActivity
import uz.i_tv.player.ui.videoClub.VideoClubPosterAdapter

class FavouriteMoviesFragment : BaseFragment(R.layout.fragment_item_library),
    SwipeRefreshLayout.OnRefreshListener {
    private val binding by viewBinding(FragmentItemLibraryBinding::bind)
    private val libraryVM: LibraryVM by viewModel()

    /**
     * The adapter is a fragment field, so it lives longer than each view; onDestroyView detaches
     * it from the RecyclerView for that reason.
     */
    private val adapter = VideoClubPosterAdapter()

    // Result codes come back from the auth and movie detail screens
    private val authLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        when (result.resultCode) {
            -2003 -> (requireParentFragment() as? LibraryFragment)?.selectLibraryTab()
            -1002 -> (requireParentFragment() as? LibraryFragment)?.refreshPage(0)
            -1001 -> (requireParentFragment() as? LibraryFragment)?.selectLibraryTab()
        }
    }

    override fun setupViews() {
        viewLifecycleOwner.lifecycleScope.launch {
            // The three collectors run as sibling coroutines, and only while the view is at least
            // started.
            viewLifecycleOwner.whenStarted {
                launch {
                    libraryVM.likedMovies.collect(::collectData)
                }
                launch {
                    adapter.loadStateFlow.collect {
                        Log.d("COLLECT_DATA", String::class.java.simpleName + " $it")
                        // Only the refresh state drives the spinner, so loads at the ends of the
                        // list do not show it.
                        when (it.refresh) {
                            is LoadState.Loading -> binding.swipeRefreshLayout.isRefreshing = true
                            is LoadState.NotLoading -> binding.swipeRefreshLayout.isRefreshing = false
                            is LoadState.Error -> {
                                binding.swipeRefreshLayout.isRefreshing = false
                                // Other refresh errors only stop the spinner and leave the current
                                // views as they are.
                                if ((it.refresh as LoadState.Error).error is UnauthorizedUserException) {
                                    binding.emptyNoFavouriteMovies.show()
                                    binding.libraryRV.hide()
                                    (requireParentFragment() as? LibraryFragment)?.hideDeleteButton()
                                    binding.noFavoritesText.text =
                                        getText(R.string.notAuth_txt)
                                    binding.authBtnFavorites.show()
                                }
                            }
                        }
                    }
                }
                launch {
                    // This runs after each page is presented, so itemCount reflects loaded data.
                    // With zero items the sign-in button is hidden because the load itself
                    // succeeded.
                    adapter.onPagesUpdatedFlow.collect {
                        Log.d(
                            "COLLECT_DATA",
                            String::class.java.simpleName + " onPagesUpdatedFlow"
                        )
                        binding.swipeRefreshLayout.isRefreshing = false
                        if (adapter.itemCount == 0) {
                            binding.emptyNoFavouriteMovies.show()
                            binding.libraryRV.hide()
                            (requireParentFragment() as? LibraryFragment)?.hideDeleteButton()
                            binding.noFavoritesText.text =
                                getText(R.string.empty_favorites_list)
                            binding.authBtnFavorites.hide()
                        } else {
                            binding.emptyNoFavouriteMovies.hide()
                            binding.libraryRV.show()
                            (requireParentFragment() as? LibraryFragment)?.showDeleteButton()
                        }
                    }
                }

            }
        }
        binding.libraryRV.adapter = adapter
        binding.swipeRefreshLayout.setOnRefreshListener(this)
        // Any non-null value reloads the list from its first page.
        libraryVM.clearFavList.observe(viewLifecycleOwner) {
            if (it != null) {
                refreshList()
            }
        }
        libraryVM.errors.observe(viewLifecycleOwner) {
            // A 401 shows the same sign-in prompt as the UnauthorizedUserException branch above;
            // any other error becomes a toast.
            if (it.code == 401) {
                binding.emptyNoFavouriteMovies.show()
                binding.libraryRV.hide()
                (requireParentFragment() as? LibraryFragment)?.hideDeleteButton()
                binding.noFavoritesText.text =
                    getText(R.string.notAuth_txt)
                binding.authBtnFavorites.show()
            } else {
                showToast(it.message)
            }
        }

        binding.authBtnFavorites.setOnClickListener {
            val intent = Intent(requireActivity(), AuthActivity::class.java)
            authLauncher.launch(intent)
        }

        adapter.setOnItemClickListener { content: ContentDataModel?, _: Int ->
            val intent = Intent(requireContext(), MovieDetailActivity::class.java)
            // A null item sends movie id 0.
            intent.putExtra("movie_id", content?.movieId ?: 0)
            // The detail screen also goes through authLauncher, so its result codes get the same
            // handling.
            authLauncher.launch(intent)
        }

        binding.libraryRV.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Scroll deltas are forwarded only when the parent is a LibraryFragment;
                // requireParentFragment throws if there is no parent fragment.
                when (val parent = requireParentFragment()) {
                    is LibraryFragment -> {
                        parent.onScrolled(recyclerView, dx, dy)
                    }
                }
            }
        })
    }

    private fun collectData(pagingData: PagingData<ContentDataModel>) {
        Log.d("COLLECT_DATA", String::class.java.simpleName + " favoutite")
        // submitData suspends while that PagingData is in use, so it runs in its own coroutine,
        // which keeps the collector free for the next emission.
        viewLifecycleOwner.lifecycleScope.launch {
            adapter.submitData(pagingData)
        }
    }

    /**
     * It is public so other code can trigger a reload; the resulting load states reach the UI
     * through the loadStateFlow collector.
     */
    fun refreshList() {
        adapter.refresh()
    }

    override fun onRefresh() {
        refreshList()
    }

    override fun onDestroyView() {
        // Because the adapter outlives the view, clearing it here stops the adapter and the old
        // RecyclerView from staying linked after the view is destroyed.
        binding.libraryRV.adapter = null
        super.onDestroyView()
    }
}
