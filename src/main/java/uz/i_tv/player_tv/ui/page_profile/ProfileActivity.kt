/*
 * Runs the profile screen: a radio-group menu of seven options, each tied to a lazily created
 * screen fragment that is shown in optionsContainer. Focusing an option checks it, and checking it
 * asks replaceSelectedFragment to swap fragments after a 400 ms delay, adding each fragment once
 * under its tag and then only hiding or showing it. User data from ProfileVM reveals the menu and
 * checks the first option if none is checked, while a 401 error or the unauthorized hook hides the
 * menu and shows the sign-in page. replaceJob is shared by every swap request, so only the last
 * request within the delay is applied.
 */
package uz.i_tv.player_tv.ui.page_profile

import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import app.binding.RadioSettingsBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import org.koin.androidx.viewmodel.ext.android.viewModel
import utils.DpadKeyListener
import utils.DpadKeyListener2
import utils.ViewUtils
import uz.i_tv.core_tv.core.ui.BaseActivity
import uz.i_tv.core_tv.core.ui.KeyHoldFragment
import uz.i_tv.core_tv.model.ErrorModel2
import uz.i_tv.core_tv.model.user.UserDataModel
import uz.i_tv.player_tv.R
import uz.i_tv.player_tv.ui.page_profile.account_detail.AccountDetailsScreen
import uz.i_tv.player_tv.ui.page_profile.faq.SupportScreen
import uz.i_tv.player_tv.ui.page_profile.payment.PaymentsScreen
import uz.i_tv.player_tv.ui.page_profile.payment_history.PaymentHistoryScreen
import uz.i_tv.player_tv.ui.page_profile.promocode.PromocodeScreen
import uz.i_tv.player_tv.ui.page_profile.session.SessionsScreen
import uz.i_tv.player_tv.ui.page_subscription.SubscriptionPage

class ProfileActivity : BaseActivity() {
    private lateinit var binding: RadioSettingsBinding
    private val viewModel: ProfileVM by viewModel()
    /**
     * One instance is kept, so after its first add the tag lookup in replaceSelectedFragment finds
     * this same fragment again.
     */
    private val unAuthProfilePage by lazy { UnAuthProfilePage() }

    /**
     * setupTab captures each instance, so the object that is added once is the one later hidden
     * and shown.
     */
    private val accountDetailsScreen by lazy { AccountDetailsScreen() }
    private val sessionsScreen by lazy { SessionsScreen() }
    private val subscriptionsScreen by lazy { SubscriptionPage() }
    private val paymentsScreen by lazy { PaymentsScreen() }
    private val paymentHistoryScreen by lazy { PaymentHistoryScreen() }
    private val promoCodeScreen by lazy { PromocodeScreen() }
    private val supportScreen by lazy { SupportScreen() }

    /**
     * Holds the pending delayed swap, and each new call to replaceSelectedFragment cancels it.
     */
    private var replaceJob: Job? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RadioSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        viewModel.loadGetMe()
        setupObservers()
        setupMenuFocusListener()
        // Each tag must differ from the others, because it is the key replaceSelectedFragment uses
        // to find an already added fragment.
        setupTab(binding.firstOption, accountDetailsScreen, "AccountDetailsScreen")
        setupTab(binding.secondOption, sessionsScreen, "SessionsScreen")
        setupTab(binding.thirdOption, subscriptionsScreen, "SubscriptionPage")
        setupTab(binding.fourthOption, paymentsScreen, "PaymentsScreen")
        setupTab(binding.fifthOption, paymentHistoryScreen, "PaymentHistoryScreen")
        setupTab(binding.sixthOption, promoCodeScreen, "PromocodeScreen")
        setupTab(binding.seventhOption, supportScreen, "SupportScreen")
        setupUnAuthproFileCallbacks()
        setupAccountDetailCallbacks()
    }

    private fun setupUnAuthproFileCallbacks() {
        // clearCheck sets checkedRadioButtonId to -1, so the next non-null user data in
        // onChangeUser checks the first option again.
        unAuthProfilePage.setOnSignedIn {
            if (isLoggedIn) {
                ViewUtils.show(binding.optionsGroup)
                ViewUtils.show(binding.optionsDivider)
                binding.optionsGroup.requestFocus()
            } else {
                ViewUtils.hide(binding.optionsGroup)
                ViewUtils.hide(binding.optionsDivider)
                binding.optionsGroup.clearCheck()
                replaceSelectedFragment(unAuthProfilePage, "UnAuthProfilePage")
            }
        }
    }

    private fun setupAccountDetailCallbacks() {
        // This is the same show-or-hide handling as the sign-in callback, run when the account
        // details screen reports back.
        accountDetailsScreen.setCallback {
            if (isLoggedIn) {
                ViewUtils.show(binding.optionsGroup)
                ViewUtils.show(binding.optionsDivider)
                binding.optionsGroup.requestFocus()
            } else {
                ViewUtils.hide(binding.optionsGroup)
                ViewUtils.hide(binding.optionsDivider)
                binding.optionsGroup.clearCheck()
                replaceSelectedFragment(unAuthProfilePage, "UnAuthProfilePage")
            }
        }
    }

    /**
     * Unlike the two callbacks, this path leaves the checked option as it is.
     */
    override fun onUnauthorized(message: String?) {
        super.onUnauthorized(message)
        ViewUtils.hide(binding.optionsGroup)
        ViewUtils.hide(binding.optionsDivider)
        replaceSelectedFragment(unAuthProfilePage, "UnAuthProfilePage")
    }

    private fun setupObservers() {
        viewModel.userData.observe(this) {
            onChangeUser(it)
        }
        // Only code 401 is acted on in onError, and every other error code is ignored here.
        viewModel.errorChannel.observe(this) {
            onError(it)
        }
    }

    /**
     * One listener instance is shared by the DpadKeyListener of all seven options.
     */
    private val navKeyListener = object : DpadKeyListener2 {
        override fun onMenuItemLongPressed(it: View?): Boolean = true
        override fun onMenuItemFocused(it: View?): Boolean = true
        override fun onMenuItemSelected(it: View?) {
            when (it?.id) {
                R.id.firstOption, R.id.secondOption, R.id.thirdOption, R.id.fourthOption,
                R.id.fifthOption, R.id.sixthOption, R.id.seventhOption -> {
                    // When an option is selected while the visible fragment is kept alive, it gets
                    // onHoldEnd. Both lookups return the same fragment, since nothing is committed
                    // between them.
                    if (findVisibleFragment()?.getKeepAlive() == true) findVisibleFragment()?.onHoldEnd()
                }
            }
        }
    }

    // Only the first visible fragment is considered; null if it is not a KeyHoldFragment
    private fun findVisibleFragment(): KeyHoldFragment? {
        val allFragments = supportFragmentManager.fragments
        for (fragment in allFragments) {
            if (fragment.isVisible) {
                return fragment as? KeyHoldFragment
            }
        }
        return null
    }

    private fun setupMenuFocusListener() {
        binding.optionsGroup.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // The focus is passed on to the checked option. When nothing is checked the id is
                // -1 and the else branch focuses the first option.
                when (binding.optionsGroup.checkedRadioButtonId) {
                    R.id.firstOption -> binding.firstOption.requestFocus()
                    R.id.secondOption -> binding.secondOption.requestFocus()
                    R.id.thirdOption -> binding.thirdOption.requestFocus()
                    R.id.fourthOption -> binding.fourthOption.requestFocus()
                    R.id.fifthOption -> binding.fifthOption.requestFocus()
                    R.id.sixthOption -> binding.sixthOption.requestFocus()
                    R.id.seventhOption -> binding.seventhOption.requestFocus()
                    else -> binding.firstOption.requestFocus()
                }
            }
        }
    }

    private fun setupTab(
        radioBtn: RadioButton,
        fragment: Fragment,
        tag: String
    ) {
        // Moving D-pad focus through the menu checks each option it passes. For example, going
        // from the first option to the fourth requests three swaps, but the debounce commits only
        // the fourth.
        radioBtn.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // Setting an already checked button to checked does not fire the checked-change
                // listener, so refocusing the current tab starts no swap.
                radioBtn.isChecked = true
            }
        }
        radioBtn.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                replaceSelectedFragment(fragment, tag)
            }
        }
        val dpadListener = DpadKeyListener()
        radioBtn.setOnKeyListener(dpadListener)
        dpadListener.setListener(navKeyListener)
        // The pending action lets the fragment send focus back to the menu group.
        if (fragment is KeyHoldFragment) {
            fragment.setPendingAction {
                binding.optionsGroup.requestFocus()
            }
        }
    }

    private fun onChangeUser(userData: UserDataModel?) {
        // Null data is ignored, and the menu's visibility stays as it was.
        userData ?: return
        ViewUtils.show(binding.optionsGroup)
        ViewUtils.show(binding.optionsDivider)
        if (binding.optionsGroup.checkedRadioButtonId == -1) {
            binding.firstOption.isChecked = true
        }
    }

    private fun onError(err: ErrorModel2) {
        when (err.code) {
            401 -> {
                onUnauthorized(err.message)
            }
        }
    }

    private fun replaceSelectedFragment(fragment: Fragment, tag: String) {
        // Cancelling here drops a swap that is still waiting in its delay, before it touches the
        // fragment manager.
        replaceJob?.cancel()
        // Debounce quick tab switches before touching the fragment stack
        replaceJob = launchScoped {
            delay(400)
            // A fragment already registered under the tag is preferred over the passed instance.
            val targetFragment = supportFragmentManager.findFragmentByTag(tag)
            val currentFragment = findVisibleFragment()
            supportFragmentManager.commit {
                var actualTarget: Fragment = targetFragment ?: fragment
                if (targetFragment == null) {
                    // setCustomAnimations applies only to operations added after it, so these
                    // animations cover the hide and show below, and only in the transaction that
                    // first adds the fragment.
                    add(R.id.optionsContainer, fragment, tag)
                    setCustomAnimations(R.anim.fragment_enter, R.anim.fragment_exit)
                }
                // Only a visible KeyHoldFragment is hidden. If it is also the target, it is hidden
                // and shown in the same transaction.
                if (currentFragment != null) {
                    hide(currentFragment)
                }
                show(actualTarget)
                // A fragment shown again after being hidden is already resumed
                if (actualTarget is KeyHoldFragment) {
                    // A fragment added in this same transaction is not resumed yet, because the
                    // commit runs after this block, so onHoldStart is skipped for it.
                    if (actualTarget.isResumed) {
                        actualTarget.onHoldStart()
                    }
                }
            }
        }
    }
}
