/*
 * Shows a dialog that lists the payment periods of one subscription, hands the clicked option back
 * to the caller and closes. Callers open it through the companion launchers. Each launcher looks
 * the dialog up by a fixed tag on the host's fragment manager and shows a new one only when none
 * is found. Name, description, options and callback travel only through the constructor. initViews
 * reads them to fill the texts, load the options into the adapter and wire the click.
 */
package uz.i_tv.player_tv.ui.page_subscription.dialogs

import by.kirich1409.viewbindingdelegate.viewBinding
import uz.i_tv.core_tv.core.ui.BaseActivity
import uz.i_tv.core_tv.core.ui.BaseBottomSheetDF
import uz.i_tv.core_tv.core.ui.BaseDialogFragment
import uz.i_tv.core_tv.core.ui.BaseFragment
import uz.i_tv.core_tv.model.subscription.RecommendedSubscribeDataModel
import uz.i_tv.core_tv.model.subscription.SubscribeDataModel
import uz.i_tv.player_tv.R
import uz.i_tv.player_tv.databinding.DialogChooseTariffPeriodBinding

/**
 * Every parameter has a default, so Kotlin also generates the no-argument constructor that
 * fragments need.
 */
class SelectTariffPeriodBD(
    private val subscriptionName: String = "",
    private val subscriptionDescription: String = "",
    private val periodList: List<SubscribeDataModel.PrimarySubscription.SubscriptionOption> = emptyList(),
    private val onPeriodSelected: (SubscribeDataModel.PrimarySubscription.SubscriptionOption) -> Unit = {}
) : BaseDialogFragment(R.layout.dialog_choose_tariff_period) {

    private val binding by viewBinding(DialogChooseTariffPeriodBinding::bind)
    private val periodAdapter = SubscriptionOptionAdapter()

    // The launchers are extension functions declared inside the companion, so callers reach them
    // with the companion in scope; show relies on this to call showFromBottomSheet.
    companion object TariffPeriodLauncher {
        fun BaseActivity.showFromActivity(
            subscriptionName: String,
            subscriptionDescription: String,
            periodList: List<SubscribeDataModel.PrimarySubscription.SubscriptionOption>,
            onPeriodSelected: (SubscribeDataModel.PrimarySubscription.SubscriptionOption) -> Unit
        ) {
            // The elvis chain skips show when a fragment with this tag already exists, so repeated
            // calls do not stack a second dialog.
            supportFragmentManager.findFragmentByTag("SelectTariffPeriodBD")
                ?: SelectTariffPeriodBD(
                    subscriptionName,
                    subscriptionDescription,
                    periodList,
                    onPeriodSelected
                ).show(supportFragmentManager, "SelectTariffPeriodBD")
        }

        fun BaseFragment.showFromFragment(
            subscriptionName: String,
            subscriptionDescription: String,
            periodList: List<SubscribeDataModel.PrimarySubscription.SubscriptionOption>,
            onPeriodSelected: (SubscribeDataModel.PrimarySubscription.SubscriptionOption) -> Unit
        ) {
            // Uses the child fragment manager, so the lookup only finds a dialog opened from this
            // same fragment.
            childFragmentManager.findFragmentByTag("SelectTariffPeriodBD")
                ?: SelectTariffPeriodBD(
                    subscriptionName,
                    subscriptionDescription,
                    periodList,
                    onPeriodSelected
                ).show(childFragmentManager, "SelectTariffPeriodBD")
        }

        /** The period picker of a recommended subscription (the 402 offer on a details screen). */
        fun show(
            fm: BaseBottomSheetDF,
            subscriptionName: String,
            description: String,
            subscriptionList: List<RecommendedSubscribeDataModel.RecommendedSubscription.SubscriptionOption>,
            onPeriodSelected: (SubscribeDataModel.PrimarySubscription.SubscriptionOption) -> Unit
        ) = fm.showFromBottomSheet(subscriptionName, description, subscriptionList.map {
            // Copies each recommended option field by field, by position as currency, days, id,
            // price, so the shared adapter and callback work with one option type.
            SubscribeDataModel.PrimarySubscription.SubscriptionOption(it.optionCurrency, it.optionDays, it.optionId, it.optionPrice)
        }, onPeriodSelected)

        fun BaseBottomSheetDF.showFromBottomSheet(
            subscriptionName: String,
            subscriptionDescription: String,
            periodList: List<SubscribeDataModel.PrimarySubscription.SubscriptionOption>,
            onPeriodSelected: (SubscribeDataModel.PrimarySubscription.SubscriptionOption) -> Unit
        ){
            childFragmentManager.findFragmentByTag("SelectTariffPeriodBD")
                ?: SelectTariffPeriodBD(
                    subscriptionName,
                    subscriptionDescription,
                    periodList,
                    onPeriodSelected
                ).show(childFragmentManager, "SelectTariffPeriodBD")
        }
    }

    override fun initViews() {
        applyWindowLayout(1)
        binding.tvTitle.text = subscriptionName
        binding.tvDescription.text = subscriptionDescription
        binding.rvPeriods.adapter = periodAdapter
        periodAdapter.submitList(periodList)
        // Focus goes to the list so the remote's D-pad moves through the periods at once.
        binding.rvPeriods.requestFocus()
        periodAdapter.setItemClickListener {
            // The callback runs before dismiss, so it receives the chosen option while the dialog
            // is still attached.
            onPeriodSelected.invoke(it)
            dismiss()
        }
    }
}
