/*
 * Hosts a left burger menu of nine items beside a content container and swaps a page fragment into
 * the container when an item becomes checked. Focus on any item widens the menu to the maximum
 * width, and losing focus to the content narrows it to the minimum width. Each width change also
 * slides the browse frame so the content starts at the menu's right edge. currentMenuId,
 * lastMenuId and menuExpanded are shared by the focus, key, click and back handlers. onCreate must
 * attach the item listeners before the posted focusHomeMenu checks Home, because that check is
 * what loads the first page.
 */
package uz.i_tv.player_tv

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import androidx.fragment.app.Fragment
import app.binding.LeftMenuBinding
import app.settings.AppUtils
import kotlin.math.roundToInt
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import org.koin.androidx.viewmodel.ext.android.viewModel
import utils.DpadKeyCallback
import utils.DpadKeyListener
import utils.ViewUtils
import uz.i_tv.core_tv.R as CoreR
import uz.i_tv.core_tv.core.ui.BaseActivity
import uz.i_tv.core_tv.core.ui.KeyHoldFragment
import uz.i_tv.core_tv.utils.left_menu.ItemBurgerMenu
import uz.i_tv.player_tv.ui.ConfirmExitBD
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

class MainActivity2 : BaseActivity() {

    private lateinit var binding: LeftMenuBinding
    /**
     * Pending delayed fragment swap, kept so that a newer selection can cancel one that has not
     * committed yet.
     */
    private var replaceFragmentJob: Job? = null

    // true while focus is in the content and the menu is narrowed
    private var menuExpanded = false
    private val homeVM: HomeVM by viewModel()
    var currentMenuId: Int = R.id.home
    /**
     * Id of the menu item that most recently gained focus, compared on focus loss in
     * setupMenuItem.
     */
    var lastMenuId: Int = currentMenuId
    /**
     * Lazy because resources are read on first use, and rounded to whole pixels because
     * ValueAnimator.ofInt needs integers.
     */
    private val maxExpandWidth: Int by lazy { resources.getDimension(CoreR.dimen.max_expand_width).roundToInt() }
    private val minExpandWidth: Int by lazy { resources.getDimension(CoreR.dimen.min_expand_width).roundToInt() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = LeftMenuBinding.inflate(layoutInflater)
        setContentView(binding.root)

        settings.deviceName = "Android TV"
        settings.deviceModel = "Android TV"
        // Posted so it runs after the first layout pass, and checking Home fires its
        // checked-change listener, which creates HomePage.
        binding.home.post { focusHomeMenu() }
        // The device name, brand, SDK level and device code are only logged, each prefixed with
        // its value's type name.
        AppUtils.getDeviceName().apply {
            Log.d("DEVICE_NAME", "${String::class.java.simpleName} $this")
        }
        Build.BRAND.apply {
            Log.d("DEVICE_BRAND", "${String::class.java.simpleName} $this")
        }
        Build.VERSION.SDK_INT.apply {
            Log.d("DEVICE_SDK_INT", "${Int::class.javaObjectType.simpleName} $this")
        }
        Build.DEVICE.apply {
            Log.d("DEVICE", "${String::class.java.simpleName} $this")
        }

        // Menu item listener o'rnatish
        setupMenuItem(binding.search)
        setupMenuItem(binding.home)
        setupMenuItem(binding.tvChannel)
        setupMenuItem(binding.catalog)
        setupMenuItem(binding.library)
        setupMenuItem(binding.subscriptions)
        setupMenuItem(binding.notifications)
        setupMenuItem(binding.profile)
        setupMenuItem(binding.settings)

        homeVM.loadNotificationCount()

        // A null count leaves the badge as it is, and a count of 0 hides it.
        homeVM.notificationCount.observe(this) { count ->
            if (count != null) {
                binding.notifications.setBadgeIsVisible(count > 0)
            }
        }

        // Fills the app_version string resource with a fixed version string.
        binding.appVersion.text = getString(R.string.app_version, "7.9.1")
    }

    /**
     * menuExpanded is false while focus is in the menu, so Back from the menu on Home asks to
     * confirm exit, and Back from the menu elsewhere returns to Home. With focus in the content,
     * super is not called and the activity stays open.
     */
    override fun onBackPressed() {
        if (!menuExpanded) {
            if (currentMenuId == R.id.home) {
                with(ConfirmExitBD) { show { super.onBackPressed() } }
            } else {
                binding.home.requestFocus()
                binding.home.setChecked(true)
            }
        } else if (findVisibleFragment() != null) {
            findVisibleFragment()?.isHoldEnabled()
        }
    }

    /**
     * Gives one menu item its click, focus, checked-change and D-pad handlers.
     */
    private fun setupMenuItem(menu: ItemBurgerMenu) {
        menu.setOnClickListener { onMenuItemClick(menu, it) }
        menu.setOnItemFocusChangeListener { hasFocus ->
            if (hasFocus) {
                // Gaining focus records this item and clears menuExpanded without animating, then
                // widens the menu itself.
                lastMenuId = menu.id
                setMenuExpanded(false)
                animateMenu(maxExpandWidth)
            } else {
                // Only the item that last gained focus marks the menu as collapsed when it loses
                // focus, which starts the narrowing animation.
                if (lastMenuId == menu.id) setMenuExpanded(true)
            }
        }
        // Unchecks the item that is currently shown so that only one item stays checked, and skips
        // this when the current item re-checks itself.
        menu.setOnCheckedChangeListener { isChecked ->
            if (menu.id != currentMenuId) {
                when (currentMenuId) {
                    R.id.search -> binding.search.setChecked(false)
                    R.id.home -> binding.home.setChecked(false)
                    R.id.tvChannel -> binding.tvChannel.setChecked(false)
                    R.id.catalog -> binding.catalog.setChecked(false)
                    R.id.library -> binding.library.setChecked(false)
                    R.id.subscriptions -> binding.subscriptions.setChecked(false)
                    R.id.notifications -> binding.notifications.setChecked(false)
                    R.id.profile -> binding.profile.setChecked(false)
                    R.id.settings -> binding.settings.setChecked(false)
                }
            }
            if (isChecked) {
                val fragment = createFragment(menu.id)
                replaceSelectedFragment(menu.id, fragment, fragment.id.toString())
                // The page gets an action that puts focus back on the menu item matching
                // currentMenuId.
                fragment.setPendingAction {
                    focusSelectedMenu()
                }
            }
        }

        // All nine items share the one menuItemFocusListener callback object.
        val keyListener = DpadKeyListener()
        menu.setOnKeyListener(keyListener)
        keyListener.setCallback(menuItemFocusListener)
    }

    /**
     * Left, Up and Down return true and do nothing else.
     */
    private val menuItemFocusListener = object : DpadKeyCallback {
        override fun onLeft(view: View?): Boolean {
            return true
        }

        // Enter on the current item ends the hold on the visible page if that page is resumed and
        // kept alive, and Enter on any other item checks it, which starts a page switch.
        override fun onEnter(view: View?) {
            if (view?.id == currentMenuId) {
                findVisibleFragment()?.apply {
                    if (isResumed && getKeepAlive()) {
                        this.view?.post { onHoldEnd() }
                    }
                }
            } else {
                (view as? ItemBurgerMenu)?.setChecked(true)
            }
        }

        // Right from any of the nine items ends the hold on the visible page in the same way as
        // Enter.
        override fun onRight(view: View?) {
            if (view?.id in setOf(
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
                findVisibleFragment()?.apply {
                    if (isResumed && getKeepAlive()) {
                        this.view?.post { onHoldEnd() }
                    }
                }
            }
        }

        override fun onDown(view: View?): Boolean {
            return true
        }

        override fun onUp(view: View?): Boolean {
            return true
        }
    }

    /**
     * Animates from the measured width, so a call made mid-animation continues from the current
     * width. The menu is made visible before it grows, and target 0 hides it once the animation
     * ends.
     */
    fun animateMenu(targetWidth: Int) {
        val widthAnimator = ValueAnimator.ofInt(binding.menuLayout.measuredWidth, targetWidth)
        animateMenuWidth(binding.menuLayout, widthAnimator)
        binding.browseFrame.animate()
            .translationX(targetWidth.toFloat())
            .setDuration(150L)
        if (targetWidth > 0) ViewUtils.show(binding.menuLayout)
        widthAnimator.addListener(MenuAnimatorListener(targetWidth, this@MainActivity2))
    }

    /**
     * Acts only when the target exactly equals maxExpandWidth, minExpandWidth or 0. The version
     * label shows at full width and hides at the narrow width.
     */
    private class MenuAnimatorListener(
        private val targetWidth: Int,
        private val activity: MainActivity2
    ) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}
        override fun onAnimationEnd(animation: Animator) {
            if (targetWidth == activity.maxExpandWidth) {
                // Menu kengaygan → ko‘rsatamiz
                ViewUtils.show(activity.binding.appVersion)
            } else if (targetWidth == activity.minExpandWidth) {
                // Menu toraygan → yashiramiz
                ViewUtils.hide(activity.binding.appVersion)
            } else if (targetWidth == 0) {
                ViewUtils.hide(activity.binding.menuLayout)
            }
        }

        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
    }

    /**
     * Uses 150 ms, the same duration as the browse frame translation in animateMenu, so the menu
     * edge and the content move together.
     */
    private fun animateMenuWidth(target: View, widthAnimator: ValueAnimator) {
        widthAnimator.addUpdateListener {
            updateWidth(target, it)
        }
        widthAnimator.interpolator = AccelerateInterpolator()
        widthAnimator.duration = 150L
        widthAnimator.start()
    }

    private fun updateWidth(
        target: View,
        animation: ValueAnimator
    ) {
        // Each frame writes the animated width into the layout params and then requests a layout
        // so the new width takes effect.
        val layoutParams: ViewGroup.LayoutParams = target.layoutParams
        layoutParams.width = (animation.animatedValue as Int)
        target.requestLayout()
    }

    /**
     * Returns a new page instance on every call, and any id outside the nine items falls back to
     * HomePage.
     */
    private fun createFragment(menuId: Int): KeyHoldFragment {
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
     * Only true starts an animation (narrowing to minExpandWidth); with false the caller runs the
     * widening itself.
     */
    private fun setMenuExpanded(expanded: Boolean) {
        menuExpanded = expanded
        if (expanded) {
            animateMenu(minExpandWidth)
        }
    }

    /**
     * Clicking the item that is already shown refreshes the visible page through onHoldEnd;
     * clicking another item checks it.
     */
    private fun onMenuItemClick(menu: ItemBurgerMenu, view: View) {
        if (menu.id == currentMenuId) {
            findVisibleFragment()?.apply {
                if (isResumed && getKeepAlive())
                    this.view?.post { refreshFragment(this@apply) }
            }
        } else
            menu.setChecked(true)
    }

    private fun refreshFragment(onHoldFragment: KeyHoldFragment) = onHoldFragment.onHoldEnd()

    /**
     * Each call cancels the previous job, so selections made within 350 ms of each other replace
     * one another and only the last one commits. currentMenuId changes at the start of the job,
     * before the delay, so the focus and key handlers see the new id right away.
     */
    private fun replaceSelectedFragment(menuId: Int, fragment: Fragment, tag: String) {
        replaceFragmentJob?.cancel()
        replaceFragmentJob = launchScoped {
            currentMenuId = menuId
            delay(350L)
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(R.id.container, fragment)
            (fragment as? KeyHoldFragment)?.let {
                // onHoldEnd runs only if the fragment is already resumed.
                if (it.isResumed)
                    it.onHoldEnd()
            }
            transaction.commit()
        }
    }

    /**
     * Takes the first visible fragment, and gives null if there is none or it is not a
     * KeyHoldFragment.
     */
    private fun findVisibleFragment() =
        supportFragmentManager.fragments.find { it.isVisible } as? KeyHoldFragment

    /**
     * Does nothing if currentMenuId matches none of the nine items.
     */
    private fun focusSelectedMenu() {
        when (currentMenuId) {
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

    private fun focusHomeMenu() {
        binding.home.requestFocus()
        binding.home.setChecked(true)
    }

    /**
     * Reloads the count, and the observer set up in onCreate then updates the notifications badge.
     */
    fun updateNotificationCount() {
        homeVM.loadNotificationCount()
    }
}
