/*
 * Renders login sessions in a key-navigable list. Each row shows the device brand and model, the
 * sign-in time, a badge on the current session and an icon picked by device type. The adapter
 * reports one view type, and VH reads its item by adapter position each time it binds.
 */
package uz.i_tv.player_tv.ui.auth.sessions

import ui.list.BaseViewHolder
import ui.list.KeyNavListAdapter
import android.view.View
import coil.load
import databinding.SessionItemBinding
import uz.i_tv.core_tv.model.user.SessionDataModel
import uz.i_tv.player_tv.DrawableIds
import uz.i_tv.player_tv.LayoutIds

class SessionAdapter : KeyNavListAdapter<SessionDataModel>() {
    override fun getItemViewType(position: Int): Int = LayoutIds.SESSION_ITEM
    override fun createViewHolder(view: View, viewType: Int): BaseViewHolder = VH(SessionItemBinding.bind(view))

    inner class VH(private val binding: SessionItemBinding) : BaseViewHolder(binding.root) {

        init {
            itemView.setOnKeyListener(DpadKeyListener { absoluteAdapterPosition })
        }

        override fun bind() {
            // Returns without binding when there is no item at this position, so the row's views
            // keep what they showed before.
            val session = getItem(absoluteAdapterPosition) ?: return
            binding.deviceImg.visibility = View.VISIBLE
            // A null brand becomes empty text, so brand null and model "X" shows "(X)".
            binding.brandText.text = "${session.devBrand.orEmpty()}(${session.devModel})"
            // isCurrent is nullable, and null counts as not current, which hides the badge.
            if (session.isCurrent == true) {
                binding.currentBadge.visibility = View.VISIBLE
            } else {
                binding.currentBadge.visibility = View.GONE
            }
            binding.signedAtText.text = session.signedAt

            // iOS and iPadOS devices also get the Android icon. Every other type, including null,
            // gets the unknown icon.
            when (session.devType) {
                "Android", "iOS", "iPadOS", "Unknown Android" -> {
                    binding.deviceImg.load(DrawableIds.DEVICE_ANDROID)
                }

                else -> {
                    binding.deviceImg.load(DrawableIds.DEVICE_UNKNOWN)
                }
            }
        }
    }
}
