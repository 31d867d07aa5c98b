/*
 * Shows a dialog for buying a live stream, with its poster, description and price, and the user's
 * account number and balance. initViews ties LiveViewModel's LiveData and flows to the views. A
 * buy response with code 200 shows its message and closes the dialog. The "+" button opens
 * PaySystemDialog and reloads the account after a successful top-up. signOut starts the auth
 * screen, and that screen's result code is passed on to the host activity.
 */
package uz.i_tv.player_tv.ui.page_catalogue.live

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import coil.load
import coil.target.Target
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import uz.i_tv.core_tv.core.ui.BaseDialogFragment
import uz.i_tv.core_tv.model.RequestStreamIdModel
import uz.i_tv.core_tv.model.Result2 as Result
import uz.i_tv.core_tv.model.user.UserDataModel
import uz.i_tv.player_tv.R
import uz.i_tv.player_tv.databinding.ConfirmBuyTicketLiveBinding
import uz.i_tv.player_tv.ui.auth.AuthActivity
import uz.i_tv.player_tv.ui.page_subscription.dialogs.PaySystemDialog
import by.kirich1409.viewbindingdelegate.viewBinding

/**
 * The default values give the no-argument constructor that a fragment needs. Created that way, the
 * detail and buy requests go out for stream 0.
 */
class LiveBuyDialogFragment(
    private val streamId: Int = 0,
    private val streamName: String = ""
) : BaseDialogFragment(R.layout.confirm_buy_ticket_live) {

    private val binding by viewBinding(ConfirmBuyTicketLiveBinding::bind)

    private var resultCode: Int? = null

    private val viewModel: LiveViewModel by viewModel()
    /**
     * Set through setDismissListener; onDismiss calls it every time. A dialog the system re-creates
     * has none, and closes without it.
     */
    private lateinit var listener: () -> Unit

    /**
     * Registered when the field is initialised, during construction, because result launchers must
     * be registered before the fragment is started.
     */
    private var authLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleActivityResult(result)
        }

    private fun handleActivityResult(result: ActivityResult) {
        resultCode = result.resultCode
        // Passes the auth result on, so the host activity sees the same code as this dialog.
        requireActivity().setResult(result.resultCode)
        // -1001 is the custom result code sent back by the auth screen
        if (result.resultCode == -1001) {
            if (isAuthorized()) {
                showWarningToast("Authorized")
            } else {
                showErrorToast("Not Authorized")
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initViews() {
        applyWindowLayout(1)
        // Collected in the fragment's lifecycleScope, so collection ends when the fragment is
        // destroyed rather than when its view is.
        lifecycleScope.launch {
            viewModel.loadGetMe().collect(::collectGetMe)
        }
        viewModel.loadLiveStreamDetail(streamId)
        binding.tvStreamName.text = streamName

        viewModel.getStreamDetail().observe(viewLifecycleOwner) { detail ->
            binding.posterImg.load(detail?.files?.largeImageUrl) {
                // A custom target replaces the default view target, so the drawable is set only on
                // success. A failed load leaves the poster as it was.
                target(object : Target {
                    override fun onSuccess(result: Drawable) {
                        super.onSuccess(result)
                        binding.posterImg.setImageDrawable(result)
                    }
                })
            }
            // A free stream reads "<watch>: <free>". Otherwise the price and currency are
            // appended, so a price of 5000 in a currency X gives "<watch>: 5000 X".
            if (detail?.params?.isFree == true) {
                binding.buyTvShortBtn.text =
                    resources.getString(R.string.watch) + ": " + resources.getString(R.string.free)
            } else {
                binding.buyTvShortBtn.text =
                    resources.getString(R.string.watch) + ": " + detail?.streamPrice + " " + detail?.streamCurrency
            }
            binding.tvStreamDescription.text = detail?.streamDescription
        }
        viewModel.getBuyResult().observe(viewLifecycleOwner) { response ->
            if (response?.code == 200) {
                showWarningToast(response.message)
                if (::listener.isInitialized) listener.invoke()
                dialog?.dismiss()
            }
        }
        viewModel.errorState.observe(viewLifecycleOwner) { error ->
            error?.let { showErrorToast(it.message) }
        }

        binding.buyTvShortBtn.setOnClickListener {
            // Each click sends a new buy request. The outcome arrives through the getBuyResult and
            // errorState observers above.
            viewModel.loadBuyLiveStream(RequestStreamIdModel(streamId))
        }
        binding.amountPlusTv.setOnClickListener {
            val dialog = PaySystemDialog()
            val bundle = Bundle().apply {
                putInt("subs_renewal", 0)
                putInt("subs_amount", -1)
                putInt("subs_option", 0)
            }
            dialog.arguments = bundle
            // Only a successful payment moves focus back to the buy button and fetches the account
            // again, so the balance shown includes the top-up.
            dialog.setDismissListener { isSuccess ->
                if (isSuccess) {
                    lifecycleScope.launch {
                        binding.buyTvShortBtn.requestFocus()
                        viewModel.loadGetMe().collect(::collectGetMe)
                    }
                }
            }
            dialog.show(parentFragmentManager, "PaySystemDialog")
        }
    }

    fun setDismissListener(listener: () -> Unit) {
        this.listener = listener
    }

    /**
     * Runs on every dismissal, whatever closed the dialog, including the dismiss after a
     * successful purchase.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (::listener.isInitialized) listener.invoke()
    }

    /**
     * Asks the user to log in, then opens AuthActivity. Its result comes back through
     * handleActivityResult.
     */
    override fun signOut(message: String?) {
        super.signOut(message)
        showInfoToast("Пожалуйста авторизуйтесь")
        val appSettings = Intent(requireActivity(), AuthActivity::class.java)
        authLauncher.launch(appSettings)
    }

    @SuppressLint("SetTextI18n")
    private fun collectGetMe(result: Result<UserDataModel>) = result.collect { data ->
        binding.tvAccount.text = resources.getString(R.string.account_number) + ": " + data.accountNumber
        binding.tvUserBalance.text = resources.getString(R.string.balance) + ": " + data.balance
    }
}
