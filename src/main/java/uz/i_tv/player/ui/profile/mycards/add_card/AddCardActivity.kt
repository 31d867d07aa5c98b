/*
 * Lets the user type a card number and expiry through input masks and submit them to
 * AddCreditCardsVM, then opens ConfirmCardBD with the session id and phone number the view model
 * returns. A second button asks the same view model for a global card page and opens its redirect
 * URL in a Custom Tab. The view model's error and loading streams drive toasts and the progress
 * bar, and every observer is registered once in onCreate.
 */
package uz.i_tv.player.ui.profile.mycards.add_card

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.santalu.maskara.Mask
import com.santalu.maskara.MaskStyle
import com.santalu.maskara.widget.MaskChangedListener
import androidx.browser.customtabs.CustomTabsIntent
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.binding.CardTypeChooseBinding
import uz.i_tv.core.core.ui.BaseActivity
import uz.i_tv.player.R
import uz.i_tv.player.ui.profile.mycards.AddCreditCardsVM

class AddCardActivity : BaseActivity() {
    private val viewModel: AddCreditCardsVM by viewModel()
    private lateinit var binding: CardTypeChooseBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CardTypeChooseBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.saveCard.isChecked = true
        binding.backButton.setOnClickListener { onBackPressed() }
        // Input masks for the card number and the expiration date
        val cardNumberMask = Mask("____ ____ ____ ____", '_', MaskStyle.NORMAL)
        // The listener reformats the text as it is typed and keeps both the formatted text and the
        // raw digits; the add button's handler reads both forms.
        val cardListener = MaskChangedListener(cardNumberMask)
        binding.creditNumberLayout.editText?.addTextChangedListener(cardListener)

        val expDateMask = Mask("__/__", '_', MaskStyle.NORMAL)
        val cardExpDataListener = MaskChangedListener(expDateMask)
        binding.cardExpDateLayout.editText?.addTextChangedListener(cardExpDataListener)


        binding.addButton.setOnClickListener {
            // Only emptiness is checked here, so a partly typed number or expiry is still sent to
            // the view model.
            if (cardListener.unMasked().isNotEmpty() &&
                cardExpDataListener.unMasked().isNotEmpty()
            ) {
                viewModel.addCreditCard(
                    cardNumber = cardListener.unMasked(),
                    expDate = cardExpDataListener.masked(),
                    isTrusted = if (binding.saveCard.isChecked) 1 else 0
                )
            } else {
                showToast("Please write the card number and expiration date")
            }
        }
        viewModel.getAddCardResult().observe(this) {
            if (it != null) {
                val bundle = Bundle()
                // Missing values fall back to -1 and an empty string; these two keys are the ones
                // ConfirmCardBD reads from its arguments.
                bundle.putLong("mycards_session_id", it.session ?: -1)
                bundle.putString("mycards_phone_num", it.phoneNumber ?: "")

                val bd = ConfirmCardBD()
                bd.arguments = bundle
                bd.show(supportFragmentManager, "ConfirmCardBD")
            }
        }

        viewModel.errors.observe(this) {
            if (it != null) {
                showToast(it.message)
            }

        }
        viewModel.loading.observe(this) {
            if (it) {
                binding.progressBar.visibility = View.VISIBLE
            } else {
                binding.progressBar.visibility = View.GONE
            }
        }

        binding.addGlobalCardButton.setOnClickListener {
            // The spinner is shown directly here and hidden in the getGlobalCards observer below,
            // separately from the loading stream.
            binding.progressBar.visibility = View.VISIBLE
            viewModel.addGlobalCardList()
        }

        viewModel.getGlobalCards().observe(this) {
            binding.progressBar.visibility = View.GONE
            val redirectUrl = it?.redirectUrl
            // A null response and an empty URL both end here with a toast and no tab opened.
            if (redirectUrl.isNullOrEmpty()) {
                showToast("Could not open the card page, please try again")
                return@observe
            }
            CustomTabsIntent.Builder().apply {
                setToolbarColor(ContextCompat.getColor(this@AddCardActivity, R.color.dialogBlackBackground))
                setSecondaryToolbarColor(ContextCompat.getColor(this@AddCardActivity, R.color.dialogBlackBackground))
            }.build()
                .launchUrl(
                    this@AddCardActivity,
                    Uri.parse(redirectUrl)
                )
        }
    }
}
