/*
 * Binds payment-system logos into a list. Each item's `files?.logoUrl` is loaded with Coil into
 * the card's image view through a custom target. The target shows a fixed placeholder while
 * loading or on failure, and sets the drawable on success. The view holder keeps its last request
 * so that a rebind cancels it before starting a new one.
 */
package uz.i_tv.player.ui.profile.pay_systems

import android.graphics.drawable.Drawable
import android.view.View
import adapter.BaseAdapter
import ui.list.BaseViewHolder
import coil.load
import coil.target.Target
import coil.request.Disposable
import app.ui.binding.ImageCardBinding
import uz.i_tv.core.model.payments.ServicePaymentsDataModel
import uz.i_tv.player.R

@Suppress("DEPRECATION")
class PaySystemsAdapter : BaseAdapter<ServicePaymentsDataModel>() {

    override fun getItemViewType(position: Int): Int = R.layout.item_pay_systems

    override fun createHolder(view: View, type: Int): BaseViewHolder {
        val binding = ImageCardBinding.bind(view)
        return PaySystemViewHolder(binding)
    }

    @Suppress("DEPRECATION")
    inner class PaySystemViewHolder(
        val binding: ImageCardBinding
    ) : BaseViewHolder(binding.root) {
        /**
         * Holds this holder's in-flight logo load; it is null until the first bind.
         */
        private var logoRequest: Disposable? = null
        override fun bind() {
            getItem(absoluteAdapterPosition)?.let { e ->
                val url = e.files?.logoUrl

                // Cancels the previous load so that a recycled holder never shows an older item's
                // logo over the new one.
                logoRequest?.dispose()
                logoRequest = binding.image.load(url) {
                    // With a custom target, Coil does not set the image itself, so each callback
                    // here writes the image view directly.
                    target(object : Target {
                        override fun onSuccess(result: Drawable) {
                            super.onSuccess(result)
                            binding.image.setImageDrawable(result)
                        }

                        @Suppress("deprecation")
                        override fun onStart(placeholder: Drawable?) {
                            super.onStart(placeholder)
                            binding.image.setImageResource(R.drawable.payments_sys_placeholder)
                        }
                        @Suppress("deprecation")
                        override fun onError(error: Drawable?) {
                            super.onError(error)
                            binding.image.setImageResource(R.drawable.payments_sys_placeholder)
                        }
                    })
                }
            }
        }
    }
}
