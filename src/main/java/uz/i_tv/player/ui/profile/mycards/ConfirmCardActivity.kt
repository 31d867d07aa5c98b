/*
 * Shows a code-entry screen that confirms a card checkout, sending the typed code with the card
 * id, provider, transaction id and session read lazily from the launching intent. Two view model
 * LiveData streams, observed for the activity's lifetime, drive the outcome. A non-null message
 * finishes the screen with a result, and an error shows its message. The back control finishes
 * without setting a result.
 */
package uz.i_tv.player.ui.profile.mycards

import android.os.Bundle
import android.view.View
import org.koin.androidx.viewmodel.ext.android.viewModel
import player.gesture.ToastUtil
import uz.i_tv.core.core.ui.BaseActivity
import uz.i_tv.core.model.ErrorModel
import uz.i_tv.player.R
import uz.i_tv.player.databinding.FragmentConfirmCardBinding

class ConfirmCardActivity : BaseActivity() {

    private lateinit var binding: FragmentConfirmCardBinding
    private val viewModel: ConfirmCreditCardVM by viewModel()
    /**
     * Absent int extras, here and in session, fall back to -1, and that value reaches the request
     * unchanged.
     */
    private val itvCardId by lazy { intent.getIntExtra("itv_card_id",-1) }
    private val cardProvider by lazy { intent.getStringExtra("card_provider") }
    private val transactionId by lazy { intent.getStringExtra("transaction_id")  }
    private val session by lazy { intent.getIntExtra("mycards_session_id",-1) }
    private val phoneNum by lazy { intent.getStringExtra("mycards_phone_num") }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentConfirmCardBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.textWithNum.text = getString(R.string.confirm_code_send_to, phoneNum)
        binding.confirmButton.setOnClickListener{onConfirmClick(it) }

        viewModel.getMessages().observe(this){
            onSuccess(it)
        }
        viewModel.errors.observe(this){ onError(it) }
        binding.back.setOnClickListener{ onBackClick(it) }
    }

    private fun onConfirmClick(view: View) =
        viewModel.confirmCardCheckOut(itvCardId,cardProvider,transactionId,session,binding.inputCode.getText())

    /**
     * Null emissions are skipped, so only a non-null message closes the screen.
     */
    private fun onSuccess(o:Any?) {
        if (o != null) {
            ToastUtil.showToast(this,getString(R.string.success))
            // Custom result code reported to the caller on success
            setResult(-6005)
            finish()
        }
    }

    private fun onError(model: ErrorModel?) {
        // A null error is ignored; otherwise only its message text is shown.
        model?.let { showToast(it.message) }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onStop() {
        super.onStop()
    }

}
