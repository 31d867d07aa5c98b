/*
 * Shows the user's purchased movies as a five-column paged grid from LibraryVM, with loading,
 * empty and login states. setupViews wires the adapter, opens MovieDetailActivity on item click
 * and steers D-pad focus between grid rows. Once the view lifecycle reaches STARTED, three
 * coroutines collect the paging data, the adapter's refresh load state and its page updates. An
 * UnauthorizedUserException routes to handleUnauthorized, which shows the login group. The login
 * button starts AuthActivity, and a matching result refreshes the list.
 */
package uz.i_tv.player_tv.ui.page_library

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.whenStarted
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.PagingData
import ui.list.ItemFocusListener
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import utils.ViewUtils
import uz.i_tv.core_tv.core.network.UnauthorizedUserException
import uz.i_tv.core_tv.core.ui.KeyHoldFragment
import uz.i_tv.core_tv.model.content.ContentDataModel
import uz.i_tv.player_tv.R
import app.binding.ScreenLibraryBinding
import uz.i_tv.player_tv.ui.auth.AuthActivity
import uz.i_tv.player_tv.ui.content.MovieDetailActivity
import uz.i_tv.player_tv.ui.video_club.MoviesGridAdapter
import viewbinding.FragmentBindingFactory

class BoughtMoviesScreen : KeyHoldFragment(R.layout.screen_library) {
    private val binding by FragmentBindingFactory.create(this) { binder ->
        ScreenLibraryBinding.bind(binder)
    }
    private val vm by viewModel<LibraryVM>()

    private val adapter = MoviesGridAdapter()

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the fragment reaches STARTED.
     */
    private val authLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        onAuthResult(result)
    }

    /**
     * Runs the pending action each time the base class queries it, and never disables holding.
     */
    override fun isHoldEnabled(): Boolean {
        runPendingAction()
        return true
    }

    override fun onHoldStart() {
        // Refreshes only while resumed, so a hold reported in the background does not reload the
        // paging data.
        if (isResumed) {
            adapter.refresh()
        }
    }

    override fun onHoldEnd() {
        // Without a session the grid is hidden, so focus goes to the login button instead.
        if (hasSession()) {
            binding.moviesRv.requestFocus()
        } else {
            binding.btnLogin.requestFocus()
        }
    }

    override fun onKeyHold(v: View?, keyCode: Int) {
        when (keyCode) {
            KeyEvent.KEYCODE_DPAD_LEFT -> {
                // Only DPAD_LEFT on the login button acts; every other key and view is ignored.
                if (v?.id == R.id.btnLogin) {
                    runPendingAction()
                }
            }
        }
    }

    override fun setupViews() {
        binding.tvTitle.text = getString(R.string.bought_movies)
        binding.moviesRv.adapter = adapter
        // This column count must match the spanCount literals and the ±5 offsets in the navigation
        // listener below; changing only one of them breaks row and column detection.
        binding.moviesRv.setNumColumns(5)

        binding.btnLogin.setOnKeyListener(this)

        binding.btnLogin.setOnClickListener { view ->
            launchAuth(view)
        }

        adapter.setItemClickListener { item: ContentDataModel?, _: Int ->
            item?.let {
                val intent = Intent(requireActivity(), MovieDetailActivity::class.java)
                // A missing movieId is sent as 0 under the "movie_id" key.
                intent.putExtra("movie_id", item.movieId ?: 0)
                startActivity(intent)
            }
        }

        adapter.setNavigationListener(object : ItemFocusListener<ContentDataModel> {
            override fun isLastRow(position: Int): Boolean {
                val spanCount = 5 // 5 columns in the grid

                val row = position / spanCount
                // Example with 12 items: lastRow = 11 / 5 = 2, so position 10 (row 2) is on the
                // last row and position 7 (row 1) is not.
                val lastRow = (adapter.itemCount - 1) / spanCount

                return row == lastRow
            }

            override fun isFirstColumn(position: Int): Boolean {
                val spanCount = 5
                // Positions 0, 5 and 10 count as the first column.
                return position % spanCount == 0
            }

            override fun isFirstRow(position: Int): Boolean {
                val spanCount = 5
                return position / spanCount == 0
            }

            override fun moveFocusDown(position: Int) {
                // findViewByPosition returns null when the target row is not laid out or does not
                // exist, so the move does nothing. For example, position 8 in a 10-item list
                // targets 13.
                binding.moviesRv.layoutManager?.findViewByPosition(position + 5)?.requestFocus()
            }

            override fun moveFocusUp(position: Int) {
                binding.moviesRv.layoutManager?.findViewByPosition(position - 5)?.requestFocus()
            }

            override fun onEndReached(position: Int) {
                runPendingAction()
            }
        })
        // whenStarted suspends the block while the view lifecycle is below STARTED, and the view's
        // scope cancels all three collectors when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.whenStarted {
                // data flow
                launch { vm.getPurchasedMovies().collectLatest(::collectData) }
                // loader state flow
                launch {
                    // Only the refresh state is read, so append and prepend loads never toggle the
                    // loader or the login group.
                    this@BoughtMoviesScreen.adapter.loadStateFlow
                        .collectLatest { states ->
                            when (val state = states.refresh) {
                                is LoadState.NotLoading -> {
                                    ViewUtils.hide(binding.loadingLottie)
                                    ViewUtils.hide(binding.unAuthGroup)
                                    // An empty result hides the grid, while the page-update
                                    // collector below shows the empty image and text.
                                    if (adapter.itemCount == 0) {
                                        ViewUtils.hide(binding.moviesRv)
                                    } else {
                                        ViewUtils.show(binding.moviesRv)
                                    }
                                }

                                is LoadState.Loading -> {
                                    ViewUtils.show(binding.loadingLottie)
                                    ViewUtils.hide(binding.unAuthGroup)
                                }

                                is LoadState.Error -> {
                                    val e = state.error
                                    // Unauthorized errors show the login group; other errors hide
                                    // the loader and show the error message.
                                    when (e) {
                                        is UnauthorizedUserException -> {
                                            handleUnauthorized(e.message)
                                        }

                                        else -> {
                                            ViewUtils.hide(binding.loadingLottie)
                                            // Falls back to the exception's class name when it has
                                            // no message.
                                            showInfoToast(e.message ?: e.javaClass.simpleName)
                                        }
                                    }
                                }
                            }
                        }
                }
                // Observe list emptiness and toggle UI accordingly
                launch {
                    adapter.onPagesUpdatedFlow.collectLatest {
                        // Runs after every page update, turning keep-alive off for an empty list
                        // and on otherwise.
                        if (adapter.itemCount == 0) {
                            setKeepAlive(false)
                            ViewUtils.show(binding.emptyImage)
                            ViewUtils.show(binding.emptyText)
                        } else {
                            setKeepAlive(true)
                            ViewUtils.makeInvisible(binding.emptyImage)
                            ViewUtils.makeInvisible(binding.emptyText)
                        }
                    }
                }
            }
        }
    }

    override fun handleUnauthorized(message: String?) {
        // Base handling runs first. The grid, loader and empty views are then hidden so that only
        // the login group remains, with keep-alive on.
        super.handleUnauthorized(message)
        ViewUtils.show(binding.unAuthGroup)
        ViewUtils.hide(binding.loadingLottie)
        ViewUtils.hide(binding.moviesRv)
        ViewUtils.hide(binding.emptyText)
        ViewUtils.hide(binding.emptyImage)
        setKeepAlive(true)
    }

    private fun collectData(data: PagingData<ContentDataModel>) {
        // submitData suspends while the given PagingData is being presented, so it runs in its own
        // coroutine on the fragment's lifecycleScope rather than inside the collector.
        lifecycleScope.launch {
            adapter.submitData(data)
        }
    }

    private fun onAuthResult(result: ActivityResult) {
        // The host activity receives the same result code whatever its value.
        requireActivity().setResult(result.resultCode)
        // Only this code leads to the session check. Any other code is only forwarded.
        if (result.resultCode == -1001) {
            if (hasSession()) {
                showSuccessToast("Authorized")
                // The pending action runs before the refresh, which reloads the list under the new
                // session.
                runPendingAction()
                adapter.refresh()
            } else {
                showInfoToast("Not Authorized")
            }
        }
    }

    private fun launchAuth(view: View) {
        val intent = Intent(requireActivity(), AuthActivity::class.java)
        // The result comes back through authLauncher to onAuthResult.
        authLauncher.launch(intent)
    }
}
