/*
 * Runs the same card checkout confirmation as a navigation fragment, reading the card id,
 * provider, transaction id, session and phone number from its arguments bundle on first use.
 * Observers are tied to the view lifecycle, so they detach when the view is destroyed and are
 * attached again by the next setupViews call. A non-null message shows a success toast and
 * navigates to the profile through a global action, and errors show their message.
 */
package uz.i_tv.player.ui.profile.mycards

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import messaging.FragmentMessenger
import org.koin.androidx.viewmodel.ext.android.viewModel
import uz.i_tv.core.core.ui.BaseFragment
import uz.i_tv.core.model.ErrorModel
import uz.i_tv.player.R
import uz.i_tv.player.databinding.FragmentConfirmCardBinding
import by.kirich1409.viewbindingdelegate.viewBinding

class ConfirmCheckOut : BaseFragment(R.layout.fragment_confirm_card) {

    private val binding by viewBinding(FragmentConfirmCardBinding::bind)
    private val viewModel: ConfirmCreditCardVM by viewModel()
    /**
     * requireArguments throws when no bundle was supplied; a missing int key reads as 0 and a
     * missing string as null.
     */
    private val itvCardId by lazy { requireArguments().getInt("itv_card_id") }
    private val cardProvider by lazy { requireArguments().getString("card_provider")}
    private val transactionId by lazy { requireArguments().getString("transaction_id")}
    private val session by lazy { requireArguments().getInt("mycards_session_id") }
    private val phoneNum by lazy { requireArguments().getString("mycards_phone_num") }

    override fun setupViews() {
        binding.textWithNum.text = getString(R.string.confirm_code_send_to, phoneNum)
        binding.confirmButton.setOnClickListener{onConfirmClick(it) }

        viewModel.getMessages().observe(viewLifecycleOwner){
            onSuccess(it)
        }
        viewModel.errors.observe(viewLifecycleOwner) { onError(it) }
        binding.back.setOnClickListener{onBackClick(it) }
    }

    private fun onConfirmClick(view: View) =
        viewModel.confirmCardCheckOut(itvCardId,cardProvider,transactionId,session,binding.inputCode.getText())

    private fun onSuccess(o:Any?) {
        if (o != null) {
            FragmentMessenger.instance.showToast(this,getString(R.string.success))
            NavHostFragment.findNavController(this).navigate(R.id.globalToProfile)
        }
    }

    private fun onError(model: ErrorModel?) {
        model?.let { showToast(it.message) }
    }

    private fun onBackClick(view: View) {
        // Back is handed to the host activity; when the fragment is detached and activity is null,
        // nothing happens.
        activity?.onBackPressed()
    }

}
