/*
 * Binds paged session records into one row layout. Each row gets a computer, phone or tablet icon
 * chosen from the device type and a mark for the current session, and taps on its remove text go
 * to a listener the host sets.
 */
package uz.i_tv.player.ui.auth.seesions

import adapter.BasePagingAdapter
import ui.list.BaseViewHolder
import android.view.View
import uz.i_tv.core.model.user.SessionDataModel
import uz.i_tv.player.R
import app.ui.binding.SessionItemBinding

class SessionsAdapter : BasePagingAdapter<SessionDataModel>() {
    private var itemClickListener: ((SessionDataModel) -> Unit)? = null

    fun setItemClickListener(listener: (SessionDataModel) -> Unit) {
        itemClickListener = listener
    }

    /**
     * Every row uses the same layout, so its resource id doubles as the only view type.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.item_active_sessions
    }

    override fun onCreateViewHolder(
        view: View,
        viewType: Int
    ): BaseViewHolder {
        return SessionViewHolder(SessionItemBinding.bind(view))
    }

    inner class SessionViewHolder(private val binding: SessionItemBinding) :
        BaseViewHolder(binding.root) {
        override fun bind() {
            // A null item ends the bind early, leaving the views as they were last bound.
            val item = getItem(absoluteAdapterPosition) ?: return
            with(binding) {
                // Icons are reset on every bind because recycled holders keep the visibility from
                // their previous item.
                pcImage.visibility = View.VISIBLE
                phoneImage.visibility = View.GONE
                tabletImage.visibility = View.GONE
                sessionsTitle.text = item.devBrand
                sessionsDescriptions.text = item.signedAt

                // A null isCurrent counts as not current, so the remove text is shown.
                if (item.isCurrent == true) {
                    removeSessionsText.visibility = View.INVISIBLE
                    thisSessionImage.visibility = View.VISIBLE
                } else {
                    removeSessionsText.visibility = View.VISIBLE
                    thisSessionImage.visibility = View.GONE
                }

                // For devType Android and devModel X1 this reads (Android , X1).
                sessionsTitleDescript.text = "(" + item.devType + " , " + item.devModel + ")"
                removeSessionsText.setOnClickListener { view ->
                    itemClickListener?.invoke(item)
                }

                // Android, iOS and Unknown Android switch to the phone icon, and iPadOS to the
                // tablet icon. Any other value, null included, keeps the computer icon set above.
                when (item.devType) {
                    "Android", "iOS", "Unknown Android" -> {
                        pcImage.visibility = View.GONE
                        phoneImage.visibility = View.VISIBLE
                    }

                    "iPadOS" -> {
                        pcImage.visibility = View.GONE
                        tabletImage.visibility = View.VISIBLE
                    }

                    else -> pcImage.visibility = View.VISIBLE
                }
            }
        }

    }
}
