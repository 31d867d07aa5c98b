/*
 * Renders the banner layout as a wrapping list: each adapter position is reduced modulo the
 * current list size, so with 4 banners position 6 shows item 2. Clicks and binds read the position
 * when they run, and focus only reports the position to the navigation listener.
 */
package uz.i_tv.player_tv.ui.page_home

import android.view.View
import android.view.ViewGroup
import app.binding.Banner2Binding
import coil.load
import ui.list.BaseViewHolder
import ui.list.KeyNavListAdapter
import ui.list.inflate
import uz.i_tv.core_tv.model.BannersDataModel
import uz.i_tv.player_tv.LayoutIds

class BannerAdapter2 : KeyNavListAdapter<BannersDataModel>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return createViewHolder(parent.inflate(viewType), viewType).apply {
            itemView.setOnClickListener {
                if (currentList.size > 0) {
                    itemClickListener?.invoke(getItem(absoluteAdapterPosition % currentList.size))
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int = LayoutIds.itemBanner2

    override fun createViewHolder(view: View, viewType: Int): BaseViewHolder {
        val binding = Banner2Binding.bind(view)
        return VH(binding)
    }

    inner class VH(val binding: Banner2Binding) : BaseViewHolder(binding.root) {

        init {
            // The key listener is attached only if items already exist when the holder is built;
            // its lambda reads the position each time it is called.
            if (currentList.isNotEmpty()) itemView.setOnKeyListener(
                DpadKeyListener { absoluteAdapterPosition % currentList.size }
            )
            itemView.setOnFocusChangeListener { view, hasFocus ->

                if (hasFocus) {
                    navigationListener?.onItemFocused(itemView, absoluteAdapterPosition)
                }
            }
        }

        override fun bind() {

            // Guards the modulo on the next line, which would throw on an empty list.
            if (currentList.isNotEmpty()) {
                getItem(absoluteAdapterPosition % currentList.size)?.let { item ->

                    binding.image.load(item.files?.bannerUrl)


                }
            }

        }
    }

}
