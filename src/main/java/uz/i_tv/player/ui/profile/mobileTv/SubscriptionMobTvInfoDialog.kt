/*
 * Bottom sheet for one mobile TV subscription, read from the "mobile_tv" argument, showing its
 * poster, title, description and a spinner of its options. Picking an option updates the selected
 * id, days and price fields. The buy card opens ConfirmBuySubscribeDialog with those values and,
 * on confirmation, asks MobileTvVM to buy the option for the stored operator id. The view model's
 * loading, error and purchase-result LiveData drive a progress dialog and FragmentMessenger
 * messages. onCreate reads the model before onViewCreated binds the views and starts observing.
 */
package uz.i_tv.player.ui.profile.mobileTv

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import app.ui.binding.DialogSubsBuyBinding
import coil.load
import coil.target.Target
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import messaging.FragmentMessenger
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import uz.i_tv.core.model.ErrorModel
import uz.i_tv.core.model.ResponseBaseModel
import uz.i_tv.core.model.mobileTv.BuyMobileTvSubsModel
import uz.i_tv.core.model.mobileTv.MobileTvSubscribeListDataModel
import uz.i_tv.core.utils.AppUtils
import uz.i_tv.core.utils.PlayerPreferences
import uz.i_tv.player.R
import uz.i_tv.player.ui.profile.subscriptions.ConfirmBuySubscribeDialog
import uz.i_tv.player.ui.profile.subscriptions.StringListAdapter

class SubscriptionMobTvInfoDialog : BottomSheetDialogFragment() {
    /**
     * Set to the first option's id while binding, so -1 remains only when the subscription has no
     * options.
     */
    private var selectedOptionId: Int = -1
    /**
     * Days and price keep these start values until a spinner callback fills them; the preselection
     * during binding sets only the option id.
     */
    private var selectedDays: String = ""
    private var selectedPrice: Int = 0
    private var subscriptionModel: MobileTvSubscribeListDataModel? = null
    private lateinit var binding: DialogSubsBuyBinding
    private var listener: (() -> Unit)? = null
    private val viewModel by viewModel<MobileTvVM>()

    /**
     * Built on the first loading change and reused after that.
     */
    private val progressDialog by lazy {
        with(AppUtils) { createLoadingDialog() }
    }

    private val preferences: PlayerPreferences by inject()

    private fun observeViewModel() {
        viewModel.loading.observe(viewLifecycleOwner, ::onLoadingChanged)
        viewModel.errors.observe(viewLifecycleOwner, ::showError)
        viewModel.buySubsLiveData.observe(viewLifecycleOwner, ::showResponseMessage)
    }

    /**
     * A null model or a null message returns early, and nothing is shown.
     */
    private fun showResponseMessage(model: ResponseBaseModel<Any>?) {
        FragmentMessenger.showMessage(this, model?.message ?: return)
    }

    private fun onLoadingChanged(loading: Boolean) {
        if (loading) progressDialog.show()
        else progressDialog.dismiss()
    }

    private fun showError(model: ErrorModel) {
        // Codes 0 and 422 show the bare message, while other codes are prefixed. For example, code
        // 500 with message "Timeout" gives "500: Timeout". A null message falls back to the
        // generic text.
        val errorMessage = if (model.code == 0 || model.code == 422) {
            model.message
        } else {
            model.message?.let { "${model.code}: $it" }
        }
        FragmentMessenger.showErrorMessage(this, errorMessage ?: "Something went wrong!")
    }

    @SuppressLint("SetTextI18n")
    private fun initViews() {
        bindSubscriptionData()
        binding.cancelCard.setOnClickListener(::onCloseClick)
        binding.buyCard.setOnClickListener(::onSubscribeClick)
    }

    /**
     * The purchase is posted only when the confirmation listener reports true. It reads
     * selectedOptionId at that moment, so a spinner change made while the confirmation is open is
     * still used.
     */
    private fun onSubscribeClick(view: View) {
        val dialog = ConfirmBuySubscribeDialog()
        val bundle = Bundle()
        bundle.putString("subs_name", subscriptionModel?.subscriptionTitle)
        bundle.putString("subs_days", selectedDays)
        bundle.putInt("purchase_sum", selectedPrice)
        dialog.arguments = bundle
        dialog.setListenerOk {
            if (it) {
                viewModel.postBuyMobTvSubs(BuyMobileTvSubsModel(selectedOptionId, preferences.getOperatorId()))
            }
        }
        dialog.show(parentFragmentManager, "rentConfirmDialog")
    }

    private fun bindSubscriptionData() {
        binding.apply {
            // The custom target sets the image itself. It shows the placeholder drawable while
            // loading and on error, and the loaded drawable on success.
            posterImage.load(subscriptionModel?.files?.imageUrl) {
                target(object : Target {
                    override fun onSuccess(result: Drawable) {
                        super.onSuccess(result)
                        binding.posterImage.setImageDrawable(result)
                    }

                    override fun onStart(placeholder: Drawable?) {
                        super.onStart(placeholder)
                        binding.posterImage.setImageResource(R.drawable.subs_confirmation_photo_placeholder)
                    }

                    override fun onError(error: Drawable?) {
                        super.onError(error)
                        binding.posterImage.setImageResource(R.drawable.subs_confirmation_photo_placeholder)
                    }
                })
            }
            // Built with a string template, so a null model or title is shown as the text null.
            titleText.text = "${subscriptionModel?.subscriptionTitle}  "
            descText.text = subscriptionModel?.subscriptionDescription

            val optionsTitle = subscriptionModel?.subscriptionOptions
            // The explicit null check lets the compiler smart-cast optionsTitle to a non-null list
            // inside this branch.
            if (optionsTitle.isNullOrEmpty().not() && optionsTitle != null) {
                selectedOptionId = optionsTitle[0].optionId

                // An option with 30 days, price 15000 and currency "sum" becomes "30 дней - 15000
                // sum".
                val titles = optionsTitle.mapTo(mutableListOf()) {
                    "${it.optionDays} дней - ${it.optionPrice} ${it.optionCurrency}"
                }

                val adapter = StringListAdapter(titles)
                spinnerTimeLine.adapter = adapter
                // Spinner positions match optionsTitle indices because titles was mapped from it
                // in the same order.
                spinnerTimeLine.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long,
                    ) {
                        selectedOptionId = optionsTitle[position].optionId
                        selectedDays = optionsTitle[position].optionDays.toString()
                        selectedPrice = optionsTitle[position].optionPrice
                    }

                    // Falls back to the first option, the same one preselected above.
                    override fun onNothingSelected(parent: AdapterView<*>?) {
                        selectedOptionId = optionsTitle[0].optionId
                        selectedDays = optionsTitle[0].optionDays.toString()
                        selectedPrice = optionsTitle[0].optionPrice
                    }
                })

            } else {
                spinnerDescText.visibility = View.GONE
                spinnerTimeLine.visibility = View.GONE
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The cast yields null when the argument is missing. Every later read of subscriptionModel
        // uses safe calls, so the sheet still opens, just without data.
        val bundle = arguments?.getSerializable("mobile_tv") as MobileTvSubscribeListDataModel?
        subscriptionModel = bundle
        savedInstanceState?.putSerializable("mobile_tv", bundle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // binding is lateinit and assigned only here, so initViews and the Target callbacks must
        // not run before onCreateView.
        binding = DialogSubsBuyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views and click handlers are set up before the LiveData observers attach.
        initViews()
        observeViewModel()
    }

    private fun onCloseClick(view: View) {
        dialog?.dismiss()
    }

    fun setListener(listener: () -> Unit) {
        this.listener = listener
    }

    /**
     * Makes the dialog this fragment creates use the BottomSheetDialog style.
     */
    override fun getTheme(): Int = R.style.BottomSheetDialog
}
