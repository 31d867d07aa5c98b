/*
 * Renders payment systems as focusable tiles in a KeyNavListAdapter that uses one layout for every
 * row. Each VH installs a DpadKeyListener once, in init. On every bind it loads the logo with Coil
 * and replaces the focus listener that scales the tile and reports focus to navigationListener.
 */
package uz.i_tv.player_tv.ui.page_profile.payment

import android.graphics.drawable.Drawable
import android.view.View
import coil.load
import coil.target.Target
import coil.request.Disposable
import databinding.ServicePaymentBinding
import ui.list.BaseViewHolder
import ui.list.KeyNavListAdapter
import extensions.animateScale
import uz.i_tv.core_tv.model.payments.ServicePaymentsDataModel
import uz.i_tv.player_tv.LayoutIds

class PaymentsTVAdapter : KeyNavListAdapter<ServicePaymentsDataModel>() {

    /**
     * Every position returns the same layout id, so createViewHolder only ever receives that one
     * viewType.
     */
    override fun getItemViewType(position: Int) = LayoutIds.service_payment

    override fun createViewHolder(view: View, viewType: Int) = VH(
        ServicePaymentBinding.bind(view)
    )

    inner class VH(val binding: ServicePaymentBinding) : BaseViewHolder(binding.root) {
        // This keeps the holder's latest logo request so the next bind can cancel it.
        private var logoRequest: Disposable? = null

        init {
            // The lambda reads absoluteAdapterPosition when a key arrives, so the listener follows
            // the holder as it is recycled to new positions.
            itemView.setOnKeyListener(DpadKeyListener { absoluteAdapterPosition })
        }

        override fun bind() = with(binding) {
            val item = getItem(absoluteAdapterPosition)

            // Cancelling first stops a slower earlier request from writing another item's logo
            // into this recycled image.
            logoRequest?.dispose()
            logoRequest = image.load(item.files?.logoUrl) {
                // The custom target only handles success, setting the drawable itself. Nothing
                // here draws on error or while loading.
                target(object : Target {
                    override fun onSuccess(result: Drawable) {
                        super.onSuccess(result)
                        binding.image.setImageDrawable(result)
                    }
                })
            }

            // On focus the tile grows from 1 to 1.05 over 250 and reports its position. Losing
            // focus shrinks it back from 1.05 to 1.
            itemView.setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    itemView.animateScale(1f, 1.05f, 250)
                    navigationListener?.onItemFocused(itemView, absoluteAdapterPosition)
                } else {
                    itemView.animateScale(1.05f, 1f, 250)
                }
            }
        }
    }
}
