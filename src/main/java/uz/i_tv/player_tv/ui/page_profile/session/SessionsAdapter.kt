/*
 * Binds each active-session item into a key-navigable paging list that uses a single row layout.
 * Each holder reads its model by absolute adapter position at bind time. It shows the brand and
 * model, a badge for the current session, the sign-in time, and an icon picked by device type.
 */
package uz.i_tv.player_tv.ui.page_profile.session

import android.view.View
import ui.list.BaseViewHolder
import ui.list.KeyNavPagingAdapter
import coil.load
import databinding.SessionItemBinding
import uz.i_tv.core_tv.model.user.SessionDataModel
import uz.i_tv.player_tv.DrawableIds
import uz.i_tv.player_tv.LayoutIds

class SessionsAdapter : KeyNavPagingAdapter<SessionDataModel>() {

    /**
     * Every row returns the same layout id, and that id is the viewType passed to
     * createViewHolder.
     */
    override fun getItemViewType(position: Int) = LayoutIds.session_item

    override fun createViewHolder(view: View, viewType: Int): BaseViewHolder {
        val binding = SessionItemBinding.bind(view)
        return VH(binding)
    }

    inner class VH(private val binding: SessionItemBinding) :
        BaseViewHolder(binding.root) {

        init {
            itemView.setOnKeyListener(
                PagingDpadKeyListener {
                    absoluteAdapterPosition
                }
            )
        }

        override fun bind() {
            // When getItem gives null, bind returns early and the views keep whatever they showed
            // before.
            val model = getItem(absoluteAdapterPosition) ?: return
            // A null brand becomes empty: brand "Samsung" with model "S21" gives "Samsung(S21)",
            // and a null brand gives "(S21)".
            binding.brandText.text = (model.devBrand ?: "") + "(${model.devModel})"

            // isCurrent is nullable, and null counts as not current, so the badge is hidden.
            if (model.isCurrent == true) {
                binding.currentBadge.visibility = View.VISIBLE
            } else {
                binding.currentBadge.visibility = View.GONE
            }

            binding.signedAtText.text = model.signedAt

            // Mobile platforms share one icon; everything else gets the default one
            when (model.devType) {
                "iPadOS", "Unknown Android", "iOS", "Android" -> {
                    binding.deviceImg.load(DrawableIds.ic_mobile_device)
                }

                else -> {
                    binding.deviceImg.load(DrawableIds.ic_other_device)
                }
            }
        }
    }
}
