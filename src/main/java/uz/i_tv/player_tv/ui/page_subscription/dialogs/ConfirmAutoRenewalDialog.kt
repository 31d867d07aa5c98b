/*
 * A yes/no dialog for auto renewal that passes the answer to a callback and then closes itself.
 * setListener must be called before either button is clicked, because the lateinit callback throws
 * if it is read unset.
 */
package uz.i_tv.player_tv.ui.page_subscription.dialogs

import android.view.View
import databinding.ConfirmAutoRinewalSubscriptionDialogBinding
import viewbinding.FragmentBindingFactory
import uz.i_tv.core_tv.core.ui.BaseDialogFragment
import uz.i_tv.player_tv.LayoutIds

class ConfirmAutoRenewalDialog : BaseDialogFragment(LayoutIds.confirm_auto_rinewal_subscription_dialog) {
    private val binding: ConfirmAutoRinewalSubscriptionDialogBinding by FragmentBindingFactory.viewBinding(this, ConfirmAutoRinewalSubscriptionDialogBinding::bind)

    private lateinit var listener: (Boolean) -> Unit

    override fun initViews() {
        applyWindowLayout(1)
        binding.btnYes.setOnClickListener(::onYesClick)
        binding.btnNo.setOnClickListener(::onNoClick)
    }

    /**
     * The callback runs before dismissal, so the caller gets the answer while this dialog is still
     * attached.
     */
    private fun onYesClick(view: View) {
        listener.invoke(true)
        dialog?.dismiss()
    }

    private fun onNoClick(view: View) {
        listener.invoke(false)
        dialog?.dismiss()
    }

    fun setListener(listener: (Boolean) -> Unit) {
        this.listener = listener
    }
}
