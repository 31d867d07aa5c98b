/*
 * Shows a list of genre rows, each with a name and a checkbox, drawn from each model's isChecked
 * flag: checked rows get a ticked box and green text, others white. The adapter keeps no selection
 * of its own. A click hands the row's model and position to the callback from
 * setOnItemClickListener. The caller then changes isChecked and calls notifyItemChanged to redraw.
 * setItems copies the list but keeps the same model objects, so a caller changing a model it still
 * holds sees that change on the next bind.
 */
package uz.i_tv.player.ui.videoClub.filter.genres

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import uz.i_tv.core.utils.PlayerPreferences
import app.ui.binding.GenreItemBinding

class GenreSecondaryAdapter : RecyclerView.Adapter<GenreSecondaryAdapter.GenreViewHolder>() {

    private var items: ArrayList<GenreSecondaryModel> = arrayListOf()
    /**
     * Must be set through setOnItemClickListener before any row is clicked, since onItemClick
     * reads it without a check.
     */
    private lateinit var listener: (GenreSecondaryModel, Int) -> Unit
    private lateinit var contextUtil: PlayerPreferences

    override fun onBindViewHolder(holder: GenreViewHolder, position: Int) {
        holder.bind(items[position])
        // The listener is set again on every bind, so the position it reports is the one this row
        // had when it was last bound.
        holder.itemView.setOnClickListener {
            onItemClick(position, it)
        }
    }

    fun setItems(data: List<GenreSecondaryModel>) {
        this.items = data.toMutableList() as ArrayList<GenreSecondaryModel>
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GenreViewHolder {
        contextUtil = PlayerPreferences(parent.context)
        return GenreViewHolder(GenreItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    private fun onItemClick(position: Int, view: View) {
        listener.invoke(items[position], position)
    }

    override fun getItemCount() = items.size

    inner class GenreViewHolder(private val binding: GenreItemBinding) : RecyclerView.ViewHolder(binding.root) {

        @SuppressLint( "ResourceAsColor")
        fun bind(itemData: GenreSecondaryModel) {

            binding.nameText.text = itemData.genreName

            // A null flag counts as unchecked.
            if (itemData.isChecked == true) {
                binding.checkBox.isChecked = true
                binding.nameText.setTextColor(Color.GREEN)
            }else {
                binding.checkBox.isChecked = false
                binding.nameText.setTextColor(Color.WHITE)
            }


        }
    }

    fun setOnItemClickListener(listener: (GenreSecondaryModel, Int) -> Unit) {
        this.listener = listener
    }
}
