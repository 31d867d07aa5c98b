/*
 * Shows a list of channels, each with a poster and an optional quality badge. setItems replaces
 * the held list and redraws everything. Each holder forwards clicks to the listener stored through
 * setOnItemClickListener; a click before a listener is set does nothing.
 */
package uz.i_tv.player.ui.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import app.ui.binding.ItemChannelLineralBinding
import uz.i_tv.core.utils.extensions.hide
import uz.i_tv.core.utils.extensions.show
import uz.i_tv.core.model.ChannelHomeListDataModel.ChannelHomeListItem
import uz.i_tv.player.R

class ChannelAdapter : RecyclerView.Adapter<ChannelAdapter.ChannelViewHolder>() {

    private var items: List<ChannelHomeListItem> = ArrayList()
    private var listener: ((ChannelHomeListItem) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChannelViewHolder {
        return ChannelViewHolder(
            ItemChannelLineralBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    fun setItems(data: List<ChannelHomeListItem>) {
        // Copies the list, so later changes to the caller's list do not reach the adapter
        // unnoticed.
        items = data.toList()
        // Redraws every row, since no per-item change is computed.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ChannelViewHolder, position: Int) {
        holder.bind(items[position])
    }

    fun setOnItemClickListener(listener: (ChannelHomeListItem) -> Unit) {
        this.listener = listener
    }

    companion object {
        /**
         * Lets the inner holder call the private listener; the view argument is not used.
         */
        private fun ChannelAdapter.onItemClick(itemData: ChannelHomeListItem, it: View) {
            this.listener?.invoke(itemData)
        }
    }

    inner class ChannelViewHolder(val binding: ItemChannelLineralBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(itemData: ChannelHomeListItem) {
            with(itemData) {
                // onStart shows the placeholder so a recycled row does not keep the previous
                // channel's poster while the new one loads.
                binding.channelImage.load(itemData.files?.posterUrl) {
                    target(onSuccess = {
                        binding.channelImage.setImageDrawable(it)
                    }, onError = {
                        binding.channelImage.setImageResource(R.drawable.tv_channel_placeholder)
                    }, onStart = {
                        binding.channelImage.setImageResource(R.drawable.tv_channel_placeholder)
                    })
                }
                // Lowercasing makes "HD" and "hd" match alike; "uhd" is shown as "4K", and a null
                // or unknown label hides the badge.
                when (itemData.params?.qualityLabel?.lowercase()) {
                    "hd" -> with(binding.quality) {
                        text = "HD"
                        show()
                    }

                    "fhd" -> with(binding.quality) {
                        text = "FHD"
                        show()
                    }

                    "uhd" -> with(binding.quality) {
                        text = "4K"
                        show()
                    }

                    else -> binding.quality.hide()
                }
            }
            // Set again on each bind so the click captures the item currently shown in this row.
            itemView.setOnClickListener {
                onItemClick(itemData, it)
            }
        }
    }
}
