/*
 * Shows purchasable movie tickets as rows in a RecyclerView, each labelled with quality, price and
 * currency. Callers append items with addTickets and register one click handler with
 * setOnItemClickListener. The handler is a lateinit field read on every click, so a tap before
 * registration throws UninitializedPropertyAccessException. Rows are inflated from ImageInfoLayout
 * without a parent view, and each bound row forwards its own ticket to the shared handler.
 */
package uz.i_tv.player_tv.ui.content

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import uz.i_tv.core_tv.model.BuyMovieTicketDataModelItem
import app.binding.ImageInfoLayout

class BuyMovieTicketAdapter : RecyclerView.Adapter<BuyMovieTicketAdapter.BuyMovieTicketViewHolder>() {

    private val dataList = arrayListOf<BuyMovieTicketDataModelItem>()
    private lateinit var listener: (BuyMovieTicketDataModelItem) -> Unit

    fun addTickets(files: List<BuyMovieTicketDataModelItem>) {
        val startPosition = dataList.size
        // Items are appended, not replaced, and only the new range is notified: 3 existing items
        // plus 2 new ones gives start 3 and count 2.
        dataList.addAll(files.filterNotNull())
        notifyItemRangeInserted(startPosition, dataList.size - startPosition)
    }

    override fun getItemCount(): Int = dataList.size

    override fun onBindViewHolder(holder: BuyMovieTicketViewHolder, position: Int) {
        holder.bind(dataList[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BuyMovieTicketViewHolder {
        val layout = ImageInfoLayout.inflate(
            LayoutInflater.from(parent.context),
        )
        return BuyMovieTicketViewHolder(
            binding = layout,
        )
    }

    fun setOnItemClickListener(listener: (BuyMovieTicketDataModelItem) -> Unit) {
        this.listener = listener
    }

    inner class BuyMovieTicketViewHolder(
        private val binding: ImageInfoLayout,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(data: BuyMovieTicketDataModelItem) {
            // Plain concatenation: quality HD, price 100 and currency X give the label "HD - 100
            // X".
            binding.labelText.text = data.quality + " - " + data.ticketPrice + " " + data.ticketCurrency
            itemView.setOnClickListener {
                listener.invoke(data)
            }
        }
    }
}
