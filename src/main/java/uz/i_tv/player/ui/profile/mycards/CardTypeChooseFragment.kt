/*
 * Collects a card number and expiry date through two input masks and sends them to the add-card
 * view model. A successful result opens the confirmation fragment with the returned session and
 * phone number. A separate button asks the view model for a global-card link and opens it in a
 * Chrome Custom Tab. setupViews wires every listener and LiveData observer against the view
 * lifecycle. The progress bar is driven both by the loading LiveData and directly by the
 * global-card request and its result.
 */
package uz.i_tv.player.ui.profile.mycards

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.santalu.maskara.Mask
import com.santalu.maskara.MaskStyle
import com.santalu.maskara.widget.MaskChangedListener
import databinding.FragmentCardTypeChooseBinding
import androidx.browser.customtabs.CustomTabsIntent
import org.koin.androidx.viewmodel.ext.android.viewModel
import uz.i_tv.core.core.ui.BaseFragment
import uz.i_tv.core.model.ErrorModel
import uz.i_tv.core.model.my_cards.AddCreditCardDataModel
import uz.i_tv.core.model.my_cards.GlobalCardDataModel
import uz.i_tv.player.R
import by.kirich1409.viewbindingdelegate.viewBinding

class CardTypeChooseFragment : BaseFragment(R.layout.fragment_card_type_choose) {

    private val binding by viewBinding(FragmentCardTypeChooseBinding::bind)
    private val viewModel by viewModel<AddCreditCardsVM>()

    override fun setupViews() {
        binding.saveCard.isChecked = true
        binding.backButton.setOnClickListener(this::onBackClick)

        val style=MaskStyle.NORMAL
        // Four groups of four placeholders; the listener keeps both the spaced text and the bare
        // digits, so "1234 5678 9012 3456" unmasks to sixteen digits.
        var creditCardMask = Mask("____ ____ ____ ____",'_',style)
        val creditCardListener=MaskChangedListener(creditCardMask)
        binding.creditNumberLayout.editText?.addTextChangedListener(creditCardListener)

        var expDateMask = Mask("__/__", '_',style)
        val cardExpDateListener=MaskChangedListener(expDateMask)
        binding.cardExpDateLayout.editText?.addTextChangedListener(cardExpDateListener)

        // The mask listeners are passed instead of the field text so submitCard can choose between
        // raw and formatted values.
        binding.addButton.setOnClickListener{  submitCard(creditCardListener,cardExpDateListener,it)
        }

        viewModel.getAddCardResult().observe(viewLifecycleOwner,this::openConfirmCard)
        viewModel.errors.observe(viewLifecycleOwner,this::showError)
        viewModel.loading.observe(viewLifecycleOwner,this::updateLoading)

        binding.addGlobalCardButton.setOnClickListener(this::onRequestClick)
        viewModel.getGlobalCards().observe(viewLifecycleOwner,this::openRedirectUrl)
    }

    private fun onRequestClick(view: View) {
        // This request shows the progress bar itself, and only openRedirectUrl hides it again.
        binding.progressBar.visibility = View.VISIBLE
        viewModel.addGlobalCardList()
    }

    private fun openRedirectUrl(model: GlobalCardDataModel?) {
        binding.progressBar.visibility = View.GONE
        val redirectUrl = model?.redirectUrl
        // A null model and an empty link are handled the same way: a toast, and no tab is opened.
        if (redirectUrl.isNullOrEmpty()) {
            showToast("Could not open the card page, please try again")
            return
        }
        val builder: CustomTabsIntent.Builder = CustomTabsIntent.Builder()
        builder.setToolbarColor(ContextCompat.getColor(requireContext(),R.color.dialogBlackBackground))
        builder.setSecondaryToolbarColor(ContextCompat.getColor(requireContext(),R.color.dialogBlackBackground))
        val customTabsIntent: CustomTabsIntent = builder.build()
        customTabsIntent.launchUrl(requireContext(), Uri.parse(redirectUrl))
    }


    private fun submitCard(creditCardListener:MaskChangedListener, cardExpDateListener: MaskChangedListener, view: View) {

        // Both fields must have at least one unmasked character; there is no length check, so a
        // partly typed number is still sent.
        if (creditCardListener.unMasked().isNotEmpty() && cardExpDateListener.unMasked().isNotEmpty()) {
            // The number is sent as digits only, but the expiry keeps its slash, e.g. "12/27". The
            // save switch is sent as 1 or 0.
            viewModel.addCreditCard(creditCardListener.unMasked(), cardExpDateListener.masked(), if(binding.saveCard.isChecked)1 else 0)
        } else
            showToast("Please write the card number and expiration date")
    }
    
    private fun openConfirmCard(it: AddCreditCardDataModel?) {
        if (it!=null) {
            val bundle = Bundle()
            // Session and phone number are force-unwrapped, so a non-null result missing either
            // one throws.
            bundle.putLong("mycards_session_id", it.session!!)
            bundle.putString("mycards_phone_num", it.phoneNumber!!)
            val fragment = ConfirmCreditCardFragment()
            fragment.arguments = bundle
            (requireActivity() as? MyCardsActivity)?.addFragment(R.id.toConfirmCard, fragment)
        }

    }


    private fun onBackClick(view: View) {
        activity?.onBackPressed()
    }

    private fun showError(model: ErrorModel?) {
        if (model != null) showToast (model.message)
    }
    /**
     * A null value is treated like false and hides the bar.
     */
    private fun updateLoading(isLoading: Boolean?) {
        if (isLoading == true) {
            binding.progressBar.visibility = View.VISIBLE
        } else {
            binding.progressBar.visibility = View.GONE
        }

    }
}
