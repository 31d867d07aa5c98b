/*
 * Runs a side menu of nine focusable items beside a content container, driven by remote-control
 * focus rather than clicks. When an item gains focus, the menu widens, its icons are swapped and,
 * after a 350 ms debounce, the matching page fragment replaces the container contents. When focus
 * leaves the selected item, the menu narrows and the content slides back. selectedMenuId and
 * menuCollapsed are the shared state: the focus listeners write them, and onBackPressed reads them
 * to choose between exiting, returning to Home or passing Back to the visible page.
 */
package uz.i_tv.player_tv

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import databinding.ActivityMainBinding

import app.settings.AppUtils

import kotlin.math.roundToInt

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

import org.koin.androidx.viewmodel.ext.android.viewModel

import utils.DpadKeyListener
import utils.DpadKeyListener2
import uz.i_tv.core.utils.extensions.hide
import uz.i_tv.core.utils.extensions.show

import uz.i_tv.core_tv.core.ui.BaseActivity
import uz.i_tv.core_tv.core.ui.KeyHoldFragment
import uz.i_tv.player_tv.ui.page_catalogue.CataloguePage
import uz.i_tv.player_tv.ui.page_home.HomePage
import uz.i_tv.player_tv.ui.page_home.HomeVM
import uz.i_tv.player_tv.ui.page_library.LibraryPage
import uz.i_tv.player_tv.ui.page_notification.NotificationPage
import uz.i_tv.player_tv.ui.page_profile.ProfilePage
import uz.i_tv.player_tv.ui.page_search.SearchPage
import uz.i_tv.player_tv.ui.page_settings.SettingsPage
import uz.i_tv.player_tv.ui.page_subscription.SubscriptionPage
import uz.i_tv.player_tv.ui.tv.TVChannelsPage

class MainActivity : BaseActivity() {
    /**
     * Assigned in onCreate, and every other method reads it, so none of them may run before
     * onCreate.
     */
    private lateinit var binding: ActivityMainBinding

    private val homeVM by viewModel<HomeVM>()

    /**
     * Starts at Home and is rewritten through setSelectedMenu inside the replace job, not directly
     * by the focus listeners.
     */
    private var selectedMenuId: Int = R.id.home
    /**
     * True once focus has left the selected item for the content area; onBackPressed uses it to
     * tell whether the user is in the menu or in a page.
     */
    private var menuCollapsed = false
    /**
     * Holds the pending delayed fragment replacement so that a newer selection can cancel it.
     */
    private var replaceJob: Job? = null

    /**
     * Lazy because resources can only be read once the activity is attached; the pixel size is
     * rounded because layout widths and ValueAnimator.ofInt take ints.
     */
    private val maxExpandWidth by lazy {
        resources.getDimension(R.dimen.menu_max_width).roundToInt()
    }

    private val minExpandWidth by lazy {
        resources.getDimension(R.dimen.menu_min_width).roundToInt()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Posted so focus is requested after the first layout pass. Because selectedMenuId already
        // equals R.id.home, this first focus expands the menu but does not replace the fragment.
        binding.home.post { binding.home.requestFocus() }


        val deviceName = AppUtils.getDeviceName()
        Log.d("DEVICE_NAME", "${String::class.java.simpleName} $deviceName")
        val deviceBrand = Build.BRAND
        Log.d("DEVICE_BRAND", "${String::class.java.simpleName} $deviceBrand")
        val deviceSdk = Build.VERSION.SDK_INT
        Log.d("DEVICE_SDK_INT", "${Int::class.javaObjectType.simpleName} $deviceSdk")
        val device = Build.DEVICE
        Log.d("DEVICE", "${String::class.java.simpleName} $device")

        // Setup all 9 menu items with DpadKeyListener
        setupMenuItem(binding.search)
        setupMenuItem(binding.home)
        setupMenuItem(binding.tvChannel)
        setupMenuItem(binding.catalog)
        setupMenuItem(binding.library)
        setupMenuItem(binding.subscriptions)
        setupMenuLayout(binding.notifications)
        setupMenuItem(binding.profile)
        setupMenuItem(binding.settings)


        // Load notification count when MainActivity loads
        homeVM.loadNotificationCount()

        // Observe notification count for badge
        homeVM.notificationCount.observe(this) { count ->
            count?.let {
                // A null count leaves the badge as it is, a positive count shows it, and zero or a
                // negative count removes it from layout.
                binding.isHaveNotification.visibility = if (it > 0) View.VISIBLE else View.GONE
            }
        }

        binding.appVersion.text = getString(R.string.app_version, "7.9.1")
    }

    private fun setupMenuItem(layout: LinearLayout) {
        // On focus gain, the previously selected id gets its _active drawable and the focused item
        // gets its _inactive drawable, and the menu is expanded. On focus loss, only the selected
        // item collapses the menu, so moving focus between other menu items keeps it open.
        layout.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                setActiveIcons(selectedMenuId)
                setInactiveIcons(layout.id)
                setMenuCollapsed(false)
                expandMenu(binding.menuLayout)

                // Refocusing the item that is already selected, for example after
                // refocusSelectedMenu, does not rebuild its page.
                if (selectedMenuId != layout.id) {
                    val page = createPage(layout.id)
                    replaceSelectedFragment(layout.id, page, page.id.toString())
                    // Hands the new page a callback that moves focus back to whichever menu item
                    // is selected when the callback runs.
                    page.setPendingAction { refocusSelectedMenu() }
                }
            } else if (selectedMenuId == layout.id) {
                // This branch runs when focus moves from the selected item into the content, which
                // is the only place the menu collapses.
                setMenuCollapsed(true)
            }
        }

        // Every item shares the same click listener, so key releases are handled in one place no
        // matter which item is focused.
        layout.setOnKeyListener(DpadKeyListener().apply {
            setClickListener(menuClickListener)
        })
    }

    /**
     * Same focus and key wiring as setupMenuItem, for the notifications item, which is a
     * ConstraintLayout (it also holds the badge).
     */
    private fun setupMenuLayout(layout: ConstraintLayout) {
        layout.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                setActiveIcons(selectedMenuId)
                setInactiveIcons(layout.id)
                setMenuCollapsed(false)
                expandMenu(binding.menuLayout)

                if (selectedMenuId != layout.id) {
                    val page = createPage(layout.id)
                    replaceSelectedFragment(layout.id, page, page.id.toString())
                    page.setPendingAction { refocusSelectedMenu() }
                }
            } else if (selectedMenuId == layout.id) {
                setMenuCollapsed(true)
            }
        }

        layout.setOnKeyListener(DpadKeyListener().apply {
            setClickListener(menuClickListener)
        })
    }

    /**
     * Any id outside the nine menu items falls back to a new HomePage.
     */
    private fun createPage(menuId: Int): KeyHoldFragment {
        return when (menuId) {
            R.id.search -> SearchPage()
            R.id.home -> HomePage()
            R.id.tvChannel -> TVChannelsPage()
            R.id.catalog -> CataloguePage()
            R.id.library -> LibraryPage()
            R.id.subscriptions -> SubscriptionPage()
            R.id.notifications -> NotificationPage()
            R.id.profile -> ProfilePage()
            R.id.settings -> SettingsPage()
            else -> HomePage()
        }
    }

    /**
     * An id that is not one of the nine menu items requests no focus.
     */
    private fun refocusSelectedMenu() {
        when (selectedMenuId) {
            R.id.search -> binding.search.requestFocus()
            R.id.home -> binding.home.requestFocus()
            R.id.tvChannel -> binding.tvChannel.requestFocus()
            R.id.catalog -> binding.catalog.requestFocus()
            R.id.library -> binding.library.requestFocus()
            R.id.subscriptions -> binding.subscriptions.requestFocus()
            R.id.notifications -> binding.notifications.requestFocus()
            R.id.profile -> binding.profile.requestFocus()
            R.id.settings -> binding.settings.requestFocus()
        }
    }

    override fun onBackPressed() {
        // While the menu is open, Back on Home defers to the default behaviour; on any other item
        // it focuses Home, which makes Home the selected page through the focus listener.
        if (!menuCollapsed) {
            if (selectedMenuId == R.id.home) super.onBackPressed()
            else binding.home.requestFocus()
        } else {
            // When focus is in the content, Back goes to the visible page; if no visible fragment
            // is a KeyHoldFragment, nothing happens.
            findVisiblePage()?.onBackPressed()
        }
    }

    /**
     * Initialized when the activity is constructed, so it already exists when onCreate passes it
     * to the key listeners.
     */
    private val menuClickListener = object : DpadKeyListener2 {
        override fun onKeyDown(v: View?): Boolean = true

        override fun onKeyUp(v: View?): Boolean = true

        override fun onKeyReleased(v: View?) {
            // Releases from any view other than the nine menu items are ignored.
            if (v?.id in listOf(
                    R.id.search,
                    R.id.home,
                    R.id.tvChannel,
                    R.id.catalog,
                    R.id.library,
                    R.id.subscriptions,
                    R.id.notifications,
                    R.id.profile,
                    R.id.settings
                )
            ) {
                val page = findVisiblePage()
                page?.let {
                    if (it.isResumed && it.getKeepAlive()) {
                        // Runs only for a resumed page that reports keep-alive, and is posted to
                        // the page's view queue; if the page has no view, the call is skipped.
                        it.view?.post { it.onHoldEnd() }
                    }
                }
            }
        }
    }

    private fun findVisiblePage(): KeyHoldFragment? {
        // Takes the first visible fragment in manager order; the safe cast gives null if that
        // fragment is not a KeyHoldFragment.
        return supportFragmentManager.fragments.firstOrNull { it.isVisible } as? KeyHoldFragment
    }

    private fun replaceSelectedFragment(menuId: Int, fragment: Fragment, tag: String) {
        // Debounces fast scrolling. For example, moving Home to Search to TV within 350 ms cancels
        // Search's job during its delay, so only TVChannelsPage is committed.
        replaceJob?.cancel()
        replaceJob = launchScoped {
            // Set before the delay, so focus handlers see the new selection during the wait even
            // though the old page is still shown.
            setSelectedMenu(menuId)
            delay(350)
            supportFragmentManager.beginTransaction().apply {
                replace(R.id.container, fragment)
                if (fragment is KeyHoldFragment && fragment.isResumed) {
                    fragment.onHoldStart()
                }
                commit()
            }
        }
    }

    /**
     * Whatever id is passed gets its _active drawable; ids outside the nine menu items change
     * nothing.
     */
    private fun setActiveIcons(menuId: Int): Unit = with(binding) {
        when (menuId) {
            R.id.search -> iconSearch.setImageResource(R.drawable.search_active)
            R.id.home -> iconHome.setImageResource(R.drawable.home_active)
            R.id.tvChannel -> iconTv.setImageResource(R.drawable.tv_active)
            R.id.catalog -> iconCatalog.setImageResource(R.drawable.grid_active)
            R.id.library -> iconLibrary.setImageResource(R.drawable.libray_active)
            R.id.subscriptions -> iconSubscription.setImageResource(R.drawable.subscription_active)
            R.id.notifications -> iconNotification.setImageResource(R.drawable.bell_active)
            R.id.profile -> iconProfile.setImageResource(R.drawable.user_active)
            R.id.settings -> iconSettings.setImageResource(R.drawable.settings_active)
        }
    }

    private fun setInactiveIcons(menuId: Int): Unit = with(binding) {
        when (menuId) {
            R.id.search -> iconSearch.setImageResource(R.drawable.search_inactive)
            R.id.home -> iconHome.setImageResource(R.drawable.home_inactive)
            R.id.tvChannel -> iconTv.setImageResource(R.drawable.icon_tv_inactive)
            R.id.catalog -> iconCatalog.setImageResource(R.drawable.grid_inactive)
            R.id.library -> iconLibrary.setImageResource(R.drawable.libray_inactive)
            R.id.subscriptions -> iconSubscription.setImageResource(R.drawable.subscription_inactive)
            R.id.notifications -> iconNotification.setImageResource(R.drawable.bell_inactive)
            R.id.profile -> iconProfile.setImageResource(R.drawable.user_inactive)
            R.id.settings -> iconSettings.setImageResource(R.drawable.settings_inactive)
        }
    }

    /**
     * Only collapsing animates here; callers that pass false call expandMenu themselves.
     */
    private fun setMenuCollapsed(collapsed: Boolean) {
        menuCollapsed = collapsed
        if (collapsed) collapseMenu(binding.menuLayout)
    }

    private fun expandMenu(view: View) {
        // Starts from the current measured width, so an interrupted collapse resumes from its
        // actual size; if the menu is already at maxExpandWidth, the animation runs from that
        // value to itself.
        val anim = ValueAnimator.ofInt(binding.menuLayout.measuredWidth, maxExpandWidth)
        animateWidth(view, anim)
        binding.contentView.animate().translationX(maxExpandWidth.toFloat())

        anim.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            // Labels and the version text appear only after the width animation ends.
            override fun onAnimationEnd(animation: Animator) {
                binding.textSearch.show()
                binding.textHome.show()
                binding.textTV.show()
                binding.textCatalog.show()
                binding.textLibrary.show()
                binding.textSubscription.show()
                binding.textNotification.show()
                binding.textProfile.show()
                binding.textSettings.show()
                binding.appVersion.show()
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
    }

    private fun collapseMenu(view: View) {
        val anim = ValueAnimator.ofInt(binding.menuLayout.measuredWidth, minExpandWidth)
        animateWidth(view, anim)
        // Given 150 ms to match the width animator's duration.
        binding.contentView.animate().translationX(minExpandWidth.toFloat()).setDuration(150)
        anim.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                binding.textSearch.hide()
                binding.textHome.hide()
                binding.textTV.hide()
                binding.textCatalog.hide()
                binding.textLibrary.hide()
                binding.textSubscription.hide()
                binding.textNotification.hide()
                binding.textProfile.hide()
                binding.textSettings.hide()
                binding.appVersion.hide()
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
    }

    private fun animateWidth(view: View, anim: ValueAnimator) {
        anim.addUpdateListener {
            // The cast holds because the animators passed in are built with ofInt; requestLayout
            // makes the new width take effect on each frame.
            view.layoutParams.width = it.animatedValue as Int
            view.requestLayout()
        }

        anim.interpolator = AccelerateInterpolator()
        anim.duration = 150
        anim.start()
    }

    /**
     * Called from the replace job as soon as it starts, before its delay.
     */
    fun setSelectedMenu(menuId: Int) {
        selectedMenuId = menuId
    }

}
