/*
 * Hosts three library pages (liked, history, bought) in a child container and switches between
 * them from a radio-button side menu whose width animates between collapsed and expanded. Focusing
 * a menu button checks it, and the check schedules a delayed hide/show of the matching page.
 * Holding DPAD-right on a button collapses the menu and then hands the hold to that page. The
 * page's pending action reopens the menu and returns focus to it. keyJob and replaceJob each keep
 * only the latest scheduled step.
 */
package uz.i_tv.player_tv.ui.page_library

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.KeyEvent.KEYCODE_DPAD_LEFT
import android.view.KeyEvent.KEYCODE_DPAD_RIGHT
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.RadioButton
import androidx.fragment.app.Fragment
import databinding.PageLibraryBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import units.convert
import uz.i_tv.core_tv.core.ui.KeyHoldFragment
import uz.i_tv.player_tv.R
import by.kirich1409.viewbindingdelegate.viewBinding
import extensions.focusChild

/**
 * Library root with expandable menu; replaces pages inside the fragment container.
 */
class LibraryPage : KeyHoldFragment(R.layout.page_library) {

    private val binding by viewBinding(PageLibraryBinding::bind)

    /**
     * Only one page switch may be waiting; a newer selection cancels the one still in its 400 ms
     * delay.
     */
    private var replaceJob: Job? = null

    /**
     * Skips the default save, so nothing is written to outState.
     */
    override fun onSaveInstanceState(outState: Bundle) = Unit

    /**
     * Holds the latest delayed menu step; every new step cancels it first, so follow-ups from an
     * earlier open or close can't run after a later one.
     */
    private var keyJob: Job? = null
    private var menuExpanded = false
    private var collapsedWidth = 0
    /**
     * Lazy because resources can only be read once the fragment is attached.
     */
    private val maxExpandWidth by lazy {
        convert(resources.getDimension(R.dimen.menu_width))
    }
    private val animationDuration = 150L

    /**
     * Each call adds a listener to a new animator that writes the animated Int into the view's
     * layout width and re-lays it out on every frame.
     */
    private fun animate(view: View, valueAnimator: ValueAnimator) = valueAnimator.apply {
        addUpdateListener {
            view.layoutParams.width = it.animatedValue as Int
            view.requestLayout()
        }
        interpolator = AccelerateInterpolator()
        duration = animationDuration
    }.start()

    private fun closeMenu(view: View) {
        // Starts from the current measured width, so closing during an opening animation continues
        // from the current size.
        animate(view, ValueAnimator.ofInt(binding.menuRG.measuredWidth, collapsedWidth))

        // Shifts the container by the collapsed width with the same duration, keeping the page
        // beside the menu.
        binding.container.animate()
            .translationX(collapsedWidth.toFloat())
            .setDuration(animationDuration)

        menuExpanded = false
    }

    private fun openMenu(view: View) {
        animate(view, ValueAnimator.ofInt(binding.menuRG.measuredWidth, maxExpandWidth))

        binding.menuRG.focusChild()

        binding.container.animate().translationX(maxExpandWidth.toFloat())

        menuExpanded = true
    }

    /**
     * Always reports hold as enabled. When the menu is open it runs this page's pending action;
     * otherwise it queries the visible page and ignores the answer.
     */
    override fun isHoldEnabled(): Boolean {
        if (menuExpanded) {
            runPendingAction()
        } else {
            getVisiblePage()?.isHoldEnabled()
        }
        return true
    }

    override fun onKeyHold(v: View?, keyCode: Int) {
        if (keyCode == KEYCODE_DPAD_LEFT) {
            // DPAD-left on any of the three menu buttons runs this fragment's pending action.
            if (v?.id == R.id.likedRb || v?.id == R.id.historyRB || v?.id == R.id.boughtRB) {
                runPendingAction()
            }
        } else if (keyCode == KEYCODE_DPAD_RIGHT) {
            // Acts only if the button's page has keep-alive set. The menu collapses, and after
            // animationDuration the page's onHoldEnd runs, so the handoff waits for the collapse
            // to finish.
            when (v?.id) {
                R.id.likedRb -> {
                    if (likedMoviesScreen.getKeepAlive()) {
                        keyJob?.cancel()
                        closeMenu(binding.menuRG)
                        keyJob = launchScoped {
                            delay(animationDuration)
                            likedMoviesScreen.onHoldEnd()
                        }
                    }
                }

                R.id.historyRB -> {
                    if (historyMoviesScreen.getKeepAlive()) {
                        keyJob?.cancel()
                        closeMenu(binding.menuRG)
                        keyJob = launchScoped {
                            delay(animationDuration)
                            historyMoviesScreen.onHoldEnd()
                        }
                    }
                }

                R.id.boughtRB -> {
                    if (boughtMoviesScreen.getKeepAlive()) {
                        keyJob?.cancel()
                        closeMenu(binding.menuRG)
                        keyJob = launchScoped {
                            delay(animationDuration)
                            boughtMoviesScreen.onHoldEnd()
                        }
                    }
                }
            }
        }
    }

    override fun onHoldStart() {
        openMenu(binding.menuRG)
        // The visible page is looked up again when the 500 ms delay ends, so whichever page is
        // visible then gets onHoldStart, and only if it is resumed.
        launchScoped {
            delay(500)
            if (getVisiblePage()?.isResumed == true) {
                getVisiblePage()?.onHoldStart()
            }
        }
    }

    override fun setupViews() {
        keyJob?.cancel()
        // The rest of setupViews runs without waiting. By the time this delay ends, checking
        // likedRb reaches the listeners bound below and schedules the liked page.
        keyJob = launchScoped {
            delay(animationDuration)
            openMenu(binding.menuRG)
            binding.likedRb.isChecked = true
            this@LibraryPage.setKeepAlive(true)
        }
        // When the group itself gains focus, focus moves on to the checked button, so returning to
        // the menu lands on the current section.
        binding.menuRG.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                when (binding.menuRG.checkedRadioButtonId) {
                    R.id.likedRb -> {
                        binding.likedRb.requestFocus()
                    }

                    R.id.historyRB -> {
                        binding.historyRB.requestFocus()
                    }

                    R.id.boughtRB -> {
                        binding.boughtRB.requestFocus()
                    }
                }
            }
        }
        binding.likedRb.bindMenuButton(likedMoviesScreen, "LikedMoviesScreen")
        binding.historyRB.bindMenuButton(historyMoviesScreen, "HistoryMoviesScreen")
        binding.boughtRB.bindMenuButton(boughtMoviesScreen, "BoughtMoviesScreen")
    }

    /**
     * Focus checks the button and the check switches pages, so moving through the menu changes
     * pages. The page's pending action reopens the menu and then focuses menuRG, which forwards
     * focus to the checked button.
     */
    private fun RadioButton.bindMenuButton(frg: Fragment, tag: String) {
        this.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) isChecked = true
        }
        this.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) replaceSelectedFragment(frg, tag)
        }
        this.setOnKeyListener(this@LibraryPage)
        if (frg is KeyHoldFragment) {
            frg.setPendingAction {
                keyJob?.cancel()
                openMenu(binding.menuRG)
                keyJob = launchScoped {
                    delay(animationDuration)
                    binding.menuRG.requestFocus()
                }
            }
        }
    }

    private fun replaceSelectedFragment(frg: Fragment, tag: String) {
        replaceJob?.cancel()
        replaceJob = launchScoped {
            // Debounce: stepping quickly past several buttons switches only to the last one.
            delay(400)
            // Pages are reused by tag. For example, going liked → history → liked finds
            // "LikedMoviesScreen" and only shows it again.
            var screen = childFragmentManager.findFragmentByTag(tag)
            val childFragment = childFragmentManager.fragments.firstOrNull { it.isVisible }
            childFragmentManager.beginTransaction().apply {
                if (screen == null) {
                    screen = frg
                    add(R.id.fragmentContainer, frg, tag)
                    // Because this is set after add, the animations cover the hide and show below,
                    // and only in the transaction that first creates the page.
                    setCustomAnimations(R.anim.enter, R.anim.exit)
                }
                if (childFragment != null) {
                    hide(childFragment)
                }
                // Never null here: it was either found by tag or set to frg above.
                show(screen!!)
                (screen as? KeyHoldFragment)?.onHoldStart()
                commit()
            }
        }
    }

    override fun onHoldEnd() {
        // Posted, so focus is requested after the current event has been handled.
        binding.menuRG.post {
            binding.menuRG.requestFocus()
        }
    }

    /**
     * Null when no child is visible or the visible child is not a KeyHoldFragment.
     */
    private fun getVisiblePage() = childFragmentManager.fragments.firstOrNull { it.isVisible } as? KeyHoldFragment

    private val likedMoviesScreen by lazy { LikedMoviesScreen() }
    private val historyMoviesScreen by lazy { HistoryMoviesScreen() }
    private val boughtMoviesScreen by lazy { BoughtMoviesScreen() }
}
