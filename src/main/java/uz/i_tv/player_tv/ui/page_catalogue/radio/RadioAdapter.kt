/*
 * Binds radio entries into a key-navigable list, all rows sharing one layout type. Each holder
 * wires its key and focus listeners once at creation; focus toggles a play indicator, scales the
 * row and, when gained, reports the row to the navigation listener, while bind fills images and
 * text.
 */
package uz.i_tv.player_tv.ui.page_catalogue.radio

import android.view.View
import coil.load
import uz.i_tv.player_tv.databinding.RadioItemBinding
import extensions.animateScale
import ui.list.BaseViewHolder
import ui.list.KeyNavListAdapter
import uz.i_tv.core_tv.model.RadioListDataModel
import uz.i_tv.player_tv.LayoutIds

class RadioAdapter : KeyNavListAdapter<RadioListDataModel>() {
    override fun getItemViewType(position: Int): Int = LayoutIds.BANNER_VIEW

    override fun createViewHolder(view: View, viewType: Int): BaseViewHolder =
        VH(RadioItemBinding.bind(view))

    inner class VH(private val binding: RadioItemBinding) : BaseViewHolder(binding.root) {
        init {
            // The position is read through a lambda, so it is the holder's position when the key
            // arrives, not when the holder was created.
            itemView.setOnKeyListener(DpadKeyListener { absoluteAdapterPosition })
            itemView.setOnFocusChangeListener { view, b -> onFocusChanged(this, this@RadioAdapter, view, b) }
        }

        private fun onFocusChanged(holder: VH, adapter: RadioAdapter, view: View?, b: Boolean) {
            holder.binding.play.visibility = if (b) {
                View.VISIBLE
            } else {
                View.GONE
            }

            if (b) {
                // Blur scales back by the same 1.05 to 1.0 pair. Only gaining focus notifies the
                // navigation listener, and a null listener is skipped.
                holder.itemView.animateScale(1.0f, 1.05f, 250)
                adapter.getNavigationListener()?.onItemFocused(
                    holder.itemView,
                    holder.absoluteAdapterPosition
                )
            } else {
                holder.itemView.animateScale(1.05f, 1.0f, 250)
            }
        }

        override fun bind() {
            // A null item leaves the views holding whatever the previous binding put there.
            val data = getItem(absoluteAdapterPosition) ?: return
            val renderUrl = data.files.posterUrl

            binding.image.load(renderUrl)
            binding.image1.load(renderUrl)
            binding.image2.load(renderUrl)

            binding.title.text = data.radioTitle
            binding.number.text = data.radioNumber
        }
    }
}
