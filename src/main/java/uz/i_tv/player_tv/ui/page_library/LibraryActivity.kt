/*
 * Shows a library screen with a side menu of three tabs, each tied to a lazily created fragment.
 * Focusing a tab checks it, and checking it schedules a delayed swap of the fragment in the
 * container. Pressing D-pad right on a tab collapses the menu and, after the animation time, hands
 * input to that tab's screen if it reports keep-alive. Screens that are KeyHoldFragments get a
 * pending action that expands the menu again and refocuses it. initJob and replaceJob are
 * cancelled before each relaunch, so a newer delayed step replaces an older pending one.
 */
package uz.i_tv.player_tv.ui.page_library

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.CompoundButton
import android.widget.RadioButton
import androidx.fragment.app.Fragment
import databinding.ActivityLibraryBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlin.math.roundToInt
import resources.DimensRes
import uz.i_tv.core_tv.core.ui.BaseActivity
import uz.i_tv.core_tv.core.ui.KeyHoldFragment
import uz.i_tv.player_tv.AnimRes
import uz.i_tv.player_tv.ResourceIds
import utils.DpadKeyListener
import utils.DpadKeyListener2
import utils.ViewUtils

class LibraryActivity : BaseActivity() {

    private lateinit var binding: ActivityLibraryBinding

    private var replaceJob: Job? = null
    private var initJob: Job? = null

    /**
     * Set true by expandMenuAnimated and false by collapseMenuAnimated; onBackPressed uses it to
     * decide whether back leaves the screen.
     */
    private var menuExpanded = false

    /**
     * Never reassigned, so collapsing animates the menu width to 0 and its container translation
     * back to 0.
     */
    private var collapsedWidth = 0

    /**
     * Used both as the expanded menu width and as the menuContainer translation; the dimension is
     * rounded once to whole pixels.
     */
    private val maxExpandWidth by lazy {
        resources.getDimension(DimensRes.menuWidth).roundToInt()
    }

    private val animDuration = 150L

    private val likedMoviesScreen by lazy { LikedMoviesScreen() }
    private val historyMoviesScreen by lazy { NewHistoryMoviesScreen() }
    private val boughtMoviesScreen by lazy { BoughtMoviesScreen() }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLibraryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initJob?.cancel()
        // Waits one animation duration, then expands and checks the liked tab; checking it goes
        // through onTabCheckedChanged and loads the first screen.
        initJob = launchScoped {
            delay(animDuration)
            expandMenuAnimated(binding.menuRG)
            binding.likedRb.isChecked = true
            binding.likedRb.requestFocus()

        }
        // When the group itself gains focus, focus moves to the checked button, so returning to
        // the menu lands on the current tab.
        binding.menuRG.setOnFocusChangeListener { _, hasFocus ->
            onMenuFocusChanged(hasFocus)
        }
        bindTabButton(binding.likedRb, likedMoviesScreen, "LikedMoviesScreen")
        bindTabButton(binding.historyRB, historyMoviesScreen, "HistoryMoviesScreen")
        bindTabButton(binding.boughtRB, boughtMoviesScreen, "BoughtMoviesScreen")
    }


    private fun startWidthAnimation(view: View, animator: ValueAnimator) {
        animator.addUpdateListener { animation ->
            applyAnimatedWidth(view, animation)
        }
        animator.interpolator = AccelerateInterpolator()
        animator.duration = animDuration
        animator.start()
    }

    private fun applyAnimatedWidth(view: View, animation: ValueAnimator) {
        val lp = view.layoutParams
        // The cast holds because both callers build the animator with ValueAnimator.ofInt.
        lp.width = animation.animatedValue as Int
        view.requestLayout()
    }

    private fun onMenuFocusChanged(hasFocus: Boolean) {
        if (!hasFocus) return
        when (binding.menuRG.checkedRadioButtonId) {
            ResourceIds.likedRb -> binding.likedRb.requestFocus()
            ResourceIds.historyRB -> binding.historyRB.requestFocus()
            ResourceIds.boughtRB -> binding.boughtRB.requestFocus()
        }
    }

    /**
     * Focus alone selects a tab, so moving through the menu with the D-pad switches content
     * without a select press.
     */
    private fun onTabFocusChanged(button: RadioButton, view: View?, hasFocus: Boolean) {
        if (hasFocus) {
            button.isChecked = true
        }
    }

    private fun onTabCheckedChanged(fragment: Fragment, tag: String, button: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            replaceSelectedFragment(fragment, tag)
        }
    }

    private fun replaceSelectedFragment(fragment: Fragment, tag: String) {
        replaceJob?.cancel()

        replaceJob = launchScoped {
            // Acts as a debounce: each check cancels the previous job, so only the tab where focus
            // rests for 400 ms is loaded.
            delay(400)
            val existingFragment = this@LibraryActivity.supportFragmentManager.findFragmentByTag(tag)
            val firstVisibleFragment =  this@LibraryActivity.supportFragmentManager.fragments.firstOrNull { it.isVisible  }

            this@LibraryActivity.supportFragmentManager.beginTransaction().apply {
                (existingFragment ?: fragment).let {
                    if (existingFragment == null) {
                        add(ResourceIds.fragmentContainer, fragment, tag)
                        // setCustomAnimations applies only to operations added after it, so here
                        // it covers the remove and show below, not the add.
                        setCustomAnimations(AnimRes.enterAnim, AnimRes.exitAnim)
                    }
                    firstVisibleFragment?.let {
                        // The old screen is removed rather than hidden, so a later
                        // findFragmentByTag for it returns null and the lazy instance is added
                        // again.
                        remove(it)
                    }
                    show(it)

                    // Agar KeyHoldFragment bo‘lsa, uni HOLD aktiv qilamiz
                    (it as? KeyHoldFragment)?.onHoldStart()

                    commit()
                }
            }
        }
    }

    private fun bindTabButton(button: RadioButton, fragment: Fragment, tag: String) {
        button.setOnFocusChangeListener { view, hasFocus ->
            onTabFocusChanged(button, view, hasFocus)
        }

        button.setOnCheckedChangeListener { buttonView, isChecked ->
            onTabCheckedChanged(fragment, tag, buttonView, isChecked)
        }
        // viewKeyEventListener is a property set at construction, so it already exists when
        // onCreate reaches this call.
        val selfListener = DpadKeyListener()
        button.setOnKeyListener(selfListener)
        selfListener.setListener(viewKeyEventListener)

        if (fragment is KeyHoldFragment) {
            // Expands the menu at once, then after the animation refocuses the group, which
            // onMenuFocusChanged forwards to the checked tab.
            fragment.setPendingAction {
                initJob?.cancel()
                expandMenuAnimated(binding.menuRG)
                initJob = launchScoped {
                    delay(animDuration)
                    binding.menuRG.requestFocus()
                }
            }
        }
    }

    private val viewKeyEventListener = object : DpadKeyListener2 {
        // Each branch collapses the menu only if that tab's screen returns true from getKeepAlive,
        // then calls onHoldEnd once the collapse has had animDuration to run.
        override fun onDpadRight(view: View?) {
            when (view?.id) {
                ResourceIds.likedRb -> { // liked rb
                    if (likedMoviesScreen.getKeepAlive()) {
                        initJob?.cancel()
                        collapseMenuAnimated(binding.menuRG)
                        initJob = launchScoped {
                            delay(animDuration)
                            likedMoviesScreen.onHoldEnd()
                        }
                    }
                }

                ResourceIds.historyRB -> { // history rb
                    if (historyMoviesScreen.getKeepAlive()) {
                        initJob?.cancel()
                        collapseMenuAnimated(binding.menuRG)
                        initJob = launchScoped {
                            delay(animDuration)
                            historyMoviesScreen.onHoldEnd()
                        }
                    }
                }

                ResourceIds.boughtRB -> { // bought rb
                    if (boughtMoviesScreen.getKeepAlive()) {
                        initJob?.cancel()
                        collapseMenuAnimated(binding.menuRG)
                        initJob = launchScoped {
                            delay(animDuration)
                            boughtMoviesScreen.onHoldEnd()
                        }
                    }
                }
            }
        }

        override fun onDpadLeft(view: View?): Boolean {
            return true
        }

        override fun onDpadDown(view: View?): Boolean {
            return true
        }
    }

    /**
     * With the menu open, back uses the default handling; with it collapsed, only isHoldEnabled is
     * called on a visible KeyHoldFragment, and nothing happens otherwise.
     */
    override fun onBackPressed() {
        if (menuExpanded) {
            super.onBackPressed()
        } else {
            findVisibleFragment()?.isHoldEnabled()
        }
    }

    private fun findVisibleFragment(): KeyHoldFragment? {
        return supportFragmentManager.fragments.firstOrNull { it.isVisible } as? KeyHoldFragment
    }

    private fun expandMenuAnimated(view: View) {
        // Starts from the current measured width, so an expand that interrupts a collapse
        // continues from the width reached; the translation here keeps the default duration.
        val anim = ValueAnimator.ofInt(binding.menuRG.measuredWidth, maxExpandWidth)
        startWidthAnimation(view, anim)

        ViewUtils.refreshLayout(binding.menuRG)
        binding.menuContainer.animate().translationX(maxExpandWidth.toFloat())
        menuExpanded = true
    }

    private fun collapseMenuAnimated(view: View) {
        val anim = ValueAnimator.ofInt(binding.menuRG.measuredWidth, collapsedWidth)
        startWidthAnimation(view, anim)

        // Setting animDuration keeps the translation in step with the width animation.
        binding.menuContainer.animate().translationX(collapsedWidth.toFloat()).duration = animDuration
        menuExpanded = false
    }


}
