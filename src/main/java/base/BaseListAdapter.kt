package base

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import ui.list.BaseViewHolder

/**
 * A ListAdapter whose view type is the item's layout id: the subclass makes the holder from the
 * inflated view, and each holder binds itself.
 */
abstract class BaseListAdapter<T : Any> : ListAdapter<T, BaseViewHolder>(object : DiffUtil.ItemCallback<T>() {
    override fun areItemsTheSame(oldItem: T, newItem: T) = oldItem == newItem

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: T, newItem: T) = oldItem == newItem
}) {
    abstract fun onCreateViewHolder(view: View, viewType: Int): BaseViewHolder

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        onCreateViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false), viewType)

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) = holder.bind()
}
