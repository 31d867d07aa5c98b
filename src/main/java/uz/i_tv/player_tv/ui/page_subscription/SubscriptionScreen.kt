/*
 * Shows two subscription lists, primary and secondary, and starts the purchase flow for a tapped
 * item. Each adapter gets a focus listener that reports its row's edges for D-pad navigation, and
 * LiveData from the view model fills the lists. A tap from a guest opens AuthActivity through
 * authLauncher. A tap from a logged-in user opens the period picker, then a ConfirmBuyDialog for
 * the chosen period.
 */
package uz.i_tv.player_tv.ui.page_subscription

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.binding.ScrollListBinding
import ui.list.ItemFocusListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.toast.ToastHelper
import uz.i_tv.core_tv.core.ui.BaseActivity
import uz.i_tv.core_tv.model.subscription.SubscribeDataModel
import uz.i_tv.player_tv.R
import uz.i_tv.player_tv.ui.auth.AuthActivity
import uz.i_tv.player_tv.ui.page_subscription.dialogs.ConfirmBuyDialog
import uz.i_tv.player_tv.ui.page_subscription.dialogs.SelectTariffPeriodBD

class SubscriptionScreen : BaseActivity() {
    private lateinit var binding: ScrollListBinding
    private val viewModel: SubscriptionVM by viewModel()
    private val primaryAdapter: PrimaryAdapter = PrimaryAdapter()
    private val secondaryAdapter: SecondaryAdapter = SecondaryAdapter()
    private var resultCode: Int? = null
    /**
     * Registered as a field initializer so the launcher exists before the activity starts, which
     * the Activity Result API requires.
     */
    private val authLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        resultCode = result.resultCode
        // Passes the auth screen's result code on as this activity's own result, so whoever opened
        // this screen sees the same code.
        setResult(result.resultCode)
        // -1001 is the result code of a completed authorization
        if (result.resultCode == -1001) {
            // Even with the completion code, success is shown only if isLoggedIn now reports a
            // session.
            if (isLoggedIn) {
                ToastHelper.showActivityCustomToast(this, "Authorized")
            } else {
                showToast(getString(R.string.authorization_failed))
            }
        } else {
            // Any other code, including a cancelled auth screen, shows the failure toast.
            showToast(getString(R.string.authorization_failed))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ScrollListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.list.setAdapter(primaryAdapter)
        binding.secondList.setAdapter(secondaryAdapter)

        primaryAdapter.setNavigationListener(object :
            ItemFocusListener<SubscribeDataModel.PrimarySubscription> {
            // The first item is the left edge and the last is the right edge; with 4 items,
            // positions 0 and 3.
            override fun isLeftEdge(position: Int): Boolean = position == 0

            override fun isRightEdge(position: Int): Boolean =
                position == primaryAdapter.itemCount - 1

            // Every primary item reports the top edge, so the primary row is the topmost focus
            // boundary.
            override fun isTopEdge(position: Int): Boolean = true

            override fun onItemFocused(view: View, position: Int) {
                // Scrolls the root back to the top whenever a primary item gains focus, keeping
                // that row in view.
                binding.root.smoothScrollTo(0, 0)
            }
        })

        secondaryAdapter.setNavigationListener(object :
            ItemFocusListener<SubscribeDataModel.SecondarySubscription> {
            // Every secondary item reports the bottom edge, making this the lowest row.
            override fun isBottomEdge(position: Int): Boolean = true
            override fun isLeftEdge(position: Int): Boolean = position == 0
            override fun isRightEdge(position: Int): Boolean =
                position == secondaryAdapter.itemCount - 1
        })

        // Null emissions are ignored. Focus moves to the primary list only after its data arrives,
        // so the first D-pad target exists.
        viewModel.getPrimarySubscriptions().observe(this) { list ->
            if (list != null) {
                primaryAdapter.submitList(list)
                binding.list.requestFocus()
            }
        }

        // Secondary data is shown without taking focus, which stays on the primary row.
        viewModel.getSecondarySubscriptions().observe(this) { list ->
            if (list != null) {
                secondaryAdapter.submitList(list)
            }
        }

        // A guest is sent to authorization. The tap does not resume after login, so the user must
        // click the item again.
        primaryAdapter.setItemClickListener { data ->
            if (!isLoggedIn) {
                showToast(getString(R.string.authorization_required))
                val intent = Intent(this, AuthActivity::class.java)
                authLauncher.launch(intent)
            } else {
                // The callback runs with the period the user picked, and only then is the confirm
                // dialog built.
                with(SelectTariffPeriodBD) { showFromActivity(
                    subscriptionName = data.tariffTitle,
                    subscriptionDescription = data.subscriptionDescription,
                    periodList = data.subscriptionOptions
                ) { selectedPeriod ->
                    val dialog = ConfirmBuyDialog()
                    // Days go in as a String, while price and optionId go in as Int, so
                    // ConfirmBuyDialog must read each key with the matching type.
                    val arguments = Bundle()
                    arguments.putString("subscriptionName", data.tariffTitle)
                    arguments.putString("days", selectedPeriod.optionDays.toString())
                    arguments.putInt("subscriptionPrice", selectedPeriod.optionPrice)
                    arguments.putInt("optionId", selectedPeriod.optionId)
                    dialog.arguments = arguments
                    dialog.setSuccessListener {
                    }
                    dialog.show(this@SubscriptionScreen.supportFragmentManager, "ConfirmBuyDialog")
                } }
            }
        }

        // Same login check and purchase flow as the primary list, applied to secondary items.
        secondaryAdapter.setItemClickListener { data ->
            if (!isLoggedIn) {
                showToast(getString(R.string.authorization_required))
                val intent = Intent(this, AuthActivity::class.java)
                authLauncher.launch(intent)
            } else {
                with(SelectTariffPeriodBD) { showFromActivity(
                    subscriptionName = data.tariffTitle,
                    subscriptionDescription = data.subscriptionDescription,
                    periodList = data.subscriptionOptions
                ) { selectedPeriod ->
                    val dialog = ConfirmBuyDialog()
                    val arguments = Bundle()
                    arguments.putString("subscriptionName", data.tariffTitle)
                    arguments.putString("days", selectedPeriod.optionDays.toString())
                    arguments.putInt("subscriptionPrice", selectedPeriod.optionPrice)
                    arguments.putInt("optionId", selectedPeriod.optionId)
                    dialog.arguments = arguments
                    dialog.setSuccessListener {
                    }
                    dialog.show(this@SubscriptionScreen.supportFragmentManager, "ConfirmBuyDialog")
                } }
            }
        }
    }
}
