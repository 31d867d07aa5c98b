/*
 * Shows catalogue cards with an image and a title; focus enlarges a card from 1.0 to 1.05 and
 * reports its position to the navigation listener, and losing focus shrinks it back. Positions are
 * used directly, with no wrapping.
 */
package uz.i_tv.player_tv.ui.page_home

import android.util.Log
import android.view.View
import app.binding.CardImageLayout
import coil.load
import ui.list.BaseViewHolder
import ui.list.KeyNavListAdapter
import utils.scale
import uz.i_tv.core_tv.model.CataloguesDataModel
import uz.i_tv.player_tv.LayoutIds

class CatalogAdapter : KeyNavListAdapter<CataloguesDataModel>() {

    override fun getItemViewType(position: Int): Int = LayoutIds.itemCatalog

    override fun createViewHolder(view: View, viewType: Int): BaseViewHolder {
        val binding = CardImageLayout.bind(view)
        return VH(binding)
    }

    inner class VH(val binding: CardImageLayout) : BaseViewHolder(binding.root) {

        init {
            // The position is given as a lambda, so it is read when called and stays right after
            // the holder is rebound to another slot.
            itemView.setOnKeyListener(KeyListener(position = { absoluteAdapterPosition }))
            itemView.setOnFocusChangeListener { view, hasFocus ->

                if (hasFocus) {
                    itemView.scale(1.0f, 1.05f, 250)
                    navigationListener?.onItemFocused(itemView, absoluteAdapterPosition)
                } else {
                    itemView.scale(1.05f, 1.0f, 250)
                }
            }
        }

        /**
         * Fills the card from the item at this holder's position, and does nothing when getItem
         * yields null.
         */
        override fun bind2() {
            getItem(absoluteAdapterPosition)?.let { item ->
                Log.d("CatalogAdapter", CataloguesDataModel::class.java.simpleName + " " + item)


                binding.catalogueImg.load(item.files.imageUrl)
                binding.labelText.text = item.moduleTitle

            }
        }
    }

}
