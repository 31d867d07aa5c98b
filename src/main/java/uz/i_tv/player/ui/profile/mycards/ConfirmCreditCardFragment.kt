/*
 * Confirms a newly added card by sending the session id from the fragment's arguments together
 * with the typed code. A non-null confirmed card swaps the card list back in through the host
 * activity. Errors show their message, and back is delegated to the activity.
 */
package uz.i_tv.player.ui.profile.mycards

import android.view.View
import org.koin.androidx.viewmodel.ext.android.viewModel
import uz.i_tv.core.core.ui.BaseFragment
import uz.i_tv.core.model.ErrorModel
import uz.i_tv.core.model.my_cards.ConfirmCreditCardDataModel
import uz.i_tv.player.R
import uz.i_tv.player.databinding.FragmentConfirmCardBinding
import by.kirich1409.viewbindingdelegate.viewBinding

class ConfirmCreditCardFragment : BaseFragment(R.layout.fragment_confirm_card) {

    private val binding by viewBinding(FragmentConfirmCardBinding::bind)
    private val viewModel: ConfirmCreditCardVM by viewModel()
    /**
     * The value must be stored as a Long; Bundle.getLong returns 0 for a missing key or for one
     * holding another type such as Int.
     */
    private val sessionId by lazy { requireArguments().getLong("mycards_session_id") }
    private val phoneNum by lazy { requireArguments().getString("mycards_phone_num") }

    override fun setupViews() {
        binding.textWithNum.text = getString(R.string.confirm_code_send_to, phoneNum)
        binding.confirmButton.setOnClickListener{onConfirmClick(it) }

        viewModel.getConfirmedCard().observe(viewLifecycleOwner) { onCardConfirmed(it) }
        viewModel.errors.observe(viewLifecycleOwner) { onError(it) }
        binding.back.setOnClickListener{onBackClick(it) }
    }

    private fun onCardConfirmed(model: ConfirmCreditCardDataModel?) {
        if (model != null) {
            // The replacement happens only under MyCardsActivity; with any other host activity
            // nothing follows the confirmation.
            val activity = requireActivity() as? MyCardsActivity
            activity?.replaceFragment(R.id.myCardsFragment, MyCardsFragment())
        }
    }

    private fun onConfirmClick(view: View) =
        viewModel.confirmCreditCard(sessionId, binding.inputCode.getText())

    private fun onError(model: ErrorModel?) {
        model?.let { showToast(it.message) }
    }

    private fun onBackClick(view: View) {
        requireActivity().onBackPressed()
    }

}
