/*
 * Binds a list of role groups. Each row shows a role label and a nested ActorAdapter list of that
 * group's people. Taps in any nested list are forwarded to the single callback stored by
 * setOnPeopleClick.
 */
package uz.i_tv.player.ui.details.actors

import android.view.View
import adapter.BaseListAdapter
import ui.list.BaseViewHolder
import uz.i_tv.core.model.pieces.PeopleGroupDataModel
import uz.i_tv.player.R
import app.ui.binding.ActorsPeopleBinding

class PeopleGroupAdapter : BaseListAdapter<PeopleGroupDataModel>() {

    /**
     * Null until setOnPeopleClick is called, so taps made before that do nothing.
     */
    private var onPeopleClick: ((PeopleGroupDataModel.People) -> Unit)? = null

    override fun getItemViewType(position: Int): Int {
        // Every row reports the same view type, the group layout id.
        return R.layout.item_actors_group
    }

    override fun onCreateViewHolder(view: View, viewType: Int): BaseViewHolder {
        val binding = ActorsPeopleBinding.bind(view)
        return VH(binding)
    }

    fun setOnPeopleClick(l: (PeopleGroupDataModel.People) -> Unit) {
        onPeopleClick = l
    }

    inner class VH(private val binding: ActorsPeopleBinding) : BaseViewHolder(binding.root) {
        override fun bind() {
            // If no item is found at this position, the row keeps its previous content.
            val people = getItem(absoluteAdapterPosition) ?: return
            // The raw type is written first, so any value outside the four keys below stays
            // visible as is. Known keys are then replaced with localized labels.
            binding.peopleTypeTv.text = people.peopleType

            when (people.peopleType) {
                "actors" -> {
                    binding.peopleTypeTv.text = binding.root.context.getString(R.string.actor)
                }

                "producers" -> {
                    binding.peopleTypeTv.text = binding.root.context.getString(R.string.producer)
                }

                "directors" -> {
                    binding.peopleTypeTv.text = binding.root.context.getString(R.string.director)
                }

                "scenarists" -> {
                    binding.peopleTypeTv.text = binding.root.context.getString(R.string.scenarist)
                }
            }

            // A new nested adapter is created on every bind. The click reads onPeopleClick when
            // the tap happens, so a listener set after binding still receives it.
            binding.actorsRecyclerView.adapter = ActorAdapter().apply {
                submitList(people.people)
                setOnItemClick {
                    onPeopleClick?.invoke(it)
                }
            }
        }

    }

}
