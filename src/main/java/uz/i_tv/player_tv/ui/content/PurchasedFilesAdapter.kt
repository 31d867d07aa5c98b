/*
 * Lists purchased movie files in a RecyclerView, showing each file's quality label and, when
 * present, its expiry date. addFiles appends items to the end and notifies only the inserted
 * range. The tapped file goes to the handler set through setOnItemClickListener. That handler is
 * lateinit, so it must be set before the first click.
 */
package uz.i_tv.player_tv.ui.content

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import uz.i_tv.core_tv.model.PurchasedMovieGetFilesDataModel
import uz.i_tv.player_tv.R
import app.binding.PurchasedFileItemBinding

class PurchasedFilesAdapter : RecyclerView.Adapter<PurchasedFilesAdapter.PurchasedFileViewHolder>() {

    private val dataList = arrayListOf<PurchasedMovieGetFilesDataModel>()
    private lateinit var listener: (PurchasedMovieGetFilesDataModel) -> Unit

    fun addFiles(files: List<PurchasedMovieGetFilesDataModel>) {
        val startPosition = dataList.size
        // Calling addFiles twice shows both batches, because the list is only ever appended to
        // here.
        dataList.addAll(files.filterNotNull())
        notifyItemRangeInserted(startPosition, dataList.size - startPosition)
    }

    override fun getItemCount(): Int = dataList.size

    override fun onBindViewHolder(holder: PurchasedFileViewHolder, position: Int) {
        holder.bind(dataList[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PurchasedFileViewHolder {
        val layout = PurchasedFileItemBinding.inflate(
            LayoutInflater.from(parent.context)
        )
        return PurchasedFileViewHolder(
            binding = layout,
        )
    }

    fun setOnItemClickListener(listener: (PurchasedMovieGetFilesDataModel) -> Unit) {
        this.listener = listener
    }

    inner class PurchasedFileViewHolder(
        private val binding: PurchasedFileItemBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(data: PurchasedMovieGetFilesDataModel) {
            binding.qualityText.text = data.qualityLabel
            // An empty expiresAt yields null text, which clears any date left on a recycled row.
            // Otherwise the date is filled into the expires_date string resource.
            binding.expiresText.text = data.expiresAt.takeIf { it.isNotEmpty() }?.let { itemView.context.getString(R.string.expires_date, it) }
            itemView.setOnClickListener {
                listener.invoke(data)
            }
        }
    }
}
