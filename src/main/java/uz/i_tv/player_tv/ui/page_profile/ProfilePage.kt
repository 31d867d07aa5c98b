/*
 * Runs a TV profile area in which a left radio-button menu swaps sub-screens into one frame, and a
 * sign-in page replaces the menu after a 401 error or when no session exists. setupViews wires the
 * user and error observers and binds each menu button. Focusing a button checks it, and checking
 * it schedules a debounced fragment swap through replaceSelectedFragment. Focus is passed along by
 * pending actions: sub-screens refocus the menu, and the menu hands focus to the parent through
 * runPendingAction. Hold start and end calls are forwarded to whichever child is visible.
 */
package uz.i_tv.player_tv.ui.page_profile

import android.os.Bundle
import android.view.KeyEvent.KEYCODE_DPAD_LEFT
import android.view.KeyEvent.KEYCODE_DPAD_RIGHT
import android.view.View
import android.widget.RadioButton
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.viewBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import org.koin.androidx.viewmodel.ext.android.viewModel
import uz.i_tv.core_tv.core.ui.KeyHoldFragment
import uz.i_tv.player_tv.R
import uz.i_tv.player_tv.databinding.PageProfileTvBinding
import uz.i_tv.player_tv.ui.page_profile.account_detail.AccountDetailsScreen
import uz.i_tv.player_tv.ui.page_profile.faq.SupportScreen
import uz.i_tv.player_tv.ui.page_profile.payment.PaymentsScreen
import uz.i_tv.player_tv.ui.page_profile.payment_history.PaymentHistoryScreen
import uz.i_tv.player_tv.ui.page_profile.promocode.PromocodeScreen
import uz.i_tv.player_tv.ui.page_profile.session.SessionsScreen
import uz.i_tv.core.utils.extensions.hide
import uz.i_tv.core.utils.extensions.show

class  ProfilePage : KeyHoldFragment(
    layout = R.layout.page_profile_tv
) {

    private val binding by viewBinding(PageProfileTvBinding::bind)
    private val vm by viewModel<ProfileVM>()

    private var replaceJob: Job? = null

    /**
     * Each screen is built once per page instance, and replaceSelectedFragment reuses whatever is
     * already registered under the same tag.
     */
    private val unAuthProfilePage by lazy { UnAuthProfilePage() }
    private val accountDetailsScreen by lazy { AccountDetailsScreen() }
    private val sessionsScreen by lazy { SessionsScreen() }
    private val paymentsScreen by lazy { PaymentsScreen() }
    private val paymentHistoryScreen by lazy { PaymentHistoryScreen() }
    private val promoCodeScreen by lazy { PromocodeScreen() }
    private val supportScreen by lazy { SupportScreen() }

    /**
     * Takes the first visible child, so it relies on each swap removing the previous screen; it is
     * null when nothing is visible or the child is not a KeyHoldFragment.
     */
    private val activeScreen: KeyHoldFragment?
        get() = childFragmentManager.fragments
            .firstOrNull { it.isVisible } as? KeyHoldFragment

    override fun onSaveInstanceState(outState: Bundle) {
        /* no-op */
    }

    override fun setupViews() {
        // The fetched user arrives through userData and failures through errorChannel.
        vm.loadGetMe()

        vm.userData.observe(viewLifecycleOwner) { user ->
            if (user != null) {
                binding.menuRG.show()
                binding.line.show()
                // Only the empty selection is filled, so a repeated user emission keeps the
                // current tab; checking accountRB fires its checked listener, which loads
                // AccountDetailsScreen.
                if (binding.menuRG.checkedRadioButtonId == View.NO_ID) {
                    binding.accountRB.isChecked = true
                }
                setKeepAlive(true)
            }
        }
        vm.errorChannel.observe(viewLifecycleOwner) { error ->
            if (error.code == 401) handleUnauthorized(error.message)
        }

        // When the group itself gets focus, focus moves to the checked button; with nothing
        // checked it goes to accountRB.
        binding.menuRG.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                when (binding.menuRG.checkedRadioButtonId) {
                    R.id.accountRB -> binding.accountRB.requestFocus()
                    R.id.sessionsRB -> binding.sessionsRB.requestFocus()
                    R.id.paymentRB -> binding.paymentRB.requestFocus()
                    R.id.paymentsRB -> binding.paymentsRB.requestFocus()
                    R.id.promoCodeRB -> binding.promoCodeRB.requestFocus()
                    R.id.faqRB -> binding.faqRB.requestFocus()
                    else -> binding.accountRB.requestFocus()
                }
            }
        }

        bindMenuButton(binding.accountRB, accountDetailsScreen, "AccountDetailsScreen")
        bindMenuButton(binding.sessionsRB, sessionsScreen, "SessionsScreen")
        // paymentRB opens PaymentsScreen and paymentsRB opens PaymentHistoryScreen.
        bindMenuButton(binding.paymentRB, paymentsScreen, "PaymentsScreen")
        bindMenuButton(binding.paymentsRB, paymentHistoryScreen, "PaymentHistoryScreen")
        bindMenuButton(binding.promoCodeRB, promoCodeScreen, "PromocodeScreen")
        bindMenuButton(binding.faqRB, supportScreen, "SupportScreen")

        unAuthProfilePage.setPendingAction {
            requestParentFocus()
        }
        // After clearCheck leaves no selection, focusing the group lands on accountRB, which
        // checks it and loads account details.
        unAuthProfilePage.setOnSignedIn {
            if (hasSession()) {
                binding.menuRG.show()
                binding.line.show()
                binding.menuRG.requestFocus()
            } else {
                binding.menuRG.hide()
                binding.line.hide()
                binding.menuRG.clearCheck()
                replaceSelectedFragment(unAuthProfilePage, "UnAuthProfilePage")
            }
        }
        // Uses the same branch as setOnSignedIn: if no session remains, the menu is hidden and the
        // sign-in page is shown.
        accountDetailsScreen.setCallback {
            if (hasSession()) {
                binding.menuRG.show()
                binding.line.show()
                binding.menuRG.requestFocus()
            } else {
                binding.menuRG.hide()
                binding.line.hide()
                binding.menuRG.clearCheck()
                replaceSelectedFragment(unAuthProfilePage, "UnAuthProfilePage")
            }
        }
    }

    private fun bindMenuButton(
        button: RadioButton,
        fragment: Fragment,
        tag: String,
    ) {
        // Moving through the menu with the d-pad selects screens without pressing OK, and the 400
        // ms debounce absorbs fast scrolling.
        button.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                button.isChecked = true
            }
        }
        button.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                replaceSelectedFragment(fragment, tag)
            }
        }
        // Routes the button's key events to this fragment as the listener.
        button.setOnKeyListener(this)
        // Lets the sub-screen hand focus back to the menu pane.
        (fragment as? KeyHoldFragment)?.setPendingAction {
            binding.menuRG.requestFocus()
        }
    }

    /**
     * Hides the menu and shows the sign-in page in place of the current screen.
     */
    override fun handleUnauthorized(message: String?) {
        super.handleUnauthorized(message)
        binding.menuRG.hide()
        binding.line.hide()
        replaceSelectedFragment(unAuthProfilePage, "UnAuthProfilePage")
        setKeepAlive(true)
    }

    // Switches the visible sub-screen after a 400 ms debounce, reusing the
    // fragment already added under the same tag.
    private fun replaceSelectedFragment(fragment: Fragment, tag: String) {
        // Cancelling the pending job means that three quick presses within 400 ms produce only the
        // last swap.
        replaceJob?.cancel()
        replaceJob = launchScoped {
            delay(400)
            val found = childFragmentManager.findFragmentByTag(tag)
            val current = activeScreen
            val transaction = childFragmentManager.beginTransaction()
            // A fragment found by tag is shown again; otherwise it is added under the tag with the
            // enter and exit animations.
            val target = found ?: fragment.also {
                transaction.add(R.id.frame_layout, it, tag)
                transaction.setCustomAnimations(R.anim.enter, R.anim.exit)
            }
            // The current screen is never removed when it is the target, so reselecting the same
            // tab only re-shows it.
            if (current != null && current !== target) transaction.remove(current)
            transaction.show(target)
            (target as? KeyHoldFragment)?.let { keep -> if (keep.isResumed) keep.onHoldStart() }
            transaction.commit()
        }
    }

    /**
     * Always returns true and moves focus as a side effect. With a null activeScreen, the second
     * branch's safe call does nothing.
     */
    override fun isHoldEnabled(): Boolean {
            when {
                binding.menuRG.focusedChild != null -> requestParentFocus()
                // Delegate to the visible sub-screen.
                activeScreen !is UnAuthProfilePage -> activeScreen?.isHoldEnabled()
                else -> requestParentFocus()
            }
            return true
        }

    override fun onKeyHold(view: View?, keyCode: Int) {
        // Pressing right on a menu button ends the hold of a keep-alive sub-screen. Pressing left
        // hands focus to the parent.
        if (keyCode == KEYCODE_DPAD_RIGHT &&
            view?.id in listOf(
                R.id.accountRB,
                R.id.sessionsRB,
                R.id.paymentRB,
                R.id.paymentsRB,
                R.id.promoCodeRB,
                R.id.faqRB
            )
        ) {
            val screen = activeScreen
            if (screen?.getKeepAlive() == true) screen.onHoldEnd()
        } else if (keyCode == KEYCODE_DPAD_LEFT &&
            view?.id in listOf(
                R.id.accountRB,
                R.id.sessionsRB,
                R.id.paymentRB,
                R.id.paymentsRB,
                R.id.promoCodeRB,
                R.id.faqRB
            )
        ) {
            requestParentFocus()
        }
    }

    /**
     * Waits 500 ms so that a swap in progress can settle, then forwards to the visible screen only
     * if it is resumed; it also refreshes the user.
     */
    override fun onHoldStart() {
        launchScoped {
            delay(500)
            if (activeScreen?.isResumed == true) {
                activeScreen?.onHoldStart()
            }
        }
        vm.loadGetMe()
    }

    /**
     * Runs the action the parent registered on this page.
     */
    private fun requestParentFocus() = runPendingAction()

    /**
     * Posting the focus request defers it until the menu's queued UI work has run; without a
     * session, the sign-in page receives the call if it is resumed.
     */
    override fun onHoldEnd() {
        if (hasSession()) {
            binding.menuRG.post {
                binding.menuRG.requestFocus()
            }
        } else if (unAuthProfilePage.isResumed) {
            unAuthProfilePage.onHoldEnd()
        }
    }
}
