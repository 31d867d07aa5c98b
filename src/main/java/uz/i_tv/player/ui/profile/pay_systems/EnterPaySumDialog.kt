/*
 * A full-screen dialog, using the bottom-sheet theme, where the user enters an amount to pay
 * through one payment service and is then sent to that service's payment page. The arguments
 * bundle supplies the service data, an optional preset amount, a renewal flag and an option id,
 * and initViews reads them once the view exists. A text watcher enables the pay card only while
 * the typed amount is positive. Tapping pay starts checkOut on the view model and observes its
 * error and URL LiveData; the first non-null URL is opened with an ACTION_VIEW intent and the
 * dialog closes.
 */
package uz.i_tv.player.ui.profile.pay_systems

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.ui.binding.DialogEnterPaySumBinding
import messaging.FragmentMessenger
import org.koin.androidx.viewmodel.ext.android.viewModel
import uz.i_tv.core.model.ErrorModel
import uz.i_tv.core.model.payments.ServicePaymentsDataModel
import uz.i_tv.core.utils.PlayerPreferences
import uz.i_tv.player.R

class EnterPaySumDialog : DialogFragment() {
    private val TAG: String = "EnterPaySumDialog"
    /**
     * Must be set through setDismissListener before the dialog closes, because onDismiss invokes
     * it directly and an unset lateinit throws.
     */
    private lateinit var dismissListener: () -> Unit
    private lateinit var binding: DialogEnterPaySumBinding
    /**
     * -1 means no preset amount, so initViews leaves the input empty.
     */
    private val amount by lazy {
        requireArguments().getInt("subs_amount", -1)
    }
    private val renewal by lazy {
        requireArguments().getInt("subs_renewal", 0)
    }
    private val optionId by lazy {
        requireArguments().getInt("subs_option", 0)
    }
    private val viewModel: EnterPaySumDialogVM by viewModel()
    private var payData: ServicePaymentsDataModel? = null

    @SuppressLint("SetTextI18n")
    private fun initViews() {
        // If "data" is absent, payData stays null and submitPayment falls back to service id 1.
        payData = requireArguments().getSerializable("data") as ServicePaymentsDataModel?

        binding.payCard.isEnabled = false

        Log.d(TAG, "initViews: ${payData}")

        binding.title.text = getString(R.string.enter_summa_by_pay_system) + " «" + payData?.serviceName + "»"

        binding.payCard.setOnClickListener {
            submitPayment()
        }

        binding.backImage.setOnClickListener {
            dismiss()
        }

        binding.amountInput.addTextChangedListener(object : TextWatcher {
            // This fires before each edit, but onTextChanged runs afterwards and sets the final
            // enabled state.
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                if (s != null) {
                    if (s.isNotEmpty()) {
                        binding.payCard.isEnabled = true
                        binding.payCard.setCardBackgroundColor(Color.parseColor("#52B038"))
                        binding.payingText.setTextColor(Color.parseColor("#FFFFFF"))
                    }
                }
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                val isEmpty = p0 == null || p0.isEmpty()

                // For example, "15000" parses to 15000.0 and enables the card, while "0" gives 0.0
                // and disables it.
                val currentValue = if (isEmpty) 0.0 else p0.toString().toDouble()

                if (!isEmpty && currentValue > 0) {
                    binding.payCard.isEnabled = true
                    binding.payCard.setCardBackgroundColor(Color.parseColor("#52B038"))
                    binding.payingText.setTextColor(Color.parseColor("#FFFFFF"))
                } else {
                    binding.payCard.isEnabled = false
                    binding.payCard.setCardBackgroundColor(Color.parseColor("#0AFFFFFF"))
                    binding.payingText.setTextColor(Color.parseColor("#80FFFFFF"))
                }
            }

            override fun afterTextChanged(editable: Editable?) {

            }

        })

        // setText fires the watcher, so a preset amount enables the pay card straight away.
        if(amount!=-1){
            binding.amountInput.setText(amount.toString(),TextView.BufferType.EDITABLE)
        }
    }

    private fun submitPayment() {
        val playerPreferences = PlayerPreferences(requireContext())
        val accNumber = playerPreferences.getAccountNumber()

        // A non-positive account number means no checkout; only a message is shown.
        if (accNumber > 0){
            viewModel.checkOut(
                payData?.serviceId?:1,
                accNumber,
                binding.amountInput.text.toString().toDouble(),
                renewal,
                optionId
            )

            viewModel.loading.observe(viewLifecycleOwner) {
                onLoadingChanged(it)
            }

            viewModel.errors.observe(viewLifecycleOwner) {
                showError(this, it)
            }

            // The LiveData starts as null and delivers that value on subscribe, and openPaymentUrl
            // ignores it.
            viewModel.getPaymentUrl()
                .observe(viewLifecycleOwner) { openPaymentUrl(this, it) }
        }else{
            FragmentMessenger.send(this@EnterPaySumDialog,getString(R.string.tv_error_something_went_wrong)+" обратитесь в службу поддержки")
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DialogEnterPaySumBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after super, on every dismissal, including the one from openPaymentUrl.
        dismissListener.invoke()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialog
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart, after the dialog window exists, so the dialog fills the screen in both
        // directions.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    fun setDismissListener(listener: () -> Unit) {
        dismissListener = listener
    }

    private fun onLoadingChanged(loading: Boolean) {
    }

    private fun showError(fragment: EnterPaySumDialog, error: ErrorModel) {
        // Code 500 with message "X" shows "500: X"; code 0 or 422 shows only the message, or the
        // fallback text if the message is null.
        FragmentMessenger.send(fragment,  if(error.code!=0 && error.code!=422) "${error.code}: ${error.message}" else error.message?:"Something went wrong!")
    }

    private fun openPaymentUrl(fragment: EnterPaySumDialog, url: String?) {
        // A null URL does nothing, so the dialog stays open until a real URL arrives.
        if (url != null) {
            fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            fragment.dismiss()
        }
    }
}
