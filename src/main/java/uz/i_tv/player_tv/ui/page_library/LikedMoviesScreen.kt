/*
 * Shows the user's liked movies as a paged five-column grid with D-pad navigation, switching
 * between loading, empty, login and error views. setupViews wires the adapter, the click and key
 * handlers, then starts three coroutines on the view lifecycle. The first feeds PagingData from
 * the view model into the adapter, the second maps the adapter's refresh load state to visible
 * views, and the third toggles the empty views and the keep-alive flag after each page update. An
 * UnauthorizedUserException reaching the refresh state leads to handleUnauthorized, and a
 * successful return from AuthActivity refreshes the adapter so the list reloads.
 */
package uz.i_tv.player_tv.ui.page_library

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenCreated
import androidx.paging.LoadState
import androidx.paging.PagingData
import app.binding.ScreenLibraryBinding
import uz.i_tv.core.utils.extensions.hide as gone
import uz.i_tv.core.utils.extensions.hide
import uz.i_tv.core.utils.extensions.show
import ui.list.ItemFocusListener
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import uz.i_tv.core_tv.core.network.UnauthorizedUserException
import uz.i_tv.core_tv.core.ui.KeyHoldFragment
import uz.i_tv.core_tv.model.content.ContentDataModel
import uz.i_tv.player_tv.R
import uz.i_tv.player_tv.ui.auth.AuthActivity
import uz.i_tv.player_tv.ui.content.MovieDetailActivity
import uz.i_tv.player_tv.ui.video_club.MoviesGridAdapter
import by.kirich1409.viewbindingdelegate.viewBinding

class LikedMoviesScreen : KeyHoldFragment(R.layout.screen_library) {
    private val binding: ScreenLibraryBinding by viewBinding(ScreenLibraryBinding::bind)
    private val vm: LibraryVM by viewModel()
    private val adapter = MoviesGridAdapter()
    /**
     * Registered as a field initializer so the launcher exists before the fragment reaches the
     * created state, which the Activity Result API requires.
     */
    private val authLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result -> onAuthResult(result) }


    private fun onAuthResult(result: ActivityResult) {
        // The auth result code is passed on to the host activity whatever its value, before the
        // check below.
        requireActivity().setResult(result.resultCode)
        // Result code returned by AuthActivity after a login attempt
        if (result.resultCode == -1001) {
            // Even with the expected result code, the grid only reloads when hasSession reports a
            // session; otherwise only a toast is shown.
            if (hasSession()) {
                showSuccessToast("Authorized")
                runPendingAction()
                adapter.refresh()
            } else {
                showInfoToast("Not Authorized")
            }
        }
    }

    private fun onLoginClick(view: View) {
        val intent = Intent(requireActivity(), AuthActivity::class.java)
        authLauncher.launch(intent)
    }

    override fun onKeyHold(view: View?, keyCode: Int) {
        // Only a held left key on the auth button reacts; holds on other views or with other keys
        // do nothing here.
        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && view?.id == R.id.authButton) {
            runPendingAction()
        }
    }

    /**
     * Each time hold support is queried, runPendingAction runs first, and holding is then reported
     * as enabled.
     */
    override fun isHoldEnabled(): Boolean {
        runPendingAction()
        return true
    }

    override fun onHoldStart() {
        // The refresh is skipped unless the fragment is resumed.
        if (isResumed) {
            adapter.refresh()
        }
    }

    override fun onHoldEnd() {
        // Focus goes to the grid when a session exists, otherwise to the login button.
        if (hasSession()) {
            binding.moviesRv.requestFocus()
        } else {
            binding.authButton.requestFocus()
        }
    }

    override fun setupViews() {
        binding.titleText.text = getString(R.string.liked_movies)
        binding.moviesRv.adapter = adapter
        // The column count of 5 is repeated in the navigation listener below; changing one without
        // the others sends focus to the wrong items.
        binding.moviesRv.setNumColumns(5)

        binding.authButton.setOnKeyListener(this)
        binding.authButton.setOnClickListener { onLoginClick(it) }

        adapter.setItemClickListener { data, pos ->
            if (data != null) {
                val i = Intent(requireActivity(), MovieDetailActivity::class.java)
                // A movie without an id is sent with id 0.
                i.putExtra("movie_id", data.movieId ?: 0)
                startActivity(i)
            }
        }

        // The grid has 5 columns; positions are mapped to rows and columns for D-pad navigation
        adapter.setNavigationListener(object : ItemFocusListener<ContentDataModel> {
            override fun isFirstColumn(itemPos: Int): Boolean {
                // For example, position 10 gives 10 % 5 = 0 and counts as first column, while
                // position 7 gives 2.
                return itemPos % 5 == 0
            }

            override fun isFirstRow(itemPos: Int): Boolean {
                return itemPos / 5 == 0
            }

            override fun isLastRow(itemPos: Int): Boolean {
                // With 12 items the last index is 11, in row 11 / 5 = 2, so positions 10 and 11
                // are the last row and position 9 (row 1) is not.
                return itemPos / 5 == (adapter.itemCount - 1) / 5
            }

            override fun focusBelow(itemPos: Int) {
                // findViewByPosition returns null when the target is not laid out or does not
                // exist, so focus stays put; with 12 items, position 8 would ask for 13 and
                // nothing happens.
                binding.moviesRv.layoutManager?.findViewByPosition(itemPos + 5)
                    ?.requestFocus()
            }

            override fun focusAbove(itemPos: Int) {
                binding.moviesRv.layoutManager?.findViewByPosition(itemPos - 5)
                    ?.requestFocus()
            }

            override fun onLastRowFocused(itemPos: Int) {
                runPendingAction()
            }

        })

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.whenCreated {
                launch {
                    // collectLatest hands each PagingData to collectData, which submits it from
                    // the fragment's own lifecycleScope rather than this view-scoped coroutine.
                    vm.getLikedMovies().collectLatest(::collectData)
                }
                launch {
                    adapter.loadStateFlow.collectLatest {
                        // Only the refresh state drives these views; append and prepend states are
                        // not examined here.
                        val combined = it.refresh
                        when (combined) {
                            is LoadState.NotLoading -> {
                                binding.loadingLottie.hide()
                                binding.unAuthGroup.hide()
                                // A finished load with no items hides the grid so only the empty
                                // views remain.
                                if (adapter.itemCount == 0) binding.moviesRv
                                    .hide() else binding.moviesRv.show()
                            }

                            is LoadState.Loading -> {
                                binding.loadingLottie.show()
                                binding.unAuthGroup.hide()
                            }

                            is LoadState.Error -> {
                                // The loading animation is hidden; an UnauthorizedUserException
                                // shows the login views, any other error is reported.
                                binding.loadingLottie.hide()
                                val throwable = combined.error
                                if (throwable is UnauthorizedUserException) {
                                    handleUnauthorized(throwable.message)
                                } else {
                                    // When the error has no message, its class's simple name is
                                    // shown instead.
                                    showInfoToast(throwable.message ?: throwable.javaClass.simpleName)
                                }
                            }
                        }
                    }
                }
                launch {
                    adapter.onPagesUpdatedFlow.collectLatest {
                        // Keep-alive is turned off while the list is empty and on once it holds
                        // items.
                        if (adapter.itemCount == 0) {
                            setKeepAlive(false)
                            binding.emptyImage.show()
                            binding.emptyText.show()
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

    override fun handleUnauthorized(msg: String?) {
        // The base handling runs first, then every content view is hidden so only the login group
        // shows, with keep-alive enabled.
        super.handleUnauthorized(msg)
        binding.unAuthGroup.show()
        binding.loadingLottie.hide()
        binding.moviesRv.hide()
        binding.emptyText.hide()
        binding.emptyImage.hide()
        setKeepAlive(true)
    }

    private fun collectData(x: PagingData<ContentDataModel>) {
        lifecycleScope.launch {
            adapter.submitData(x)
        }
    }
}
