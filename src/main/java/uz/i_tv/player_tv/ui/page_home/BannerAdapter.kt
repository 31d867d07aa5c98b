/*
 * Shows banner images in an endless carousel: the item count is Int.MAX_VALUE and every adapter
 * position is reduced modulo the real list size before an item is read. The click listener is
 * attached once per holder, bind attaches the key listener and loads the image, and focus stores
 * the position in selectedPosition.
 */
package uz.i_tv.player_tv.ui.page_home

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.Banner2Binding as BannerBinding2
import coil.load
import ui.list.BaseViewHolder
import ui.list.KeyNavListAdapter
import ui.list.inflate
import uz.i_tv.core_tv.model.BannersDataModel
import uz.i_tv.player_tv.LayoutIds

class BannerAdapter : KeyNavListAdapter<BannersDataModel>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return createViewHolder(parent.inflate(viewType), viewType).apply {
            itemView.setOnClickListener {
                // The size check keeps the modulo below from dividing by zero while no banners are
                // loaded.
                if (currentList.size > 0) {
                    itemClickListener?.invoke(getItem(absoluteAdapterPosition % currentList.size))
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int = LayoutIds.itemBanner2

    override fun createViewHolder(view: View, viewType: Int): BaseViewHolder {
        val binding = BannerBinding2.bind(view)
        return VH(binding)
    }

    inner class VH(val binding: BannerBinding2) : BaseViewHolder(binding.root) {

        init {
            itemView.setOnFocusChangeListener { view, hasFocus ->

                if (hasFocus) {
                    navigationListener?.onItemFocused(itemView, absoluteAdapterPosition)
                    // Holds the raw adapter position, not the wrapped index: with 5 banners a
                    // focused position of 12 is stored as 12, while the banner shown there is 12 %
                    // 5 = 2.
                    selectedPosition = absoluteAdapterPosition
                }
            }
        }

        override fun bind() {

            if (currentList.isNotEmpty()) {
                // Set at each bind, so holders built before any data arrived get it too.
                itemView.setOnKeyListener(
                    DpadKeyListener { absoluteAdapterPosition % currentList.size }
                )
                getItem(absoluteAdapterPosition % currentList.size)?.let { item ->

                    binding.image.load(item.files?.bannerUrl)


                }
            }

        }
    }

    var selectedPosition = RecyclerView.NO_POSITION

    // Endless carousel: adapter positions wrap around the real list size.
    override fun getItemCount(): Int = Int.MAX_VALUE

}
