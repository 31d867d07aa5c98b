package uz.i_tv.player.ui.profile.mycards

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.santalu.maskara.MaskStyle
import databinding.FragmentCardTypeChooseBinding
import m.c_2
import org.koin.androidx.viewmodel.ext.android.viewModel
import uz.i_tv.core.core.ui.BaseFragment
import uz.i_tv.core.model.ErrorModel
import uz.i_tv.core.model.my_cards.AddCreditCardDataModel
import uz.i_tv.core.model.my_cards.GlobalCardDataModel
import uz.i_tv.player.R
import viewbinding.viewBinding

class CardTypeChooseFragment : BaseFragment(R.layout.fragment_card_type_choose) {

    private val binding by viewBinding(FragmentCardTypeChooseBinding::bind)
    private val viewModel by viewModel<AddCreditCardsVM>()

    override fun setupViews() {
        // Starts checked, so a submitted card is sent with 1 unless the user unchecks it.
        binding.saveCard.isChecked = true
        binding.backButton.setOnClickListener(this::onBackClick)

        val style=MaskStyle.NORMAL
        // The same mask is used for the expiry date below; each input has its own listener.
        var creditCardMask = tc.a_2("____ ____ ____ ____",'_',style)
        val creditCardListener=tc.b_2(creditCardMask)
        binding.creditNumberLayout.editText?.addTextChangedListener(creditCardListener)

        var expDateMask = tc.a_2("__/__", '_',style)
        val cardExpDateListener=tc.b_2(expDateMask)
        binding.cardExpDateLayout.editText?.addTextChangedListener(cardExpDateListener)

        binding.addButton.setOnClickListener{  submitCard(creditCardListener,cardExpDateListener,it)
        }

        viewModel.addCardResult.observe(viewLifecycleOwner,this::openConfirmCard)
        viewModel.errors.observe(viewLifecycleOwner,this::showError)
        viewModel.loading.observe(viewLifecycleOwner,this::updateLoading)

        binding.addGlobalCardButton.setOnClickListener(this::onRequestClick)
        viewModel.globalCards.observe(viewLifecycleOwner,this::openRedirectUrl)
    }

    private fun onRequestClick(view: View) {
        // The bar stays visible until globalCards emits and openRedirectUrl hides it.
        binding.progressBar.visibility = View.VISIBLE
        viewModel.addGlobalCardList()
    }

    private fun openRedirectUrl(model: GlobalCardDataModel?) {
        binding.progressBar.visibility = View.GONE
        val builder: c_2.a_2 = c_2.a_2()
        builder.c(ContextCompat.getColor(requireContext(),R.color.dialogBlackBackground))
        builder.b(ContextCompat.getColor(requireContext(),R.color.dialogBlackBackground))
        val customTabsIntent: c_2 = builder.a()
        customTabsIntent.a(requireContext(), Uri.parse(model?.redirectUrl))
    }


    private fun submitCard(creditCardListener:tc.b_2, cardExpDateListener: tc.b_2, view: View) {

        // Both inputs must be non-empty; otherwise nothing is sent and only a toast appears.
        if (creditCardListener.b().isNotEmpty() && cardExpDateListener.b().isNotEmpty()) {
            // The save flag is sent as an Int: 1 when checked, 0 when unchecked.
            viewModel.addCreditCard(creditCardListener.b(), cardExpDateListener.a(), if(binding.saveCard.isChecked)1 else 0)
        } else
            showToast("Please write the card number and expiration date")
    }
    
    /**
     * A null result is ignored.
     */
    private fun openConfirmCard(it: AddCreditCardDataModel?) {
        if (it!=null) {
            val bundle = Bundle()
            // Both values are force-unwrapped, so a non-null result that lacks a session or phone
            // number throws here.
            bundle.putLong("mycards_session_id", it.session!!)
            bundle.putString("mycards_phone_num", it.phoneNumber!!)
            val fragment = ConfirmCreditCardFragment()
            // The safe cast means the confirm screen opens only when the host is MyCardsActivity;
            // otherwise nothing happens.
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
    private fun updateLoading(isLoading: Boolean?) {
        // A null value counts as not loading and hides the bar.
        if (isLoading == true) {
            binding.progressBar.visibility = View.VISIBLE
        } else {
            binding.progressBar.visibility = View.GONE
        }

    }
}
