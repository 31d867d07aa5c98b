/*
 * A RecyclerView adapter that shows a list of text options, puts a check mark on the row whose
 * position matches the stored selection, and reports taps by adapter position through a callback.
 * The owner must call setData and setListener before the list is laid out or tapped, because both
 * fields are lateinit. Each view holder is an inner class, so it reads the adapter's selection and
 * listener directly.
 */
package uz.i_tv.media_player_tv.uiTV.settings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import uz.i_tv.core.utils.extensions.show
import uz.i_tv.media_player_tv.databinding.OptionItemBinding

class OptionAdapter : RecyclerView.Adapter<OptionAdapter.OptionViewHolder>() {
    private lateinit var dataList: List<String>
    /**
     * A value of -1 matches no position, so no row is checked until setData supplies a selection.
     */
    private var selectedPosition = -1
    private lateinit var listener: (Int) -> Unit

    fun setData(dataList: List<String>, selectedPosition: Int) {
        this.dataList = dataList
        this.selectedPosition = selectedPosition
        notifyDataSetChanged()
    }

    fun setListener(listener: (Int) -> Unit) {
        this.listener = listener
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        holder.bind(dataList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
        val binding = OptionItemBinding.inflate(LayoutInflater.from(parent.context))
        return OptionViewHolder(binding)
    }

    inner class OptionViewHolder(private val binding: OptionItemBinding) : RecyclerView.ViewHolder(binding.root) {
        private var checked = false

        fun bind(data: String) {
            binding.optionTitle.text = data
            if (selectedPosition == absoluteAdapterPosition) {
                binding.checkImg.show()
                checked = true
            } else {
                binding.checkImg.visibility = View.GONE
                checked = false
            }
            // A tap marks this row at once and passes its position to the listener; the adapter's
            // selectedPosition only changes when the caller calls setData again.
            binding.root.setOnClickListener {
                // the already selected item does not call the listener again
                if (!checked) {
                    binding.checkImg.show()
                    listener.invoke(absoluteAdapterPosition)
                }
            }
        }
    }
}
