/*
 * Shows two lists of subscription tariffs, primary and secondary, taken from the view model, and
 * gives each list its own D-pad focus rules. Clicking a tariff has two outcomes. A user with no
 * session is sent to the auth screen through a result launcher, and its outcome is forwarded to
 * the host activity and shown in a toast. Otherwise a period picker opens, and the chosen option
 * is packed into the arguments of a purchase-confirmation dialog. Key-hold hooks run the base
 * class's pending action and return focus to the primary list.
 */
package uz.i_tv.player_tv.ui.page_subscription

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import ui.list.ItemFocusListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import uz.i_tv.core_tv.core.ui.KeyHoldFragment
import uz.i_tv.core_tv.model.subscription.SubscribeDataModel
import uz.i_tv.player_tv.LayoutIds
import uz.i_tv.player_tv.StringRes
import uz.i_tv.player_tv.databinding.PageSubscriptionBinding
import uz.i_tv.player_tv.ui.auth.AuthActivity
import uz.i_tv.player_tv.ui.page_subscription.dialogs.ConfirmBuyDialog
import uz.i_tv.player_tv.ui.page_subscription.dialogs.SelectTariffPeriodBD
import by.kirich1409.viewbindingdelegate.viewBinding

class SubscriptionPage : KeyHoldFragment(LayoutIds.page_subscription) {

    /**
     * Binds to the view inflated from the layout passed to the base constructor.
     */
    private val binding by viewBinding(PageSubscriptionBinding::bind)
    private val pageVM by viewModel<SubscriptionVM>()
    /**
     * Both adapters live as long as the fragment instance and are reattached to the lists each
     * time setupViews runs.
     */
    private val primaryAdapter = PrimaryAdapter()
    private val secondaryAdapter = SecondaryAdapter()

    // Launches the auth screen and passes its result code on to the host activity
    private var resultCode: Int? = null
    /**
     * Registered as a property initializer because activity-result callbacks must be registered
     * before the fragment reaches the STARTED state.
     */
    private val authLauncher = registerForActivityResult(StartActivityForResult()) { result ->
        resultCode = result.resultCode
        requireActivity().setResult(result.resultCode)
        // -1001 is the auth screen's success code
        if (result.resultCode == -1001) {
            // The success code alone is not enough: the toast also checks for a session, so a
            // success code with no session still reports auth as not completed.
            if (hasSession()) {
                showSuccessToast("Authorized")
            } else {
                showInfoToast(getString(StringRes.auth_not_completed))
            }
        } else {
            showInfoToast(getString(StringRes.auth_not_completed))
        }
    }

    override fun setupViews() {
        with(binding) {
            rvSubscriptionsPrimary.adapter = primaryAdapter
            rvSubscriptionsSecondary.adapter = secondaryAdapter

            // Primary focus rules: first and last come from the position, so with 3 items only
            // position 2 is last, and every position reports bottom.
            primaryAdapter.setNavigationListener(object : ItemFocusListener<SubscribeDataModel.PrimarySubscription> {
                override fun isFirst(position: Int): Boolean {
                    return position == 0
                }

                override fun isLast(position: Int): Boolean {
                    return position == primaryAdapter.itemCount - 1
                }

                override fun isBottom(position: Int): Boolean {
                    return true
                }

                override fun onFocused(view: View, pos: Int) {
                    // Scrolls the page back to its top whenever any primary item gains focus.
                    binding.root.smoothScrollTo(0, 0)
                }

                // Back on either list runs the base class's pending action instead of a local
                // handler.
                override fun onBack(position: Int) {
                    runPendingAction()
                }

            })

            secondaryAdapter.setNavigationListener(object : ItemFocusListener<SubscribeDataModel.SecondarySubscription> {
                // Every secondary position reports top, just as every primary position reports
                // bottom.
                override fun isTop(position: Int): Boolean {
                    return true
                }

                override fun isFirst(position: Int): Boolean {
                    return position == 0
                }

                override fun isLast(position: Int): Boolean {
                    return position == secondaryAdapter.itemCount - 1
                }

                override fun onBack(position: Int) {
                    runPendingAction()
                }

            })
        }

        // Observers are tied to the view lifecycle, so they stop when the view is destroyed, and a
        // null emission leaves the previous list in place.
        pageVM.getPrimarySubscriptions().observe(viewLifecycleOwner) { data ->
            if (data != null) {
                primaryAdapter.submitList(data)
                // Keep-alive is switched on when either list first delivers data.
                setKeepAlive(true)
            }
        }

        pageVM.getSecondarySubscriptions().observe(viewLifecycleOwner) { data ->
            if (data != null) {
                secondaryAdapter.submitList(data)
                setKeepAlive(true)
            }
        }

        primaryAdapter.setItemClickListener { data ->
            if (!hasSession()) {
                showInfoToast(getString(StringRes.please_authorize_first))
                val intent = Intent(requireActivity(), AuthActivity::class.java)
                authLauncher.launch(intent)
            } else {
                // The with block brings the picker's showFromFragment into scope, with this page
                // as its receiver.
                with(SelectTariffPeriodBD) { this@SubscriptionPage.showFromFragment(
                    data.tariffTitle,
                    data.subscriptionDescription,
                    data.subscriptionOptions
                ) { option ->
                    val dialog = ConfirmBuyDialog()
                    // The option's days go in as a String, while its price and id go in as Int,
                    // under these exact keys.
                    val bundle = Bundle()
                    bundle.putString("subscriptionName", data.tariffTitle)
                    bundle.putString("days", option.optionDays.toString())
                    bundle.putInt("subscriptionPrice", option.optionPrice)
                    bundle.putInt("optionId", option.optionId)
                    dialog.arguments = bundle
                    dialog.setSuccessListener {
                    }
                    // Shown on the manager that hosts this page, not on the page's child manager.
                    dialog.show(parentFragmentManager, "ConfirmBuyDialog")
                } }
            }
        }

        // Same flow as the primary list, using secondary tariff data.
        secondaryAdapter.setItemClickListener { data ->
            if (!hasSession()) {
                showInfoToast(getString(StringRes.please_authorize_first))
                val intent = Intent(requireActivity(), AuthActivity::class.java)
                authLauncher.launch(intent)
            } else {
                with(SelectTariffPeriodBD) { this@SubscriptionPage.showFromFragment(
                    data.tariffTitle,
                    data.subscriptionDescription,
                    data.subscriptionOptions,
                ) { option ->
                    val dialog = ConfirmBuyDialog()
                    val bundle = Bundle()
                    bundle.putString("subscriptionName", data.tariffTitle)
                    bundle.putString("days", option.optionDays.toString())
                    bundle.putInt("subscriptionPrice", option.optionPrice)
                    bundle.putInt("optionId", option.optionId)
                    dialog.arguments = bundle
                    dialog.setSuccessListener {
                    }
                    dialog.show(parentFragmentManager, "ConfirmBuyDialog")
                } }
            }
        }
    }

    override fun isHoldEnabled(): Boolean {
            // Each hold check first runs the pending action and then always allows holding.
            runPendingAction()
            return true
        }

    override fun onHoldEnd() {
        // When a hold ends, focus goes back to the primary list.
        binding.rvSubscriptionsPrimary.requestFocus()
    }

}
