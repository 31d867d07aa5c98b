/*
 * Lists rental offers by quality in a RecyclerView, showing each quality in upper case. addTickets
 * appends offers and notifies only the newly inserted range. Each bound row sends its offer to the
 * click handler registered with setOnItemClickListener. That handler is lateinit, so a click
 * before registration throws UninitializedPropertyAccessException.
 */
package uz.i_tv.player_tv.ui.content

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import uz.i_tv.core_tv.model.RentMovieTicketDataModelItem
import app.binding.RentQualityItemBinding

class RentQualityAdapter : RecyclerView.Adapter<RentQualityAdapter.RentQualityViewHolder>() {

    private val dataList = arrayListOf<RentMovieTicketDataModelItem>()
    private lateinit var listener: (RentMovieTicketDataModelItem) -> Unit

    fun addTickets(files: List<RentMovieTicketDataModelItem>) {
        val startPosition = dataList.size
        dataList.addAll(files.filterNotNull())
        // The count is the new size minus the old size: 4 existing items plus 3 added gives a
        // range starting at 4 with 3 items.
        notifyItemRangeInserted(startPosition, dataList.size - startPosition)
    }

    override fun getItemCount(): Int = dataList.size

    override fun onBindViewHolder(holder: RentQualityViewHolder, position: Int) {
        holder.bind(dataList[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RentQualityViewHolder {
        val layout = RentQualityItemBinding.inflate(
            LayoutInflater.from(parent.context),
        )
        return RentQualityViewHolder(
            binding = layout,
        )
    }

    fun setOnItemClickListener(listener: (RentMovieTicketDataModelItem) -> Unit) {
        this.listener = listener
    }

    inner class RentQualityViewHolder(
        private val binding: RentQualityItemBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(data: RentMovieTicketDataModelItem) {
            // Kotlin's uppercase() is locale-independent, so "hd" always becomes "HD".
            binding.qualityText.text = data.quality.uppercase()
            itemView.setOnClickListener {
                listener.invoke(data)
            }
        }
    }
}
