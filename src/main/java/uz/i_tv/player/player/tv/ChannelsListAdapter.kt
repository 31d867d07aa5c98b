/*
 * Shows TV channels in a RecyclerView, each row with a poster, a selection mark and an optional
 * quality badge. setChannels replaces the whole list and redraws every row. Taps report the
 * channel and its position to the callback given to setListener.
 */
package uz.i_tv.player.player.tv

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import coil.target.Target
import coil.request.Disposable
import app.ui.binding.ChannelItemBinding
import uz.i_tv.core.utils.extensions.hide
import uz.i_tv.core.utils.extensions.show
import uz.i_tv.core.model.ChannelsListDataModel
import uz.i_tv.player.R

class ChannelsListAdapter : RecyclerView.Adapter<ChannelsListAdapter.ChannelViewHolder>() {

    /**
     * The listener is lateinit, so a row tap before setListener runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var listener: ((ChannelsListDataModel, position: Int) -> Unit)

    inner class ChannelViewHolder(val binding: ChannelItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private var posterRequest: Disposable? = null

        fun bind(itemData: ChannelsListDataModel) {
            // Cancel the load from this holder's previous bind, so a slow poster for an earlier
            // channel can't land on a recycled row.
            posterRequest?.dispose()
            posterRequest = binding.channelImage.load(itemData.files.posterUrl) {
                // The custom target shows the placeholder resource while loading and on failure,
                // and the loaded drawable on success.
                target(object : Target {
                    override fun onSuccess(result: Drawable) {
                        super.onSuccess(result)
                        binding.channelImage.setImageDrawable(result)
                    }

                    override fun onStart(placeholder: Drawable?) {
                        super.onStart(placeholder)
                        binding.channelImage.setImageResource(R.drawable.tv_channel_placeholder)
                    }

                    override fun onError(error: Drawable?) {
                        super.onError(error)
                        binding.channelImage.setImageResource(R.drawable.tv_channel_placeholder)
                    }
                })
            }

            if (itemData.isSelected) {
                binding.selectedImage.show()
            } else {
                binding.selectedImage.hide()
            }

            // A null or empty label hides the badge; otherwise the label is shown upper-cased,
            // e.g. "hd" becomes "HD".
            if (itemData.params.qualityLabel.isNullOrEmpty()) {
                binding.qualityText.hide()
            } else {
                binding.qualityText.text = itemData.params.qualityLabel?.uppercase()
                binding.qualityText.show()
            }
        }
    }

    private val channels = ArrayList<ChannelsListDataModel>()


    override fun onBindViewHolder(holder: ChannelViewHolder, position: Int) {
        val data = channels[position]
        holder.bind(data)

        // The click handler is set again on every bind, so the position it captures is the one
        // this row was last bound at.
        holder.itemView.setOnClickListener {
            listener(channels[position], position)
        }
    }

    fun setChannels(channelsDataList: List<ChannelsListDataModel>) {
        channels.clear()
        // The input is copied, so later changes to the caller's list don't reach the adapter.
        channels.addAll(channelsDataList.toList())
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return channels.size
    }

    /**
     * Returns the backing list itself; edits made through it skip the notify calls, so rows don't
     * redraw.
     */
    fun getChannels(): ArrayList<ChannelsListDataModel> {
        return channels
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChannelViewHolder {
        val binding = ChannelItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ChannelViewHolder(binding)
    }

    fun setListener(listener: ((ChannelsListDataModel, position: Int) -> Unit)) {
        this.listener = listener
    }
}
