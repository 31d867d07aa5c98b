/*
 * Renders people of a group as grid cells with name and photo; the grid layout id is the only view
 * type, and each holder looks up its item by adapter position.
 */
package uz.i_tv.player.ui.details.actors

import android.view.View
import adapter.BaseAdapter
import ui.list.BaseViewHolder
import coil.load
import databinding.ItemActorGridBinding
import uz.i_tv.core.model.pieces.PeopleGroupDataModel
import uz.i_tv.player.R

class ActorAdapter : BaseAdapter<PeopleGroupDataModel.People>() {

    override fun getItemViewType(position: Int): Int = R.layout.item_actor_grid

    override fun createHolder(view: View, viewType: Int): BaseViewHolder = ActorViewHolder(ItemActorGridBinding.bind(view))

    inner class ActorViewHolder(private val binding: ItemActorGridBinding) : BaseViewHolder(binding.root) {
        override fun bind() {
            // A null item leaves the cell showing whatever it held before, since nothing is reset.
            val item = getItem(absoluteAdapterPosition) ?: return
            binding.name.text = item.personName
            val url = item.files?.imageUrl ?: ""
            // With no files or an empty URL, the grey placeholder is set directly and no Coil
            // request starts; otherwise Coil shows that placeholder while loading and on failure.
            if (url.isEmpty()) {
                binding.image.setImageResource(R.drawable.actor_placeholder_grey100)
            } else {
                binding.image.load(item.files?.imageUrl) {
                    placeholder(R.drawable.actor_placeholder_grey100)
                    error(R.drawable.actor_placeholder_grey100)
                }
            }
        }
    }
}
