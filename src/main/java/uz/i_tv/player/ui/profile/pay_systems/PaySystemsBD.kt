/*
 * Presents the same payment-system list as a bottom sheet, with all setup done in onDialogShown
 * rather than at creation. Observers attach to viewLifecycleOwner, so LiveData updates reach the
 * sheet only while its view exists. Tapping an entry opens EnterPaySumDialog through the parent
 * fragment manager. The dialog gets the entry and the subscription values from this sheet's own
 * arguments. The back button dismisses the sheet, and errors go to FragmentMessenger instead of a
 * toast.
 */
package uz.i_tv.player.ui.profile.pay_systems

import android.os.Bundle
import android.view.View
import messaging.FragmentMessenger
import org.koin.androidx.viewmodel.ext.android.viewModel
import uz.i_tv.core.core.ui.BaseBottomSheetDF
import uz.i_tv.core.model.ErrorModel
import uz.i_tv.core.model.payments.ServicePaymentsDataModel
import uz.i_tv.player.R
import app.ui.binding.FragmentPaySystemsBinding
import by.kirich1409.viewbindingdelegate.viewBinding

class PaySystemsBD : BaseBottomSheetDF(R.layout.fragment_pay_systems) {
    /**
     * The delegate binds the view already inflated from fragment_pay_systems, so it can only be
     * read between view creation and destruction.
     */
    private val binding by viewBinding(FragmentPaySystemsBinding::bind)
    private var adapter: PaySystemsAdapter = PaySystemsAdapter()

    private val viewModel: PaySystemsVM by viewModel()

    override fun onDialogShown() {
        binding.paySystemsRecyclerView.adapter = adapter

        binding.backButton.setOnClickListener {
            onBackClick(it)
        }

        adapter.setOnItemClick { dataModel ->
            val bundle = Bundle()
            // requireArguments throws if the sheet was shown without arguments. Absent keys fall
            // back to -1 for the amount and 0 for renewal and option, and the values pass through
            // unchanged.
            val subsAmount = requireArguments().getInt("subs_amount", -1)
            val subsAutoRenewal = requireArguments().getInt("subs_renewal", 0)
            val subsOption = requireArguments().getInt("subs_option", 0)
            bundle.putSerializable("data", dataModel)
            bundle.putInt("subs_renewal", subsAutoRenewal)
            bundle.putInt("subs_option", subsOption)
            bundle.putInt("subs_amount", subsAmount)

            val dialog = EnterPaySumDialog()
            dialog.arguments = bundle
            dialog.setDismissListener {
            }
            dialog.show(parentFragmentManager, "EnterPaySum")
        }

        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            observeLoading(loading)
        }

        viewModel.errors.observe(viewLifecycleOwner) { error ->
            showError(error)
        }

        viewModel.getPaymentSystems().observe(viewLifecycleOwner) { paymentSystems ->
            updateList(paymentSystems)
        }
    }

    private fun onBackClick(view: View) {
        dismiss()
    }


    private fun observeLoading(loading: Boolean) {
        // The loading state is not shown on this screen.
    }

    private fun updateList(list: List<ServicePaymentsDataModel>?) {
        list?.let {
            adapter.submitList(it)
        }
    }

    private fun showError(model: ErrorModel) {
        val message =
            if (model.code == 0 || model.code == 422) {
                model.message
            } else {
                "${model.code}: ${model.message}"
            }
        // The message goes through the shared FragmentMessenger instance with this sheet passed as
        // the source, rather than through showToast as in the other screens.
        FragmentMessenger.instance.showMessage(
            this,
            message ?: "Something went wrong!")
    }
}
