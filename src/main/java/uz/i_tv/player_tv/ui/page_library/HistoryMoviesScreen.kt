/*
 * Shows a five-column grid of the user's viewed movies, paged from LibraryVM into
 * MoviesGridAdapter. The view model's PagingData stream is handed to the adapter, and the
 * adapter's load state and page updates decide which of the loading animation, sign-in group,
 * empty placeholder and grid are visible. An unauthorized load error switches to the sign-in
 * views; the sign-in button opens AuthActivity, and a returned session refreshes the list.
 * Key-hold callbacks from KeyHoldFragment refresh the grid when a hold starts and move focus when
 * it ends.
 */
package uz.i_tv.player_tv.ui.page_library

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStarted
import androidx.paging.LoadState
import androidx.paging.PagingData
import by.kirich1409.viewbindingdelegate.viewBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.list.ItemFocusListener
import uz.i_tv.core.utils.extensions.hide as gone
import uz.i_tv.core.utils.extensions.makeInvisible as invisible
import uz.i_tv.core.utils.extensions.show as visible
import uz.i_tv.core_tv.core.network.UnauthorizedUserException
import uz.i_tv.core_tv.core.ui.KeyHoldFragment
import uz.i_tv.core_tv.model.content.ContentDataModel
import uz.i_tv.player_tv.R
import app.binding.ScreenLibraryBinding
import uz.i_tv.player_tv.ui.auth.AuthActivity
import uz.i_tv.player_tv.ui.content.MovieDetailActivity
import uz.i_tv.player_tv.ui.video_club.MoviesGridAdapter

class HistoryMoviesScreen : KeyHoldFragment(R.layout.screen_library) {

    private val binding by viewBinding(ScreenLibraryBinding::bind)

    private val vm by viewModel<LibraryVM>()
    private val moviesAdapter = MoviesGridAdapter()

    override fun onKeyHold(view: View?, keyCode: Int) {
        // Only a held DPAD_LEFT on the menu button runs the pending action; other keys and views
        // are ignored.
        if (keyCode != KeyEvent.KEYCODE_DPAD_LEFT) return
        if (view?.id == R.id.btnMenu) {
            runPendingAction()
        }
    }

    override fun onHoldStart() {
        // Refreshing is skipped unless the fragment is resumed, so a hold that starts while the
        // screen is in the background reloads nothing.
        if (isResumed) {
            moviesAdapter.refresh()
        }
    }

    override fun onHoldEnd() {
        // With a session, focus goes to the grid; without one, it goes to the sign-in button.
        if (hasSession()) {
            binding.moviesRv.requestFocus()
        } else {
            binding.authButton.requestFocus()
        }
    }

    override fun isHoldEnabled(): Boolean {
        // The pending action runs each time hold availability is queried, and holds are always
        // allowed.
        runPendingAction()
        return true
    }

    override fun setupViews() {
        // The same span count sets the grid's columns and drives the row and column math in the
        // navigation listener below, so the two stay in step.
        val spanCount = 5
        binding.titleText.text = getString(R.string.viewed)
        binding.moviesRv.adapter = moviesAdapter
        binding.moviesRv.setNumColumns(spanCount)
        // The fragment receives the sign-in button's key events itself.
        binding.authButton.setOnKeyListener(this)
        binding.authButton.setOnClickListener { onAuthButtonClick() }

        moviesAdapter.setItemClickListener { movie, _ ->
            movie?.let {
                val intent = Intent(requireActivity(), MovieDetailActivity::class.java).apply {
                    // A movie with no id is opened with id 0.
                    putExtra("movie_id", it.movieId ?: 0)
                }

                startActivity(intent)
            }
        }


        moviesAdapter.navigationListener = object : ItemFocusListener<ContentDataModel> {
            override fun isLastRow(position: Int): Boolean {
                // Compares the position's row with the row of the last item; with 12 items, the
                // last row is 11 / 5 = 2, so position 10 gives true and position 9 (row 1) gives
                // false.
                return position / spanCount == (moviesAdapter.itemCount - 1) / spanCount
            }

            override fun isFirstColumn(position: Int): Boolean {
                return position % spanCount == 0
            }

            override fun isFirstRow(position: Int): Boolean {
                return position / spanCount == 0
            }

            override fun focusBelow(position: Int) {
                // If the target cell is not laid out, findViewByPosition returns null and focus
                // stays where it is.
                binding.moviesRv.layoutManager?.findViewByPosition(position + spanCount)
                    ?.requestFocus()
            }

            override fun focusAbove(position: Int) {
                binding.moviesRv.layoutManager?.findViewByPosition(position - spanCount)
                    ?.requestFocus()
            }

            override fun onTopEdgeReached(position: Int) {
                runPendingAction()
            }
        }

        // The collectors below run only while the view lifecycle is at least started.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.whenStarted {
                launch {
                    vm.getViewedMovies().collectLatest {
                        collectData(it)
                    }
                }

                launch {
                    // Only the refresh state is examined, so append and prepend loads do not
                    // change these views.
                    moviesAdapter.loadStateFlow.collectLatest { state ->
                        when (state.refresh) {
                            is LoadState.Loading -> {
                                binding.loadingLottie.visible()
                                binding.unAuthGroup.invisible()
                            }

                            is LoadState.NotLoading -> {
                                binding.loadingLottie.invisible()
                                binding.unAuthGroup.invisible()

                                // After loading finishes, an empty result hides the grid while
                                // keeping its space in the layout.
                                if (moviesAdapter.itemCount == 0) {
                                    binding.moviesRv.invisible()
                                } else {
                                    binding.moviesRv.visible()
                                }
                            }

                            is LoadState.Error -> {
                                // The value is read again and cast because the `when` subject is a
                                // property and does not smart-cast. An unauthorized error shows
                                // the sign-in views; any other error stops loading and is reported.
                                val error = (state.refresh as LoadState.Error).error
                                if (error is UnauthorizedUserException) {
                                    handleUnauthorized(error.message)
                                } else {
                                    binding.loadingLottie.invisible()
                                    showInfoToast(error.message ?: error.javaClass.simpleName)
                                }
                            }
                        }
                    }
                }

                launch {
                    // Runs after each page update and toggles the empty placeholder and keep-alive
                    // flag by item count.
                    moviesAdapter.onPagesUpdatedFlow.collectLatest {
                        if (moviesAdapter.itemCount == 0) {
                            setKeepAlive(false)
                            binding.emptyImage.visible()
                            binding.emptyText.visible()
                        } else {
                            setKeepAlive(true)
                            binding.emptyImage.gone()
                            binding.emptyText.gone()
                        }
                    }
                }
            }
        }
    }

    /**
     * Hides everything except the sign-in group and keeps the screen alive.
     */
    override fun handleUnauthorized(message: String?) {
        super.handleUnauthorized(message)
        binding.unAuthGroup.visible()
        binding.loadingLottie.invisible()
        binding.moviesRv.invisible()
        binding.emptyText.invisible()
        binding.emptyImage.invisible()
        setKeepAlive(true)
    }

    private fun collectData(data: PagingData<ContentDataModel>) {
        // submitData suspends while this data is active, so it runs in its own coroutine and the
        // view model collector is not held up.
        lifecycleScope.launch {
            moviesAdapter.submitData(data)
        }
    }

    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the fragment is created; the result code is also passed on to the hosting activity.
     */
    private val authLauncher = registerForActivityResult(
        StartActivityForResult()
    ) { result ->
        requireActivity().setResult(result.resultCode)

        // custom result code returned from AuthActivity
        if (result.resultCode == -1001) {
            // The list is refreshed only when a session exists after sign-in.
            if (hasSession()) {
                showSuccessToast("Authorized")
                runPendingAction()
                moviesAdapter.refresh()
            } else {
                showInfoToast("Not Authorized")
            }
        }
    }

    private fun onAuthButtonClick() {
        val intent = Intent(requireActivity(), AuthActivity::class.java)
        authLauncher.launch(intent)
    }
}
