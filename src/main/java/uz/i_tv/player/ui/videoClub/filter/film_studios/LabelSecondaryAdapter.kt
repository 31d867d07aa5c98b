/*
 * Shows a list of labels, one row per label, with the name and a checkbox that follow the model's
 * isChecked flag; checked rows get a different text color. setItems replaces the whole list and
 * redraws every row. A tap only reports the row's model and position to the registered callback.
 * Changing isChecked and refreshing rows is left to the caller.
 */
package uz.i_tv.player.ui.videoClub.filter.film_studios

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.util.ArrayList
import uz.i_tv.core.utils.PlayerPreferences
import app.ui.binding.GenreItemBinding

class LabelSecondaryAdapter : RecyclerView.Adapter<LabelSecondaryAdapter.ItemViewHolder>() {

    /**
     * setOnItemClickListener must be called before any row is tapped, because reading an unset
     * lateinit property throws.
     */
    private lateinit var onItemClickListener: (item: LabelSecondaryModel, pos: Int) -> Unit
    private var helper: PlayerPreferences? = null
    private var items: ArrayList<LabelSecondaryModel> = arrayListOf()

    fun setItems(data: List<LabelSecondaryModel>) {
        // The list is copied, but the model objects are shared with the caller. A caller that
        // flips isChecked on a model it holds sees the change once it notifies that row.
        items = data.toCollection(ArrayList())
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(items[position])

        holder.itemView.setOnClickListener {
            onItemClickListener.invoke(items[position], position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        helper = PlayerPreferences(parent.context)

        val binding = GenreItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return ItemViewHolder(binding)
    }

    fun setOnItemClickListener(listener: (item: LabelSecondaryModel, pos: Int) -> Unit) {
        onItemClickListener = listener
    }

    inner class ItemViewHolder(private val binding: GenreItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("ResourceAsColor")
        fun bind(itemData: LabelSecondaryModel) {
            binding.nameText.text = itemData.name
            // isChecked is nullable, and null is shown the same as false.
            if (itemData.isChecked == true) {
                binding.checkBox.isChecked = true
                binding.nameText.setTextColor(-0xff0100)
            } else {
                binding.checkBox.isChecked = false
                binding.nameText.setTextColor(-0x1)
            }
        }
    }
}
