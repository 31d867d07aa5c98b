/*
 * Holds the ten rating stars and treats the index of the last selected star plus one as the
 * rating. deselectLast and selectNext change isSelected on the existing items and then rebind
 * every row, because the list itself stays the same. Each bind then works out fill, colour band
 * and scale from the current count, so all filled stars share one colour.
 */
package uz.i_tv.player_tv.ui.content.reviews

import android.view.View
import app.binding.StarItemBinding
import uz.i_tv.player_tv.R.color as Colors
import extensions.animateScale
import extensions.getColorCompat
import uz.i_tv.player_tv.R
import ui.list.BaseViewHolder
import ui.list.KeyNavListAdapter

class StarAdapter :
    KeyNavListAdapter<StarData>() {

    fun deselectLast() {
        val index = currentList.indexOf(currentList.findLast { it.isSelected })
        currentList.getOrNull(index)?.isSelected = false
        notifyDataSetChanged()
    }

    fun selectNext() {
        val index = currentList.indexOf(currentList.findLast { it.isSelected })
        // With none selected the index is -1, so star 0 becomes selected; at star 9, getOrNull
        // returns null and nothing changes.
        currentList.getOrNull(index + 1)?.isSelected = true
        notifyDataSetChanged()
    }

    // Position of the last selected star plus one, 0 when none is selected
    fun getSelectedCount(): Int {
        return currentList.indexOf(currentList.findLast { it.isSelected }) + 1
    }

    override fun getItemViewType(position: Int): Int {
        return R.layout.star_item
    }

    override fun createViewHolder(view: View, viewType: Int): BaseViewHolder {
        return StarViewHolder(StarItemBinding.bind(view))
    }

    inner class StarViewHolder(private val binding: StarItemBinding) : BaseViewHolder(binding.root) {
        override fun bind() {
            val star = getItem(absoluteAdapterPosition) ?: return
            with(binding) {
                if (star.isSelected) {
                    starImage.setImageResource(R.drawable.ic_star_filled)

                    // Only the last selected star is enlarged; with 4 stars selected, star 3
                    // scales to 1.2.
                    if (getSelectedCount() - 1 == star.id) {
                        itemView.animateScale(1f, 1.2f, 200)
                    }
                    // The band follows the last selected index, not this star's own; index 5 gets
                    // the medium colour because when takes its first matching branch.
                    when (getSelectedCount() - 1) {
                        in 0..2 -> {
                            starImage.setColorFilter(itemView.getColorCompat(Colors.ratingLow))
                        }

                        in 3..5 -> {
                            starImage.setColorFilter(itemView.getColorCompat(Colors.ratingMedium))
                        }

                        in 5..9 -> {
                            starImage.setColorFilter(itemView.getColorCompat(Colors.ratingHigh))
                        }
                    }
                } else {
                    starImage.setColorFilter(itemView.getColorCompat(Colors.starInactive))
                    starImage.setImageResource(R.drawable.ic_star_outline)

                    // Only a star still at the enlarged scale animates back to normal size.
                    if (itemView.scaleX == 1.2f) {
                        itemView.animateScale(1.2f, 1f, 200)
                    }
                }
            }
        }
    }
}
