/*
 * Hosts the payment-system list as a regular fragment, wiring views, click handling and LiveData
 * observers in setupViews. Unlike the activity and sheet versions, this screen also closes through
 * the activity's back handling when the amount dialog reports dismissal. Observers use
 * viewLifecycleOwner, so they detach together with the view.
 */
package uz.i_tv.player.ui.profile.pay_systems

import android.os.Bundle
import android.view.View
import org.koin.androidx.viewmodel.ext.android.viewModel
import uz.i_tv.core.core.ui.BaseFragment
import uz.i_tv.core.model.ErrorModel
import uz.i_tv.core.model.payments.ServicePaymentsDataModel
import uz.i_tv.player.R
import app.ui.binding.FragmentPaySystemsBinding
import by.kirich1409.viewbindingdelegate.viewBinding

class PaySystemsFragment : BaseFragment(R.layout.fragment_pay_systems) {
    private val binding by viewBinding(FragmentPaySystemsBinding::bind)
    private var adapter: PaySystemsAdapter = PaySystemsAdapter()

    private val viewModel: PaySystemsVM by viewModel()

    override fun setupViews() {
        binding.paySystemsRecyclerView.adapter = adapter

        binding.backButton.setOnClickListener {
            onBackClick(it)
        }

        adapter.setOnItemClick { dataModel ->
            val bundle = Bundle()
            // The arguments must be set when the fragment is created, because requireArguments
            // throws otherwise. Defaults are -1 for the amount and 0 for renewal and option.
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
                // Goes back through the activity once the amount dialog is dismissed, so the user
                // also leaves this list screen.
                requireActivity().onBackPressed()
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
        // Delegates to the activity, so the outcome depends on its back stack. It either pops this
        // fragment or finishes the activity.
        requireActivity().onBackPressed()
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
        showToast(message ?: "Something went wrong!")
    }
}
