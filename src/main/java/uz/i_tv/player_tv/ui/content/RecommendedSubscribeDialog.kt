/*
 * Shows a bottom sheet of recommended subscriptions and leads the user from a chosen subscription
 * to a tariff period, then to a purchase confirmation. Clicking a subscription opens
 * SelectTariffPeriodBD with its title, description and options. Choosing an option builds a
 * ConfirmBuyDialog whose arguments describe that subscription and option. Only a successful
 * confirmation dismisses this sheet; a failed one leaves it open for another choice.
 */
package uz.i_tv.player_tv.ui.content

import android.os.Bundle
import app.binding.DialogRecommendedSubscriptionsBinding
import uz.i_tv.core_tv.core.ui.BaseBottomSheetDF
import uz.i_tv.core_tv.model.subscription.RecommendedSubscribeDataModel
import uz.i_tv.player_tv.R
import uz.i_tv.player_tv.ui.page_subscription.dialogs.ConfirmBuyDialog
import uz.i_tv.player_tv.ui.page_subscription.dialogs.SelectTariffPeriodBD
import by.kirich1409.viewbindingdelegate.viewBinding

class RecommendedSubscribeDialog(
    private val recommendations: RecommendedSubscribeDataModel = RecommendedSubscribeDataModel(emptyList(), "", false)
) : BaseBottomSheetDF(R.layout.dialog_recommended_subscriptions) {
    private val binding by viewBinding(DialogRecommendedSubscriptionsBinding::bind)
    private val adapter = RecommendedSubscribeAdapter()

    override fun onSheetReady() {
        with(binding) {
            rvSubscriptions.adapter = adapter
            adapter.submitList(recommendations.recommendedSubscriptions)
            // Focus moves into the list so key navigation starts on the subscriptions.
            rvSubscriptions.requestFocus()
            adapter.setItemClickListener {
                SelectTariffPeriodBD.show(
                    fm = this@RecommendedSubscribeDialog,
                    subscriptionName = it.subscriptionTitle,
                    description = it.subscriptionDescription,
                    subscriptionList = it.subscriptionOptions,
                ) { option ->
                    val dialog = ConfirmBuyDialog()
                    val bundle = Bundle().apply {
                        putString("subscriptionName", it.subscriptionTitle)
                        // days is sent as a string while price and option id are sent as ints, so
                        // the receiving dialog must read each key with the matching type.
                        putString("days", option.optionDays.toString())
                        putInt("subscriptionPrice", option.optionPrice)
                        putInt("optionId", option.optionId)
                    }
                    dialog.arguments = bundle
                    dialog.setSuccessListener { success ->
                        if (!success) return@setSuccessListener
                        dismiss()
                    }
                    // The confirm dialog goes on parentFragmentManager as a sibling of this sheet,
                    // not as its child, so dismissing the sheet on success does not also remove
                    // it.
                    dialog.show(parentFragmentManager, "ConfirmBuyDialog")
                }
            }
        }
    }

}
