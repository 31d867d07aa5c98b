/*
 * Reads one subscription from the fragment arguments into plain fields and fills the card views
 * from them. The spinner position is kept in selected, so the buy click can pick the matching
 * option. That option goes to a confirm dialog, and only a positive answer reaches the view model.
 * The view model's purchase result and error streams are observed for the view's lifetime; they
 * either notify the caller and close the card, or show an error. Secondary options are copied into
 * the primary option type, so the rest of the code handles one list type.
 */
package uz.i_tv.player.ui.profile.subscriptions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import app.ui.binding.DialogSubsBuyBinding
import coil.load
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import messaging.FragmentMessenger
import org.koin.androidx.viewmodel.ext.android.viewModel
import uz.i_tv.core.model.subscription.SubscribeDataModel
import uz.i_tv.player.R

/**
 * A subscription's card (title, picture, description, its period/price options). Buying asks
 * ConfirmBuySubscribeDialog first, then buys the chosen option from the balance; a purchase that
 * went through closes the card and calls the purchase listener, a refused one (no money: 402)
 * shows the server's message. The subscription comes in the arguments under "primary" or "second".
 */
class SubscriptionInfoDialog : BottomSheetDialogFragment() {
    private lateinit var binding: DialogSubsBuyBinding
    private val viewModel by viewModel<SubscriptionInfoDialogVM>()
    private var purchaseListener: (() -> Unit)? = null
    private var title: String? = null
    private var description: String? = null
    private var imageUrl: String? = null
    private var options: List<SubscribeDataModel.PrimarySubscription.SubscriptionOption> = emptyList()
    /**
     * Index into options of the spinner row chosen last. It starts at 0, the first row, and falls
     * back to 0 when nothing is selected.
     */
    private var selected = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogSubsBuyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        (args.getSerializable("primary") as SubscribeDataModel.PrimarySubscription?)?.let {
            title = it.tariffTitle; description = it.subscriptionDescription; imageUrl = it.files.imageUrl
            options = it.subscriptionOptions
        }
        (args.getSerializable("second") as SubscribeDataModel.SecondarySubscription?)?.let {
            title = it.tariffTitle; description = it.subscriptionDescription; imageUrl = it.files.imageUrl
            // Each secondary option is rebuilt field by field (currency, days, id, price, new
            // price) as a primary option, so options keeps one element type.
            options = it.subscriptionOptions.map { o ->
                SubscribeDataModel.PrimarySubscription.SubscriptionOption(o.optionCurrency, o.optionDays, o.optionId, o.optionPrice, o.optionPriceNew)
            }
        }
        binding.titleText.text = title
        binding.descText.text = description
        binding.posterImage.load(imageUrl)
        // One row per option, in the same order as options, so a row position is a valid index
        // into it. For example, 30 days at price 50000 gives "30 <days_subs text> - 50000"
        // followed by the currency.
        binding.spinnerTimeLine.adapter = StringListAdapter(options.map {
            "${it.optionDays} ${getString(R.string.days_subs)} - ${it.optionPrice} ${it.optionCurrency}"
        })
        binding.spinnerTimeLine.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                selected = position
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                selected = 0
            }
        }
        binding.cancelCard.setOnClickListener { dismiss() }
        binding.buyCard.setOnClickListener { onBuyClick() }

        // Any purchase result first runs the caller's listener and then closes the card; with no
        // listener set it only closes.
        viewModel.getPurchaseResult().observe(viewLifecycleOwner) {
            purchaseListener?.invoke()
            dismiss()
        }
        viewModel.errors.observe(viewLifecycleOwner) {
            FragmentMessenger.showErrorMessage(this, it.message)
        }
    }

    private fun onBuyClick() {
        // getOrNull covers an empty list or an out-of-range index: nothing is shown and nothing is
        // bought.
        val option = options.getOrNull(selected) ?: return
        val dialog = ConfirmBuySubscribeDialog()
        dialog.arguments = Bundle().apply {
            putString("subs_name", title)
            putString("subs_days", option.optionDays.toString())
            putInt("purchase_sum", option.optionPrice)
        }
        // Only a true answer from the confirm dialog starts the purchase, using the chosen
        // option's id.
        dialog.setListenerOk { if (it) viewModel.buySubscription(option.optionId, 0) }
        dialog.show(childFragmentManager, "confirmBuySubscribeDialog")
    }

    /**
     * Called by the opener; the listener runs after a purchase result arrives, just before the
     * card closes.
     */
    fun setPurchaseListener(listener: () -> Unit) {
        purchaseListener = listener
    }

    override fun getTheme(): Int = R.style.BottomSheetDialog
}
