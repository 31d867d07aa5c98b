/*
 * Displays one row per `SelectionContentsData2`, each with a header title and a nested
 * `ContentAdapter` list. Clicks and focus moves from the nested list go out through the outer
 * adapter's nullable lambda fields, with the row's `absoluteAdapterPosition` added. The fields are
 * set by the `setOn…` methods and read only when an event fires. `updateItems` is the only way
 * rows change.
 */
package uz.i_tv.player_tv.ui.page_home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.binding.GridHeaderBinding

import ui.list.ItemFocusListener

import uz.i_tv.core_tv.model.SelectionContentsData2
import uz.i_tv.core_tv.model.content.ContentDataModel
import uz.i_tv.player_tv.LayoutIds
import uz.i_tv.player_tv.ui.content.ContentAdapter

class MoviesRowAdapter() : RecyclerView.Adapter<MoviesRowAdapter.VH>() {

    inner class VH(private val binding: GridHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: SelectionContentsData2) = with(binding) {
            binding.headerText.text = data.selection.selectionTitle

            // A new nested adapter is built on every bind, so list state from a recycled holder is
            // not carried over.
            val mAdapter = ContentAdapter()

            binding.gridList.adapter = mAdapter
            val items = mutableListOf<ContentDataModel>()

            // A selection with null contents adds no items.
            data.contents?.let { items.addAll(it) }
            // Trailing "see all" item
            items.add(
                ContentDataModel(
                    null, null, null, null, null, null,
                    null, null, null, null, null, null, true
                )
            )

            mAdapter.submitList(items)
            // The listener reads the outer field when the click happens, so a setter called after
            // binding still takes effect.
            mAdapter.setItemClickListener {
                onContentClick?.invoke(it)
            }
            mAdapter.setOnAllClickListener {
                onSelectionClick?.invoke(data)
            }
            mAdapter.setFocusListener(object : ItemFocusListener<ContentDataModel> {
                // Vertical moves are allowed from every position in the row.
                override fun canMoveUp(position: Int): Boolean {
                    return true
                }

                override fun canMoveDown(position: Int): Boolean {
                    return true
                }

                override fun isFirst(position: Int): Boolean {
                    return position == 0
                }

                override fun isLast(position: Int): Boolean {
                    // `itemCount` includes the trailing item.
                    return position == mAdapter.itemCount - 1
                }

                override fun onMoveLeft(position: Int) {
                    // At the first item, moving left calls `onMoreClick` instead of moving focus.
                    // `findViewByPosition` returns null for a view that is not laid out, and then
                    // focus stays put.
                    if (position == 0) onMoreClick?.invoke()
                    else binding.gridList.layoutManager?.findViewByPosition(position.minus(1))?.requestFocus()
                }

                override fun onMoveRight(position: Int) {
                    // There is no bound check: past the last item `findViewByPosition` returns
                    // null and nothing happens.
                    binding.gridList.layoutManager?.findViewByPosition(position.plus(1))
                        ?.requestFocus()
                }

                override fun onItemSelected(position: Int) {
                    // Passes the row index first, then the item index within the row.
                    onItemSelected?.invoke(absoluteAdapterPosition, position)
                }

                override fun onItemClick(view: View, position: Int) {
                    onItemClick?.invoke(view, absoluteAdapterPosition, position)
                }

                override fun onItemFocused(position: Int) {
                    // Only the row index is forwarded; the item position is dropped.
                    onItemFocused?.invoke(absoluteAdapterPosition)
                }
            })
        }
    }

    /**
     * Every callback field stays null until its setter is called. Calls go through `?.invoke`, so
     * an event with no listener set is dropped.
     */
    private var onSelectionClick: ((SelectionContentsData2) -> Unit)? = null
    private var onContentClick: ((ContentDataModel) -> Unit)? = null
    private var onMoreClick: (() -> Unit)? = null
    private var onItemSelected: ((Int, Int) -> Unit)? = null
    private var onItemFocused: ((Int) -> Unit)? = null
    private var onItemClick: ((View, Int, Int) -> Unit)? = null

    /**
     * Row data, changed only by `updateItems`.
     */
    private val items = mutableListOf<SelectionContentsData2>()


    override fun getItemViewType(position: Int): Int = LayoutIds.gridHeader

    override fun getItemCount(): Int {
        return items.size
    }

    // status 1 replaces the rows, any other status appends new ones
    fun updateItems(data: List<SelectionContentsData2>, status: Int) = when (status) {
        // Replaces every row, so the whole list is refreshed.
        1 -> {
            items.clear()
            items.addAll(data)
            notifyDataSetChanged()
        }

        else -> {
            val old = items.size
            for (item in data) {
                // `in` compares rows with `equals`. A repeat within `data` is skipped after its
                // first copy is added. Example: with 3 rows and 4 new rows, one already present,
                // `old` is 3, the size becomes 6, and positions 3 to 5 are inserted.
                if (item !in items) items.add(item)
            }
            // If nothing new is found, this reports an empty range of 0 rows.
            notifyItemRangeInserted(old, items.size - old)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        // The layout is not attached here, because RecyclerView adds the holder view itself.
        val binding =
            GridHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VH(binding)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = items[position]
        // Each bind rebuilds that row's nested adapter and listeners.
        holder.bind(item)
    }

    fun setOnSelectionClick(listener: (SelectionContentsData2) -> Unit) {
        this.onSelectionClick = listener
    }

    fun setOnItemSelected(listener: (Int, Int) -> Unit) {
        this.onItemSelected = listener
    }

    fun setOnItemClick(listener: (View, Int, Int) -> Unit) {
        this.onItemClick = listener
    }

    fun setOnMoreClick(listener: () -> Unit) {
        this.onMoreClick = listener
    }

    fun setOnItemFocused(listener: (Int) -> Unit) {
        this.onItemFocused = listener
    }

    fun setOnContentClick(listener: (ContentDataModel) -> Unit) {
        this.onContentClick = listener
    }

}
