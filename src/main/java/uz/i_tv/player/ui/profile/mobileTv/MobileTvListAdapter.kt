/*
 * Shows a list of mobile TV entries in a RecyclerView, each row with an image loaded by Coil and a
 * click callback. The owner fills the list through setItems, which replaces the whole list and
 * redraws every row. The owner must register a callback through setOnItemClickListener before any
 * row is tapped, because the click handler reads that callback. Each view holder keeps its last
 * image request, so a recycled row cancels the old load before it starts one for its new item.
 */
package uz.i_tv.player.ui.profile.mobileTv

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import coil.request.Disposable
import coil.target.Target
import app.ui.binding.OperatorItemBinding
import uz.i_tv.core.model.mobileTv.MobileTvListDataModel
import uz.i_tv.player.R

class MobileTvListAdapter :
    RecyclerView.Adapter<MobileTvListAdapter.MobileTvListViewHolder>() {

    private val dataList = mutableListOf<MobileTvListDataModel>()

    /**
     * The adapter copies the elements into its own list rather than keeping the caller's list, so
     * later changes to the caller's list do not show until setItems is called again.
     */
    fun setItems(data: List<MobileTvListDataModel>) {
        dataList.clear()
        dataList.addAll(data.toMutableList())
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(h: MobileTvListViewHolder, position: Int) =
        h.bind(dataList[position])

    /**
     * This is read on every row click, so a click before setOnItemClickListener throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var listener: (MobileTvListDataModel) -> Unit

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MobileTvListViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return MobileTvListViewHolder(OperatorItemBinding.inflate(inflater))
    }

    inner class MobileTvListViewHolder(val binding: OperatorItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private var request: Disposable? = null

        fun bind(data: MobileTvListDataModel) {
            itemView.setOnClickListener {
                listener.invoke(data)
            }

            // Cancelling the request from this holder's previous bind stops an image still loading
            // for an earlier item from landing on the row after it is rebound to new data.
            request?.dispose()
            request = binding.image.load(data.files.imageUrl) {
                // Shows the placeholder while loading and when loading fails
                target(object : Target {

                    override fun onSuccess(result: Drawable) {
                        super.onSuccess(result)
                        binding.image.setImageDrawable(result)
                    }

                    override fun onStart(placeholder: Drawable?) {
                        super.onStart(placeholder)
                        binding.image.setImageResource(R.drawable.mobile_tv_placeholder)
                    }

                    override fun onError(error: Drawable?) {
                        super.onError(error)
                        binding.image.setImageResource(R.drawable.mobile_tv_placeholder)
                    }
                })
            }
        }
    }

    fun setOnItemClickListener(listener: (MobileTvListDataModel) -> Unit) {
        this.listener = listener
    }


}
