/*
 * Shows a recommended subscription tariff in a bottom sheet and lets the user buy one of its
 * options. When the dialog is shown, it loads the user's balance, fills in the tariff's title,
 * description, feature counts and image, and lists the options in a spinner. Each time the balance
 * arrives or the option changes, the price label and buy button text are recomputed. A buy click
 * goes one of two ways: if the balance covers the price, a confirmation dialog leads to a buy
 * request through the view model; otherwise the shortfall is handed to a bank-card or saved-card
 * payment sheet.
 */
package uz.i_tv.player.player.suggestion_tariff

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.AdapterView
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import coil.imageLoader
import coil.request.ImageRequest
import coil.target.Target
import by.kirich1409.viewbindingdelegate.viewBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import messaging.FragmentMessenger
import org.koin.androidx.viewmodel.ext.android.getViewModel
import uz.i_tv.core.core.ui.BaseBottomSheetDF
import uz.i_tv.core.model.Result
import uz.i_tv.core.model.subscription.SuggestionTariffData
import uz.i_tv.player.R
import uz.i_tv.player.databinding.DialogSubscribeInfoBinding
import uz.i_tv.player.player.vm.SubscriptionVM
import uz.i_tv.player.ui.profile.mycards.ChooseCreditCardBD
import uz.i_tv.player.ui.profile.pay_systems.PaySystemsBD
import uz.i_tv.player.ui.profile.subscriptions.ConfirmBuySubscribeDialog
import uz.i_tv.player.ui.profile.subscriptions.StringListAdapter
import kotlin.math.abs

class SuggestionTariffInfoBD : BaseBottomSheetDF(R.layout.dialog_subscribe_info), View.OnClickListener {
    private val binding by viewBinding(DialogSubscribeInfoBinding::bind)
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel<SubscriptionVM>() }

    /**
     * Read once from the "suggestion" argument; it is null when that entry is missing or of
     * another type, and every later use goes through a safe call.
     */
    private val tariffData by lazy {
        requireArguments().getSerializable("suggestion") as? SuggestionTariffData.RecommendedSubscription
    }
    /**
     * Sent as 1 or 0 with every purchase path; it follows the subscription switch.
     */
    private var renewal = 0
    /**
     * Stays null until the user info request succeeds, so price updates are skipped until then.
     */
    private var userBalance: Int? = null
    /**
     * True when the loaded balance covers purchaseSum; it selects the confirm-and-buy path over
     * the card payment path.
     */
    private var balanceMode = true
    /**
     * Zero or negative: the balance minus the price when the balance is short, else 0.
     */
    private var priceDifference = 0
    /**
     * Price of the currently selected option, or its new price when that differs from the regular
     * price.
     */
    private var purchaseSum = 0

    // When the balance does not cover the price, the (negative) shortfall has to be paid by card
    private fun updatePriceLabel(balance: Int) {
        // Example: a balance of 30000 and a purchaseSum of 50000 give a priceDifference of -20000,
        // so the label reads "(-20000 sum)" and the button offers pay and buy.
        if (balance < purchaseSum) {
            priceDifference = balance - purchaseSum
            balanceMode = false
            binding.totalSumLabel.text = "($priceDifference ${getString(R.string.sum)})"
            binding.subscribeBuyText.text = getString(R.string.pay_and_buy)
        } else {
            priceDifference = 0
            balanceMode = true
            binding.totalSumLabel.text = ""
            binding.subscribeBuyText.text = getString(R.string.buy)
        }
    }

    override fun onClick(v: View?) {
        // Only a view with the buy_card id is handled; clicks on any other view do nothing.
        when (v?.id) {
            R.id.buy_card -> {
                val position = binding.subscribeSpinner.selectedItemPosition
                // The spinner position indexes subscriptionOptions directly; an out-of-range
                // position or null option makes the click a no-op.
                tariffData
                    ?.subscriptionOptions
                    ?.getOrNull(position)
                    ?.let { option ->
                        if (balanceMode) {
                            val dialog = ConfirmBuySubscribeDialog().apply {
                                arguments = bundleOf(
                                    "subs_name" to (tariffData?.subscriptionTitle ?: ""),
                                    "subs_days" to option.optionDays?.toString(),
                                    "purchase_sum" to purchaseSum
                                )
                                // The purchase starts only when the confirmation reports true, and
                                // it runs in this sheet's lifecycle scope rather than the
                                // confirmation dialog's.
                                setListenerOk { buy ->
                                    if (buy) {
                                        this@SuggestionTariffInfoBD.lifecycleScope.launchWhenResumed {
                                            launch {
                                                // A missing option id is sent as -1.
                                                val optionId = option.optionId ?: -1
                                                viewModel.buySubscription(
                                                    optionId,
                                                    renewal
                                                ).collectLatest(::collectBuySubscriptionData)
                                            }
                                        }
                                    }
                                }
                            }
                            dialog.show(parentFragmentManager, "rentConfirmDialog")
                        } else {
                            // The amount handed on is the absolute shortfall, for example 20000
                            // for a priceDifference of -20000, not the full price. If neither
                            // radio button is checked, nothing happens.
                            if (binding.rbBankCard.isChecked) {
                                PaySystemsBD().apply {
                                    arguments = bundleOf(
                                        "subs_renewal" to renewal,
                                        "subs_amount" to abs(priceDifference),
                                        "subs_option" to (option.optionId ?: -1)
                                    )
                                }.show(parentFragmentManager, "PaySystemsBD")
                                dismiss()
                            } else if (binding.rbLocalCard.isChecked) {
                                ChooseCreditCardBD().apply {
                                    arguments = bundleOf(
                                        "subs_renewal" to renewal,
                                        "subs_amount" to abs(priceDifference),
                                        "subs_option" to (option.optionId ?: -1),
                                        "subs_id" to (tariffData?.subscriptionId ?: -1)
                                    ).apply {
                                        // The balance is passed only once it has loaded; otherwise
                                        // the key is left out.
                                        userBalance?.let { putInt("user_balance", it) }
                                    }
                                }.show(parentFragmentManager, "ChooseCreditCardBD")

                                dismiss()
                            }
                        }
                    }
            }
        }

    }

    override fun onDialogShown() {
        // This request is asynchronous, while purchaseSum is set synchronously further down. Both
        // paths call updatePriceLabel, so whichever finishes last applies the final label.
        lifecycleScope.launchWhenResumed {
            viewModel.getUserInfo().collectLatest { result ->
                collect(
                    result, onSuccess = { data ->
                        userBalance = data?.balanceAmount
                        userBalance?.let { updatePriceLabel(it) }
                        binding.subscribeBalance.text = "${data?.balanceAmount} ${getString(R.string.sum)}"
                        binding.subscribeAccount.text = data?.accountNumber.toString()
                    }
                )
            }
        }
        // Only updates the renewal flag; the flag is read when a purchase is made.
        binding.subscribeSwitch.setOnToggledListener { _, isOn ->
            renewal = if (isOn) 1 else 0
        }
        val imgUrl = tariffData?.files?.imageUrl
        val imageView = binding.image
        val imageLoader = imageView.context.imageLoader
        val request = ImageRequest.Builder(imageView.context)
            .data(imgUrl)
            .target(imageView)
            .apply {
                // This second target call replaces the view target set just above, so these
                // callbacks decide what the image view shows. A placeholder resource is shown on
                // start and on error.
                target(object : Target {
                    override fun onSuccess(result: Drawable) {
                        super.onSuccess(result)
                        binding.image.setImageDrawable(result)
                    }

                    override fun onStart(placeholder: Drawable?) {
                        super.onStart(placeholder)
                        binding.image.setImageResource(R.drawable.subs_confirmation_photo_placeholder)
                    }

                    override fun onError(error: Drawable?) {
                        super.onError(error)
                        binding.image.setImageResource(R.drawable.subs_confirmation_photo_placeholder)
                    }
                })
            }.build()
        imageLoader.enqueue(request)
        binding.tilPackageName.text = tariffData?.subscriptionTitle.toString()
        binding.tilPackageDesc.text = tariffData?.subscriptionDescription
        // Feature types 1 to 4 fill the channel, movie, series and cartoon rows and make their
        // logos visible. Other types are ignored, and a repeated type overwrites the earlier text.
        tariffData?.subscriptionFeatures?.forEach { features ->
            when (features?.featureType) {
                1 -> {
                    binding.channelTitle.text = "${features.featureQuantity}+"
                    binding.channelLogo.visibility = View.VISIBLE
                }

                2 -> {
                    binding.movieTitle.text = "${features.featureQuantity}+"
                    binding.movieLogo.visibility = View.VISIBLE
                }

                3 -> {
                    binding.seriesTitle.text = "${features.featureQuantity}+"
                    binding.seriesLogo.visibility = View.VISIBLE
                }

                4 -> {
                    binding.cartoonTitle.text = "${features.featureQuantity}+"
                    binding.cartoonLogo.visibility = View.VISIBLE
                }
            }
        }
        // The first option is priced before any spinner callback runs. The price picked must be
        // non-null, or the !! throws.
        tariffData?.subscriptionOptions?.takeIf { it.isNotEmpty() }?.let { o ->
            purchaseSum = if (o[0]?.optionPrice != o[0]?.optionPriceNew) o[0]?.optionPriceNew!!
            else o[0]?.optionPrice!!
            userBalance?.let { updatePriceLabel(it) }
            val itemArray = ArrayList<String>()
            // Each entry shows the option's days, a label, the effective price and the currency,
            // in the same order as subscriptionOptions so spinner positions match option indexes.
            o.forEach { option ->
                itemArray.add("${option?.optionDays}${getString(R.string.days_subs_info)}" + "${if (option?.optionPrice != option?.optionPriceNew) option?.optionPriceNew else option?.optionPrice} ${option?.optionCurrency}")
            }
            val adapter = StringListAdapter(itemArray)
            binding.subscribeSpinner.adapter = adapter
            binding.subscribeSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    p0: AdapterView<*>?,
                    p1: View?,
                    p2: Int,
                    p3: Long
                ) {
                    // Recomputes the price for the chosen position using the same
                    // new-price-versus-regular-price rule as the first option.
                    purchaseSum = if (o[p2]?.optionPrice != o[p2]?.optionPriceNew) o[p2]?.optionPriceNew!!
                    else o[p2]?.optionPrice!!
                    userBalance?.let { updatePriceLabel(it) }
                }

                override fun onNothingSelected(p0: AdapterView<*>?) {
                    purchaseSum = if (o[0]?.optionPrice != o[0]?.optionPriceNew) o[0]?.optionPriceNew!!
                    else o[0]?.optionPrice!!
                    userBalance?.let { updatePriceLabel(it) }
                }
            }
        } ?: run {
            // With no options, the spinner and its title are hidden; purchaseSum stays 0 and the
            // buy click finds no option.
            binding.spinnerTitle.visibility = View.GONE
            binding.subscribeSpinner.visibility = View.GONE
        }

        binding.subscribeBuyCL.setOnClickListener(this)
    }

    /**
     * While loading, the buy button is disabled. On success, a message is shown, the sheet is
     * dismissed and the hosting activity is finished. Other outcomes use whatever defaults collect
     * applies.
     */
    private fun collectBuySubscriptionData(result: Result<Any>) {
        collect(
            result, onLoading = { _ ->
                binding.subscribeBuyCL.isEnabled = false
            },
            onSuccess = { _ ->
                FragmentMessenger.showMessage(this, getString(R.string.tv_successfully_bought))
                dismiss()
                requireActivity().finish()
            },
        )
    }
}
