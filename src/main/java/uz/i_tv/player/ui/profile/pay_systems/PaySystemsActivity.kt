/*
 * Shows the payment-system list as a full-screen activity. Tapping an entry opens an
 * EnterPaySumDialog that carries the entry and the subscription values from the launching intent.
 * Observers use the activity as lifecycle owner. Each list they receive replaces the adapter's
 * content, and each error becomes a toast.
 */
package uz.i_tv.player.ui.profile.pay_systems

import android.os.Bundle
import android.view.View
import org.koin.androidx.viewmodel.ext.android.viewModel
import uz.i_tv.core.core.ui.BaseActivity
import uz.i_tv.core.model.ErrorModel
import uz.i_tv.core.model.payments.ServicePaymentsDataModel
import app.ui.binding.FragmentPaySystemsBinding

class PaySystemsActivity : BaseActivity() {
    /**
     * Assigned in onCreate before anything reads it. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentPaySystemsBinding
    private var adapter: PaySystemsAdapter = PaySystemsAdapter()

    private val viewModel: PaySystemsVM by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentPaySystemsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        makeStatusBarTransparent()

        binding.paySystemsRecyclerView.adapter = adapter

        binding.backButton.setOnClickListener {
            onBackClick(it)
        }

        adapter.setOnItemClick { dataModel ->
            val bundle = Bundle()
            // Extras are read from the launching intent at click time. A missing amount gives -1,
            // and missing renewal and option give 0. All three are copied unchanged into the
            // dialog's arguments.
            val subsAmount = intent.getIntExtra("subs_amount", -1)
            val subsAutoRenewal = intent.getIntExtra("subs_renewal", 0)
            val subsOption = intent.getIntExtra("subs_option", 0)
            bundle.putSerializable("data", dataModel)
            bundle.putInt("subs_renewal", subsAutoRenewal)
            bundle.putInt("subs_option", subsOption)
            bundle.putInt("subs_amount", subsAmount)

            val dialog = EnterPaySumDialog()
            dialog.arguments = bundle
            dialog.setDismissListener {
            }
            dialog.show(supportFragmentManager, "EnterPaySum")
        }

        viewModel.errors.observe(this) { error ->
            showError(error)
        }

        viewModel.getPaymentSystems().observe(this) { paymentSystems ->
            updateList(paymentSystems)
        }
    }

    private fun onBackClick(view: View) {
        onBackPressed()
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
