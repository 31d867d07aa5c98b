/*
 * Renders a home screen with a banner list above a vertical list of selection rows, both filled
 * from HomeVM LiveData observed in setupViews. D-pad moves between rows go through adapter
 * callbacks that first animate the root scroll toward the target row and then request focus after
 * a short delay. A load button asks the view model for further pages and is hidden once page
 * equals selectionPage. Banner auto-advance follows the view model's scrollFLow, collected by one
 * restartable job that is restarted on setup and on every banner focus gain or loss. Clicks on
 * banners, contents and selections open detail or catalogue activities with ids passed as extras.
 */
package uz.i_tv.player_tv.ui.page_home

import ui.list.ItemFocusListener
import android.content.Intent
import android.graphics.ColorFilter
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieValueCallback
import by.kirich1409.viewbindingdelegate.viewBinding
import utils.DisplayUtils
import extensions.animateScrollTo
import view.ext.hide
import extensions.getColorCompat as resolveColor
import extensions.screenY
import view.ext.show
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import theme.CoreColors
import app.settings.AppUtils
import uz.i_tv.core_tv.core.ui.KeyHoldFragment
import uz.i_tv.core_tv.model.BannersDataModel
import uz.i_tv.player_tv.LayoutIds
import uz.i_tv.player_tv.ResourceIds
import uz.i_tv.player_tv.StringRes
import uz.i_tv.player_tv.databinding.PageHomeBinding
import uz.i_tv.player_tv.ui.content.MovieDetailActivity
import uz.i_tv.player_tv.ui.video_club.VideoClubScreen

class HomePage : KeyHoldFragment(LayoutIds.page_home) {

    private val binding by viewBinding(PageHomeBinding::bind)
    private val homeVM: HomeVM by viewModel()

    private val bannerAdapter = BannerAdapter()
    private val moviesAdapter = MoviesRowAdapter()

    /**
     * Adapter position of the last clicked row; focus is returned to this row after loading
     * finishes and in requestInitialFocus.
     */
    private var focusedPosition = 0
    /**
     * Current banner auto-advance collection, kept so resetScrollingTime can cancel it before
     * starting a new one.
     */
    private var scrollJob: Job? = null
    /**
     * Reading this property calls onHoldStart() every time and always returns true, so each read
     * has that side effect.
     */
    override fun isHoldEnabled(): Boolean {
            onHoldStart()
            return true
        }

    /**
     * Focuses the row at focusedPosition only if the layout manager already has a view for it;
     * otherwise nothing happens. Focus is posted so it runs after the view's pending layout pass.
     */
    fun requestInitialFocus() {
        launchScoped {
            binding.moviesRv.layoutManager?.findViewByPosition(focusedPosition)
                ?.run {
                    post { requestFocus() }
                }
        }
    }

    override fun onKeyHold(v: View?, keyCode: Int) {
        // Only a left-hold on the view with id resLowerB3 triggers onHoldStart().
        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && v?.id == ResourceIds.resLowerB3) {
            onHoldStart()
        }
    }

    override fun setupViews() {
        requestInitialFocus()
        binding.moviesRv.adapter = moviesAdapter
        binding.load.setOnKeyListener(this)
        binding.bannerList.adapter = bannerAdapter
        bannerAdapter.setNavigationListener(bannerListener)
        binding.bannerList.scrollToPosition(2000)

        // Advances the stored page before loading, so the selections observer sees the new page
        // number when deciding whether to hide this button.
        binding.load.setOnClickListener {
            homeVM.page = homeVM.page + 1
            homeVM.loadSelections(homeVM.page)
        }

        // Recolours every layer of the loading animation (the "**" key path matches all of them)
        // with the focused tint while the button has focus and the default tint otherwise.
        binding.load.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                val lottieToken = KeyPath("**")

                val colorFilterOn = SimpleColorFilter(binding.load.resolveColor(CoreColors.focusedTint))
                val colorFilterOff = SimpleColorFilter(binding.load.resolveColor(CoreColors.defaultTint))

                val callbackOn = LottieValueCallback<ColorFilter>(colorFilterOn)
                val callbackOff = LottieValueCallback<ColorFilter>(colorFilterOff)

                if (hasFocus) {
                    binding.loadingLottie.addValueCallback(lottieToken, LottieProperty.COLOR_FILTER, callbackOn)
                } else {
                    binding.loadingLottie.addValueCallback(lottieToken, LottieProperty.COLOR_FILTER, callbackOff)
                }
            }

        bannerAdapter.setItemClickListener {
            val bannerType = it.bannerType
            if (bannerType == "movies") {
                val intent = Intent(requireActivity(), MovieDetailActivity::class.java)
                intent.putExtra("movie_id", it.contentId ?: 0)
                startActivity(intent)
            } else if (bannerType == "url") {

            }
        }

        // Builds the arguments for VideoClubScreen: missing ids and module type become -1, and the
        // filter is null when the selection has no queries.
        moviesAdapter.setOnSelectionClick { model ->
            val bundle = Bundle()

            // For module type 11 the selection's own title is shown instead of the module title.
            if (model.selection
                    .module?.moduleType == 11
            ) {
                bundle.putString("module_title", model.selection.selectionTitle)
            } else {
                bundle.putString("module_title", model.selection.module?.moduleTitle)
            }

            bundle.putInt("module_id", model.selection.module?.moduleId ?: -1)
            bundle.putInt("selection_id", model.selection.selectionId ?: -1)
            bundle.putInt("module_type", model.selection.module?.moduleType ?: -1)

            val filterModel = model.selection.selectionQueries?.let { selectionQuery ->
                with(AppUtils) { selectionQuery.toContentFilterModel() }
            }
            bundle.putSerializable("filter", filterModel)

            val intent = Intent(requireActivity(), VideoClubScreen::class.java)
            intent.putExtra("bundle", bundle)
            startActivity(intent)

        }

        moviesAdapter.setOnMoreClick {
            onHoldStart()
        }

        // Moves focus down to the row after selectionIndex. If that row has no laid-out view,
        // focus goes to the load button, but only while it is visible, and the root scrolls to its
        // bottom.
        moviesAdapter.setOnItemSelected { selectionIndex, adapterPosition ->
            val lm = binding.moviesRv.layoutManager as LinearLayoutManager
            val nextItem = lm.findViewByPosition(selectionIndex + 1)

            if (nextItem != null) {
                nextItem.post {
                    launchScoped {
                        // Center the item vertically on screen
                        val itemPadding = nextItem.screenY()
                        // Example: a row at screenY 900 with height 300 has its centre at 1050; on
                        // a 1080-pixel screen the half height is 540, so the scroll target is 510.
                        val centerOffset = itemPadding + (nextItem.height / 2)
                        val screenHeight = DisplayUtils.getScreenHeight(requireActivity()) / 2
                        val y = centerOffset - screenHeight

                        scrollToOffset(0, y, 500)
                        // The delay lets the 500 ms scroll animation get under way before focus
                        // moves, so the focus change does not fight the animation.
                        delay(150)
                        nextItem.requestFocus()
                    }
                }
            } else {
                if (binding.load.visibility == View.VISIBLE) {
                    binding.load.requestFocus()
                    binding.root.fullScroll(View.FOCUS_DOWN)
                }
            }
        }

        // Moves focus up to the row before adapterPosition. When it has no laid-out view, focus
        // goes to the banner list instead.
        moviesAdapter.setOnItemFocused { adapterPosition ->
            val lm = binding.moviesRv.layoutManager as LinearLayoutManager
            val priorItem = lm.findViewByPosition(adapterPosition - 1)

            if (priorItem != null) {
                priorItem.post {
                    launchScoped {

                        // Moving up to the first row (position 0) scrolls the page to the very top
                        // instead of centring, so the banners stay in view.
                        if (adapterPosition != 1) {
                            val itemPadding = priorItem.screenY()
                            val centerOffset = itemPadding + (priorItem.height / 2)
                            val screenHeight = DisplayUtils.getScreenHeight(requireActivity()) / 2
                            val y = centerOffset - screenHeight

                            scrollToOffset(0, y, 500)
                        } else {
                            scrollToOffset(0, 0, 500)
                        }

                        delay(150)
                        priorItem.requestFocus()
                    }
                }
            } else {
                binding.bannerList.requestFocus()
            }
        }

        // Only records the clicked position; it is read later to restore focus.
        moviesAdapter.setOnItemClick { item, position, _ ->
            focusedPosition = position
        }

        moviesAdapter.setOnContentClick {
            val intent = Intent(requireActivity(), MovieDetailActivity::class.java)
            intent.putExtra("movie_id", it.movieId ?: 0)
            startActivity(intent)
        }

        // Starts banner auto-advance as soon as the views are set up, before any banner gains
        // focus.
        resetScrollingTime()

        homeVM.banners.observe(viewLifecycleOwner) {
            if (it != null) {
                // The jump to position 2002 is posted so it runs after the submitted list has been
                // applied to the list.
                bannerAdapter.submitList(it)
                binding.bannerList.post {
                    binding.bannerList.scrollToPosition(2002)
                }
            }
        }

        homeVM.selections.observe(viewLifecycleOwner) {
            if (it != null) {
                // Rows are shown only after the first non-null selection list arrives.
                setKeepAlive(true)
                binding.moviesRv.show()
                moviesAdapter.updateItems(it, homeVM.page)
                // Once the page reaches selectionPage, the view model is marked initialized
                // and the load button is hidden. INVISIBLE keeps its layout space.
                if (homeVM.page == homeVM.selectionPage) {
                    homeVM.isInitialized = true
                    binding.load.visibility = View.INVISIBLE
                }
            }
        }

        homeVM.loadingState().observe(viewLifecycleOwner) {
            // While loading, the button's text is cleared so only the animation shows inside it.
            if (it) {
                binding.load.text = ""
                binding.loadingLottie.show()
            } else {
                // The "load more" text is restored only while the page differs from
                // selectionPage.
                if (homeVM.page != homeVM.selectionPage)
                    binding.load.text = getString(StringRes.load_more)
                binding.loadingLottie.hide()
                // After loading ends, the row at focusedPosition is looked up twice: once to post
                // on it, and again inside the post, so focus goes to whichever view holds that
                // position at that moment.
                binding.moviesRv.layoutManager?.findViewByPosition(focusedPosition)
                    ?.post {
                        binding.moviesRv.layoutManager?.findViewByPosition(focusedPosition)?.requestFocus()
                    }
            }
        }

        homeVM.errorState.observe(viewLifecycleOwner) {
            // A 401 is passed to handleUnauthorized with its message; every other error shows only
            // a generic toast.
            if (it.code == 401) {
                handleUnauthorized(it.message)
            } else {
                showInfoToast("Error!")
            }
        }
    }

    /**
     * Banner items are never selectable but always focusable and clickable. Focusing one scrolls
     * the page back to the top, and each focus gain or loss restarts the auto-advance timer.
     */
    private val bannerListener = object : ItemFocusListener<BannersDataModel> {
        override fun isSelectable(position: Int): Boolean {
            return false
        }

        override fun onItemFocused(v: View, position: Int) {
            scrollToOffset(0, 0, 500)
        }

        override fun onItemFocusGained(position: Int) {
            resetScrollingTime()
            binding.bannerList.onBannerFocused()
        }

        override fun onItemFocusLost(position: Int) {
            resetScrollingTime()
            binding.bannerList.onBannerUnfocused()
        }

        override fun isFocusable(position: Int): Boolean {
            return true
        }

        override fun isClickable(position: Int): Boolean {
            return true
        }

        override fun isLocked(position: Int): Boolean {
            return false
        }
    }

    /**
     * Waits until the view lifecycle is at least STARTED, cancels the earlier collection and
     * starts a new one. Each scrollFLow value moves banner focus forward from the adapter's
     * selected position. Restarting on every focus change means the auto-advance timing starts
     * over after user input.
     */
    private fun resetScrollingTime() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.withStarted {
                scrollJob?.cancel()
                scrollJob = launch {
                    homeVM.scrollFLow.collectLatest {
                        binding.bannerList.moveFocusForward(bannerAdapter.selectedPosition)
                    }
                }
            }
        }
    }

    /**
     * All vertical scrolling animates the root view, not the rows list; y is an absolute offset,
     * so 0 returns to the top.
     */
    private fun scrollToOffset(x: Int, y: Int, duration: Int) {
        binding.root.animateScrollTo(x, y, duration)
    }
}
