/*
 * Shows rental ticket options as text rows, each with the number of days and the price with
 * currency. addTickets appends tickets and notifies only the inserted range. Row clicks go to the
 * lateinit handler set by setOnItemClickListener, so it must be registered before any click. On
 * each bind the row also gets focus-dependent top margins through AppUtils: 10 when focused and 15
 * when not.
 */
package uz.i_tv.player_tv.ui.content

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.settings.AppUtils
import uz.i_tv.core_tv.model.RentMovieTicketDataModelItem
import app.binding.TextRowLayout

class RentContentDaysAdapter :
    RecyclerView.Adapter<RentContentDaysAdapter.RentDaysVH>() {

    private val dataList = arrayListOf<RentMovieTicketDataModelItem.Ticket>()
    private lateinit var listener: (RentMovieTicketDataModelItem.Ticket) -> Unit

    fun addTickets(data: List<RentMovieTicketDataModelItem.Ticket>) {
        val startPosition = dataList.size
        // Only the appended range is notified, so rows already shown are not rebound.
        dataList.addAll(data.filterNotNull())
        notifyItemRangeInserted(startPosition, dataList.size - startPosition)
    }

    override fun getItemCount(): Int = dataList.size

    override fun onBindViewHolder(holder: RentDaysVH, position: Int) {
        holder.bind(dataList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RentDaysVH = RentDaysVH(
        TextRowLayout.inflate(LayoutInflater.from(parent.context))
    )

    fun setOnItemClickListener(listener: (RentMovieTicketDataModelItem.Ticket) -> Unit) {
        this.listener = listener
    }

    inner class RentDaysVH(
        private val binding: TextRowLayout,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The lint warning is suppressed because detailText is set from concatenated text rather
         * than a resource.
         */
        @SuppressLint("SetTextI18n")
        fun bind(data: RentMovieTicketDataModelItem.Ticket) {
            // ticketDays is inserted into the tvread_rent_days string resource instead of being
            // concatenated.
            binding.titleText.text = itemView.context.getString(uz.i_tv.player_tv.R.string.tvread_rent_days, data.ticketDays)
            // Price and currency are joined with one space: price 500 and currency X give "500 X".
            binding.detailText.text = data.ticketPrice.toString() + " " + data.ticketCurrency

            // The click is set on binding.root, the same view passed to setFocusChangeMargins
            // below.
            binding.root.setOnClickListener {
                listener.invoke(data)
            }

            // No extra action on focus change
            AppUtils.setFocusChangeMargins(
                binding.contentLayout,
                binding.root,
                focusedTopMargin = 10f,
                unfocusedTopMargin = 15f,
            ) {}
        }
    }
}
