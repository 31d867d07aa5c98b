package adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.paging.PagingDataAdapter
import ui.list.BaseViewHolder
import ui.list.inflate

/**
 * Items are the same and unchanged when they are equal.
 */
internal fun <T : Any> equalityDiff() = object : DiffUtil.ItemCallback<T>() {
    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem

    @android.annotation.SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem
}

/**
 * A list adapter whose view type is the layout id of the row: getItemViewType returns it, the row is
 * inflated from it and handed to onCreateViewHolder (or createHolder / getViewHolder), and every bind
 * calls the holder's bind(). A click on a row goes to the listener set with setOnItemClick.
 */
abstract class BaseListAdapter<T : Any> : ListAdapter<T, BaseViewHolder>(equalityDiff<T>()) {
    @JvmField protected var onItemClick: ((T) -> Unit)? = null

    fun setOnItemClick(listener: (T) -> Unit) {
        onItemClick = listener
    }

    open fun onCreateViewHolder(view: View, viewType: Int): BaseViewHolder = createHolder(view, viewType)

    open fun createHolder(view: View, viewType: Int): BaseViewHolder = getViewHolder(view, viewType)

    open fun getViewHolder(view: View, viewType: Int): BaseViewHolder =
        throw IllegalStateException("No view holder for view type $viewType")

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        onCreateViewHolder(parent.inflate(viewType), viewType).apply {
            itemView.setOnClickListener {
                val position = absoluteAdapterPosition
                if (position != RecyclerView.NO_POSITION) onItemClick?.invoke(getItem(position))
            }
        }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) = holder.bind()
}

/** The same adapter under the other name the screens use. */
abstract class BaseAdapter<T : Any> : BaseListAdapter<T>()

/**
 * The paging form of [BaseListAdapter]; getItem answers null for a row not loaded yet.
 */
abstract class BasePagingAdapter<T : Any> : PagingDataAdapter<T, BaseViewHolder>(equalityDiff<T>()) {
    private var itemClick: ((T) -> Unit)? = null

    fun setOnItemClick(listener: (T) -> Unit) {
        itemClick = listener
    }

    open fun onCreateViewHolder(view: View, viewType: Int): BaseViewHolder = createHolder(view, viewType)

    open fun createHolder(view: View, viewType: Int): BaseViewHolder = getViewHolder(view, viewType)

    open fun getViewHolder(view: View, viewType: Int): BaseViewHolder =
        throw IllegalStateException("No view holder for view type $viewType")

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        onCreateViewHolder(parent.inflate(viewType), viewType).apply {
            itemView.setOnClickListener {
                val position = absoluteAdapterPosition
                if (position != RecyclerView.NO_POSITION) getItem(position)?.let { itemClick?.invoke(it) }
            }
        }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) = holder.bind()
}
