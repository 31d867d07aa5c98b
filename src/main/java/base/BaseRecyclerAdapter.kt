/*
 * Turns paged items into rows. A holder is built from the layout whose id is the view type, and
 * its single click handler reads the row's position when clicked and reports the item with it.
 * Both click setters store the same one listener, and clearItems reloads the list through refresh.
 */
package base

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import ui.list.BaseViewHolder

/**
 * A PagingDataAdapter whose view type is the item's layout id; a click on a row reports its item
 * and position. clearItems loads the list again from a new paging source.
 */
abstract class BaseRecyclerAdapter<T : Any> : PagingDataAdapter<T, BaseViewHolder>(object : DiffUtil.ItemCallback<T>() {
    /**
     * Items match only when equal, so an edited item shows as a removed row plus an inserted one
     * rather than a change.
     */
    override fun areItemsTheSame(oldItem: T, newItem: T) = oldItem == newItem

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: T, newItem: T) = oldItem == newItem
}) {
    private var itemClickListener: ((T?, Int) -> Unit)? = null
    abstract fun onCreateViewHolder(view: View, viewType: Int): BaseViewHolder

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // viewType goes to inflate as a layout id, so getItemViewType must return layout ids.
        val holder = onCreateViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false), viewType)
        holder.itemView.setOnClickListener {
            val position = holder.absoluteAdapterPosition
            // A holder leaving the list reports NO_POSITION and is skipped; getItem may still give
            // null for a placeholder.
            if (position != RecyclerView.NO_POSITION) itemClickListener?.invoke(getItem(position), position)
        }
        return holder
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) = holder.bind()

    fun setOnItemClickListener(listener: (T?, Int) -> Unit) {
        itemClickListener = listener
    }

    fun setOnItemClick(listener: (T?, Int) -> Unit) = setOnItemClickListener(listener)

    fun clearItems() = refresh()
}
