/*
 * Shows catalogue tiles that slide, fade and grow when focused. The focus listener drives expand
 * and collapse, which move the container with an overshooting 450 ms animation and change the
 * highlight's alpha and the label and icon scale. bind loads the icon, background and title, then
 * calls collapse so each bound tile starts unfocused.
 */
package uz.i_tv.player_tv.ui.page_home

import android.view.View
import android.view.animation.OvershootInterpolator
import app.binding.CatalogueBinding
import coil.load
import ui.list.BaseViewHolder
import ui.list.KeyNavListAdapter
import math.ProgressMath
import view.ext.animateAlpha as fade
import extensions.animateScale as scale
import uz.i_tv.core_tv.model.CataloguesDataModel
import uz.i_tv.player_tv.LayoutIds
import uz.i_tv.player_tv.PlayerSingleResourceId

class CatalogueAdapter : KeyNavListAdapter<CataloguesDataModel>() {

    override fun getItemViewType(position: Int): Int = LayoutIds.itemCatalogue

    override fun createViewHolder(view: View, viewType: Int): BaseViewHolder {
        val binding = CatalogueBinding.bind(view)
        return VH(binding)
    }

    inner class VH(val binding: CatalogueBinding) : BaseViewHolder(binding.root) {

        init {
            itemView.setOnKeyListener(DpadKeyListener { absoluteAdapterPosition })
            itemView.setOnFocusChangeListener { view, hasFocus ->

                if (hasFocus) {
                    expand()
                    navigationListener?.onItemFocused(itemView, absoluteAdapterPosition)
                } else {
                    collapse()
                }
            }
        }

        private fun animateOffset(offset: Int) {
            // ViewPropertyAnimator starts by itself on the next frame, so no start() call is
            // needed.
            binding.container.animate()
                .translationY(offset.toFloat())
                .setInterpolator(OvershootInterpolator())
                .setDuration(450)
        }

        private fun expand() {
            animateOffset(0)
            binding.focusedView.fade(0.0f, 1.0f, 250)
            binding.label.scale(1.0f, 1.1f, 250)
            binding.icon.scale(1.0f, 1.1f, 250)
        }

        private fun collapse() {
            // The resting offset comes from a dimension resource, rounded to whole pixels; expand
            // brings the container back to 0.
            animateOffset(ProgressMath.roundToInt(itemView.resources.getDimension(PlayerSingleResourceId.resourceId)))
            binding.focusedView.fade(1.0f, 0.0f, 250)
            binding.label.scale(1.1f, 1.0f, 250)
            binding.icon.scale(1.1f, 1.0f, 250)
        }

        override fun bind() {
            getItem(absoluteAdapterPosition)?.let { item ->
                binding.icon.load(item.files.catalogIconUrl)
                binding.bgImg.load(item.files.backgroundUrl)

                binding.label.text = item.moduleTitle
                // Resets the tile to the unfocused look, since a recycled holder may still show
                // its previous item expanded.
                collapse()
            }
        }
    }


}
