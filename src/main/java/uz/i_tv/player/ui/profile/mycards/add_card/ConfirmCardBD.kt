/*
 * Bottom sheet that shows the phone number a code was sent to, submits the typed code with the
 * session id to ConfirmCreditCardVM, and on success closes the hosting activity with a result
 * code. Its inputs arrive as fragment arguments set by AddCardActivity.
 */
package uz.i_tv.player.ui.profile.mycards.add_card

import messaging.FragmentMessenger
import by.kirich1409.viewbindingdelegate.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import uz.i_tv.core.core.ui.BaseBottomSheetDF
import uz.i_tv.player.R
import uz.i_tv.player.ui.profile.mycards.ConfirmCreditCardVM
import uz.i_tv.player.databinding.FragmentConfirmCardBinding

class ConfirmCardBD : BaseBottomSheetDF(R.layout.fragment_confirm_card) {
    private val binding by viewBinding(FragmentConfirmCardBinding::bind)
    private val viewModel: ConfirmCreditCardVM by viewModel()

    /**
     * Read lazily from the arguments on first use; getLong returns 0 when the key is absent, and
     * requireArguments throws if no bundle was set.
     */
    private val sessionId by lazy { requireArguments().getLong("mycards_session_id") }
    private val phoneNum by lazy { requireArguments().getString("mycards_phone_num") }

    override fun onDialogShown() {
        binding.textWithNum.text = getString(R.string.confirm_code_send_to, phoneNum)

        binding.confirmButton.setOnClickListener {
            viewModel.confirmCreditCard(sessionId, binding.inputCode.getText())
        }

        // Observers follow the view lifecycle, so they stop delivering once the sheet's view is
        // destroyed.
        viewModel.getConfirmedCard().observe(viewLifecycleOwner) {
            if (it != null) {
                // Close the host screen with the confirmed-card result code
                requireActivity().setResult(-5005)
                // Finishing the activity also dismisses this sheet and the card entry screen
                // behind it.
                requireActivity().finish()
            }
        }

        viewModel.errors.observe(viewLifecycleOwner) {
            if (it != null) {
                FragmentMessenger.showMessage(this, it.message)
            }
        }
        binding.back.setOnClickListener { requireActivity().onBackPressed() }
    }
}
