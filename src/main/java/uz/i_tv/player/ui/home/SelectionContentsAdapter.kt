/*
 * Holds a list of selections and shows each one as a titled row with its own LibraryItemAdapter of
 * contents. updateItems merges paged results into the list. It uses the page number to reset,
 * append or replace the tail, and records the last page seen in loadedPage. Clicks on rows and
 * content go through two lateinit listeners, which must be set before any row is clicked.
 */
package uz.i_tv.player.ui.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import uz.i_tv.core.model.SelectionContentsData
import uz.i_tv.core.model.content.ContentDataModel
import uz.i_tv.player.databinding.SelectionItemBinding

class SelectionContentsAdapter : RecyclerView.Adapter<SelectionContentsAdapter.VH>() {

    private var items = mutableListOf<SelectionContentsData>()
    /**
     * -1 means nothing has been loaded yet, so any later page number counts as new and is
     * appended.
     */
    private var loadedPage = -1

    /**
     * A page below loadedPage, other than 1, matches no branch and is ignored. For example, page 2
     * arriving after page 3 changes nothing.
     */
    fun updateItems(data: List<SelectionContentsData>, pageNumber: Int) {
        when {
            pageNumber == 1 -> {
                items.clear()
                items.addAll(data)
                notifyDataSetChanged()
                loadedPage = pageNumber
            }

            pageNumber > loadedPage -> {
                val lastIndex = items.size
                items.addAll(data)
                notifyItemRangeInserted(lastIndex, data.size)
                loadedPage = pageNumber
            }

            pageNumber == loadedPage -> {
                // Keeps the first items.size - data.size entries and puts data after them, so a
                // repeated page replaces a tail of the same size. With 30 items and 10 new ones,
                // start is 20.
                val start = items.size - data.size
                val oldItems = items.subList(0, start)
                oldItems.addAll(data)
                items = oldItems
                notifyItemRangeChanged(start, items.size)
                loadedPage = pageNumber
            }
        }
    }

    private lateinit var itemClickListener: (ContentDataModel) -> Unit
    fun setItemClickListener(onItemClickListener: (ContentDataModel) -> Unit) {
        itemClickListener = onItemClickListener
    }

    private lateinit var allClickListener: (SelectionContentsData) -> Unit
    fun setAllClickListener(allClickListener: (SelectionContentsData) -> Unit) {
        this.allClickListener = allClickListener
    }

    inner class VH(private val binding: SelectionItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(itemData: SelectionContentsData) {
            binding.txtSearch.text = itemData.selectionDataModel.selectionTitle
            binding.btnAll.setOnClickListener { allClickListener(itemData) }
            // A new inner adapter is built on every bind, so a recycled row gets fresh content and
            // listeners.
            val adapter = LibraryItemAdapter(0)
            adapter.setItems(itemData.contentDataModel ?: emptyList())
            adapter.setOnItemClickListener { itemClickListener(it) }
            binding.rvItems.adapter = adapter
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        VH(SelectionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount() = items.size
}
