/*
 * Shows a list of strings with a check mark on the row whose adapter position equals
 * selectedPosition, and setData replaces both values and redraws every row. A click on a row that
 * was not marked at its last bind shows the mark and reports that row's position to the listener.
 * The adapter never moves selectedPosition itself, so the caller changes the marked row by calling
 * setData again.
 */
package uz.i_tv.media_player_tv.uiTV.settings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import uz.i_tv.media_player_tv.databinding.OptionItemBinding
import utils.ViewUtils

class StringChoiceAdapter : RecyclerView.Adapter<StringChoiceAdapter.ChoiceViewHolder>() {

    private lateinit var dataList: List<String>
    /**
     * -1 matches no position, so no row is marked until setData supplies a real index.
     */
    private var selectedPosition = -1

    fun setData(dataList: List<String>, selectedPosition: Int) {
        this.dataList = dataList
        this.selectedPosition = selectedPosition
        notifyDataSetChanged()
    }

    private lateinit var listener: (Int) -> Unit

    inner class ChoiceViewHolder(private val binding: OptionItemBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Records whether this holder was bound as the chosen row; the click handler reads it, so
         * clicking the marked row does nothing.
         */
        private var selected: Boolean = false

        fun bind(data: String) {
            binding.itemText.text = data
            if (selectedPosition == absoluteAdapterPosition) {
                ViewUtils.show(binding.checkImg)
                selected = true
            } else {
                binding.checkImg.visibility = View.GONE
                selected = false
            }
            binding.root.setOnClickListener {
                if (!selected) {
                    ViewUtils.show(binding.checkImg)
                    listener.invoke(absoluteAdapterPosition)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: ChoiceViewHolder, position: Int) {
        holder.bind(dataList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChoiceViewHolder {
        return ChoiceViewHolder(OptionItemBinding.inflate(LayoutInflater.from(parent.context)))
    }

    fun setListener(listener: (Int) -> Unit) {
        this.listener = listener
    }
}
