/*
 * Lists purchased movie files in a RecyclerView, appending each batch in reverse order and sending
 * row clicks to a single listener. addFiles only appends and notifies the new range; nothing
 * removes items. setItemClickListener must run before any row is clicked, because onItemClick is
 * lateinit.
 */
package app.ui.dialogs

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.PurchasedMovieItemBinding
import uz.i_tv.core.model.PurchasedMovieGetFilesDataModel

class PurchasedFilesAdapter :
    RecyclerView.Adapter<PurchasedFilesAdapter.FileViewHolder>() {

    private val items = arrayListOf<PurchasedMovieGetFilesDataModel>()
    private lateinit var onItemClick: (PurchasedMovieGetFilesDataModel)->Unit

    fun addFiles(files: List<PurchasedMovieGetFilesDataModel>) {
        val startPosition = items.size
        // A batch [A, B, C] added after two existing rows lands at positions 2 to 4 as C, B, A; an
        // empty batch notifies a zero-length range.
        items.addAll(files.reversed())
        notifyItemRangeInserted(startPosition, items.size - startPosition)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(
        holder: FileViewHolder,
        position: Int
    ) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FileViewHolder {
        val binding = PurchasedMovieItemBinding.inflate(
            LayoutInflater.from(parent.context)
        )
        return FileViewHolder(binding)
    }

    fun setItemClickListener(listener: (data: PurchasedMovieGetFilesDataModel) -> Unit) {
        onItemClick = listener
    }

    inner class FileViewHolder(
        private val binding: PurchasedMovieItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(data: PurchasedMovieGetFilesDataModel) {
            binding.textCardFile.text = "Смотреть в " + data.qualityLabel + " качестве"
            binding.availableTo.text = data.expiresAt
            itemView.setOnClickListener { onItemClick(data) }
        }
    }
}
