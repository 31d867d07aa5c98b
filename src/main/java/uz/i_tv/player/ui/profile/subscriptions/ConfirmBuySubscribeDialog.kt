/*
 * Shows a confirmation dialog for buying a subscription, filled from the fragment arguments
 * subs_name, subs_days and purchase_sum. The caller must register a callback with setListenerOk
 * before the user can press OK. The OK card reports true through that callback and closes the
 * dialog, while the cancel card only closes it. Back presses and outside taps do not close it.
 * Window styling runs in onViewCreated, once the dialog exists, so its settings take effect.
 */
package uz.i_tv.player.ui.profile.subscriptions

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import app.ui.binding.ConfirmBuySubscribeBinding
import uz.i_tv.player.R

class ConfirmBuySubscribeDialog : DialogFragment() {
    private lateinit var binding: ConfirmBuySubscribeBinding

    private val subscribeName by lazy { requireArguments().getString("subs_name") }
    private val subscribeDays by lazy { requireArguments().getString("subs_days") }
    /**
     * Read with getInt, which gives 0 when the key is absent, so the shown sum falls back to 0.
     */
    private val purchaseSum: Int? by lazy { requireArguments().getInt("purchase_sum") }

    /**
     * Set through setListenerOk; pressing OK before that throws because the property is lateinit.
     */
    private lateinit var listenerOk: (result: Boolean) -> Unit

    private fun onConfirmClicked(it: View) {
        listenerOk.invoke(true)
        dialog?.dismiss()
    }

    private fun onCancelClicked(it: View) {
        dialog?.dismiss()
    }

    /**
     * Dims the screen behind to 70%, stretches the dialog to full width with content height, and
     * clears the window background so only the inflated layout is drawn.
     */
    private fun applyWindowStyle() {
        dialog?.window?.attributes?.apply {
            dimAmount = 0.7f
            dialog?.window?.attributes = this
        }
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        binding = ConfirmBuySubscribeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setCancelable(false)
        applyWindowStyle()

        // Hide the details block when any of the arguments is missing
        if (subscribeName.isNullOrEmpty() || subscribeDays.isNullOrEmpty() || purchaseSum == null) {
            binding.linearLayout.visibility = View.GONE
        }

        binding.name.text = subscribeName
        binding.delay.text = subscribeDays + getString(R.string.days_subs)
        binding.purchaseSum.text = purchaseSum.toString() + getString(R.string.sum)

        binding.cancelCard.setOnClickListener { onCancelClicked(it) }
        binding.okCard.setOnClickListener { onConfirmClicked(it) }
    }

    fun setListenerOk(listener: (result: Boolean) -> Unit) {
        this.listenerOk = listener
    }
}
