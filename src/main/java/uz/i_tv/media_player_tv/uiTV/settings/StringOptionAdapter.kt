/*
 * Lists strings with a check mark on the row at selectedPosition, which arrives together with the
 * list in setData. Clicking a row that was not marked at its last bind shows the mark and reports
 * the row's position to the listener. selectedPosition stays the same until setData is called
 * again. setData and setListener must run first, because dataList and listener are lateinit and
 * are read by getItemCount and on click.
 */
package uz.i_tv.media_player_tv.uiTV.settings

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import uz.i_tv.media_player_tv.databinding.OptionItemBinding
import utils.ViewUtils

class StringOptionAdapter : RecyclerView.Adapter<StringOptionAdapter.OptionViewHolder>() {

    private lateinit var dataList: List<String>
    private var selectedPosition: Int = 0

    fun setData(dataList: List<String>, selectedPosition: Int) {
        this.dataList = dataList
        this.selectedPosition = selectedPosition
        notifyDataSetChanged()
    }

    private lateinit var listener: (Int) -> Unit

    inner class OptionViewHolder(private val binding: OptionItemBinding) : RecyclerView.ViewHolder(binding.root) {
        private var checked: Boolean = false

        @SuppressLint("SetTextI18n")
        fun bind(data: String) {
            binding.itemText.text = data
            // During onBindViewHolder absoluteAdapterPosition equals the position being bound, so
            // this compares the row with the stored choice.
            if (selectedPosition == absoluteAdapterPosition) {
                ViewUtils.show(binding.checkImg)
                checked = true
            } else {
                binding.checkImg.visibility = View.GONE
                checked = false
            }

            binding.root.setOnClickListener {
                if (!checked) {
                    ViewUtils.show(binding.checkImg)
                    listener.invoke(absoluteAdapterPosition)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        holder.bind(dataList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
        return OptionViewHolder(OptionItemBinding.inflate(LayoutInflater.from(parent.context)))
    }

    fun setListener(listener: (Int) -> Unit) {
        this.listener = listener
    }
}
