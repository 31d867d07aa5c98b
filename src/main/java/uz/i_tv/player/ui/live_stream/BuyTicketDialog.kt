/*
 * A bottom sheet that shows a live stream's details and lets the user buy a ticket for it. When
 * its view is created it asks the view model for the stream detail and the current user, then
 * fills in the image, title, description, price, account number and balance as each arrives.
 * Tapping the buy card sends a purchase request for streamId. The reply either shows a success
 * message and closes the sheet, or shows an error. The fast-pay button closes the sheet and opens
 * the payment systems screen, and an unauthorized reply from the base sheet leads to a sign-in
 * prompt.
 */
package uz.i_tv.player.ui.live_stream

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import coil.load
import coil.target.Target
import app.ui.binding.BuyTicketStreamDialogBinding
import app.ui.binding.UnauthUserDialogBinding
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import messaging.FragmentMessenger
import uz.i_tv.core.core.ui.BaseBottomSheetDF
import uz.i_tv.core.model.ErrorModel
import uz.i_tv.core.model.RequestStreamIdModel
import uz.i_tv.core.model.ResponseBaseModel
import uz.i_tv.core.model.Result
import uz.i_tv.core.model.liveStream.LiveStreamDetailDataModel
import uz.i_tv.core.model.user.UserDataModel
import uz.i_tv.player.R
import uz.i_tv.player.ui.auth.AuthActivity
import uz.i_tv.player.ui.library.UnAuthUserDialog
import uz.i_tv.player.ui.profile.pay_systems.PaySystemsActivity

/**
 * Since every constructor parameter has a default, Kotlin also emits a no-argument constructor,
 * and a sheet built through it uses stream id 0 for both loading and buying.
 */
class BuyTicketDialog(private val streamId: Int = 0) :
    BaseBottomSheetDF(R.layout.dialog_buy_ticket_stream) {
    private val viewModel by viewModel<LiveSteamVM>()
    private lateinit var binding: BuyTicketStreamDialogBinding
    /**
     * Set by bindStream from the stream's price, or 0 when the price is null.
     */
    private var itemsPrice = 0
    /**
     * Set by collectGetMe from the user's numeric balanceAmount.
     */
    private var totalBalance = 0
    /**
     * Left unset unless setDismissListener is called, which is why onDismiss checks isInitialized
     * first.
     */
    private lateinit var dismissListener: () -> Unit

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must exist before onViewCreated, since every handler below reads or writes
        // its views.
        binding = BuyTicketStreamDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // dismissListener is set by setDismissListener; a sheet the system re-creates has none.
        if (::dismissListener.isInitialized) dismissListener.invoke()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sheetSize = SheetSizes.DEFAULT

        // Only starts the request; the detail arrives through the live data observed two lines
        // below.
        viewModel.loadLiveStreamDetail(streamId)
        // This coroutine runs in the fragment's lifecycleScope, not the view's, while collectGetMe
        // writes into the binding.
        lifecycleScope.launch {
            viewModel.loadGetMe().collect { collectGetMe(it) }
        }
        // Observers tied to viewLifecycleOwner stop delivering once the view is destroyed, so
        // bindStream never touches a dead binding.
        viewModel.getLiveStreamDetailLiveData().observe(viewLifecycleOwner) { bindStream(it) }
        if ((totalBalance - itemsPrice) < 0) {
            FragmentMessenger.showError(this, getString(R.string.no_enough_money))
        }
        binding.fastPayBtn.setOnClickListener { onPayClick(it) }
        binding.buyCard.setOnClickListener { onRequestClick(it) }
        viewModel.getBuyLiveStreamLiveData().observe(viewLifecycleOwner) { onPurchaseResponse(it) }
        viewModel.errors.observe(viewLifecycleOwner) { onErrorResponse(it) }
        // The checkbox only restyles the buy card; the purchase request does not read its state.
        binding.checkboxBuy.setOnCheckedChangeListener{ cb, onChecked -> onBalanceToggled(cb, onChecked) }
    }

    override fun onUnauthorized(it: String?) {
        super.onUnauthorized(it)
        // Older Android versions get a plain AlertDialog instead of UnAuthUserDialog
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
            val alertBinding = UnauthUserDialogBinding.inflate(layoutInflater, null, false)
            val builder = AlertDialog.Builder(
                requireContext(),
                R.style.TransparentAlertDialog
            ).setView(alertBinding.root).create()
            alertBinding.authButton.setOnClickListener { onAuthClick(builder, it) }
            alertBinding.cancelButton.setOnClickListener { onCancelClick(builder, it) }
            builder.show()
        } else {
            val dialog = UnAuthUserDialog()
            dialog.setListener {
                dialog.dismiss()
                dismiss()
                val intent = Intent(requireActivity(), AuthActivity::class.java)
                activityLauncher.launch(intent)

            }
            // Shown on parentFragmentManager, so the prompt does not belong to this sheet.
            dialog.show(parentFragmentManager, "UnAuthDialog")
        }
    }

    /**
     * Registered in a property initializer, which runs at construction before the fragment is
     * created, as registerForActivityResult requires.
     */
    private val activityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onActivityResult(it)
        }

    // The result of the launched activity is not used
    private fun onActivityResult(result: ActivityResult) {

    }

    private fun bindStream(data: LiveStreamDetailDataModel?) {
        data?.apply {
            // onStart shows the placeholder while loading and onError keeps it on failure, so the
            // image view never stays empty.
            binding.imageStream.load(files.imageUrl) {
                target(object : Target {
                    override fun onSuccess(result: Drawable) {
                        super.onSuccess(result)
                        binding.imageStream.setImageDrawable(result)
                    }

                    override fun onError(error: Drawable?) {
                        super.onError(error)
                        binding.imageStream.setImageResource(R.drawable.subs_confirmation_photo_placeholder)
                    }

                    override fun onStart(placeholder: Drawable?) {
                        super.onStart(placeholder)
                        binding.imageStream.setImageResource(R.drawable.subs_confirmation_photo_placeholder)
                    }
                })
            }
            binding.titleStream.text = streamName
            binding.descTv.text = streamDescription
            binding.buyBtnTv.text = "Купить за $streamPrice $streamCurrency"
            // A missing price is stored as 0.
            itemsPrice = streamPrice ?: 0
        }
    }

    private fun onPayClick(it: View) {
        dialog?.dismiss()
        val intent = Intent(requireActivity(), PaySystemsActivity::class.java)
        startActivity(intent)
    }

    /**
     * Only code 200 counts as success and closes the sheet; any other code keeps it open with the
     * server's message.
     */
    private fun onPurchaseResponse(it: ResponseBaseModel<Any>) {
        when (it.code) {
            200 -> {
                FragmentMessenger.showSuccess(this, it.message!!)
                dialog?.dismiss()
            }

            else -> FragmentMessenger.showError(this, it.message!!)
        }
    }

    /**
     * changed is the new checked state: checked gives a green card with white text, unchecked a
     * grey card with dimmed text.
     */
    private fun onBalanceToggled(compoundButton: CompoundButton, changed: Boolean) {
        if (changed) {
            binding.buyCard.setCardBackgroundColor(resources.getColor(R.color.greenItv))
            binding.buyBtnTv.setTextColor(resources.getColor(R.color.white))
        } else {
            binding.buyCard.setCardBackgroundColor(resources.getColor(R.color.grey2a))
            binding.buyBtnTv.setTextColor(resources.getColor(R.color.white50))
        }
    }

    private fun onRequestClick(it: View) {
        // The reply comes back through getBuyLiveStreamLiveData and failures through
        // viewModel.errors, both observed in onViewCreated.
        viewModel.loadBuyLiveStream(RequestStreamIdModel(streamId))
    }

    private fun onErrorResponse(it: ErrorModel) {
        FragmentMessenger.showError(this, it.message!!)
    }

    /**
     * Must be called before the sheet is dismissed for the callback to run.
     */
    fun setDismissListener(listener: () -> Unit) {
        dismissListener = listener
    }


    /**
     * Resets the size each time the sheet is shown, matching the value set in onViewCreated.
     */
    override fun onDialogShown() {
        sheetSize = SheetSizes.DEFAULT
    }

    /**
     * Closes the prompt and this sheet before launching AuthActivity, the same steps as the
     * UnAuthUserDialog listener.
     */
    private fun onAuthClick(builder: AlertDialog, it: View?) {
        builder.dismiss()
        dismiss()
        val intent = Intent(requireActivity(), AuthActivity::class.java)
        activityLauncher.launch(intent)
    }

    /**
     * Closes both the prompt and this sheet without starting sign-in.
     */
    private fun onCancelClick(
        builder: AlertDialog,
        it: View?
    ) {
        builder.dismiss()
        dismiss()
    }

    /**
     * The block given to the base class's collect receives the loaded UserDataModel.
     */
    private fun collectGetMe(result: Result<UserDataModel>) {
        collect(result) {
            binding.accountNumberTv.text = it.accountNumber.toString()
            binding.balanceTv.text = it.balance
            // balance is the display text, while balanceAmount is the number kept for the balance
            // check.
            totalBalance = it.balanceAmount!!
        }
    }
}
