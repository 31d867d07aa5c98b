/*
 * Shows ReportDataModel entries as rows with their error message and a check mark that follows
 * each model's isChecked flag. The list only grows, through appendData, which notifies just the
 * inserted range. A row click clears the first checked model, hands the clicked model to the
 * listener, marks the clicked model checked and refreshes both rows, so the mark moves to the
 * clicked row.
 */
package uz.i_tv.media_player_tv.uiTV.settings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import databinding.ReportItemBinding
import utils.ViewUtils
import uz.i_tv.core_tv.model.player.ReportDataModel

class ReportAdapter : RecyclerView.Adapter<ReportAdapter.ReportViewHolder>() {

    private val dataList: ArrayList<ReportDataModel> = ArrayList()

    fun appendData(data: List<ReportDataModel>) {
        // start is the index the first new item takes: with 3 rows and 2 new ones, rows 3 and 4
        // are announced as inserted.
        val start = dataList.size
        dataList.addAll(data.toList())
        notifyItemRangeInserted(start, dataList.size - start)
    }

    /**
     * Must be set through setListener before any row is clicked, because the click handler reads
     * it with no check.
     */
    private lateinit var listener: (ReportDataModel) -> Unit

    inner class ReportViewHolder(private val binding: ReportItemBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            itemView.setOnClickListener {
                // Unchecks the previously checked item and remembers its index (-1 if none)
                val unSelectedItemIndex = dataList.indexOfFirst { it.isChecked.also { bool -> if (bool) it.isChecked = false } }
                val data = dataList[position]
                listener.invoke(data)
                // The flag is stored on the model, so the mark comes back when the row is recycled
                // and bind runs again.
                dataList[absoluteAdapterPosition].isChecked = true
                ViewUtils.show(binding.checkImg)
                notifyItemChanged(absoluteAdapterPosition)
                notifyItemChanged(unSelectedItemIndex)
            }
        }

        fun bind(dataModel: ReportDataModel) {
            binding.itemText.text = dataModel.errorMessage
            binding.checkImg.visibility = if (dataModel.isChecked) View.VISIBLE else View.GONE
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: ReportViewHolder, position: Int) {
        holder.bind(dataList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReportViewHolder {
        return ReportViewHolder(ReportItemBinding.inflate(LayoutInflater.from(parent.context)))
    }

    fun setListener(listener: (ReportDataModel) -> Unit) {
        this.listener = listener
    }
}
