package adapters

import ui.list.BaseViewHolder

/** base.BaseListAdapter whose rows report a click with their item. */
abstract class BaseListAdapter<T : Any> : base.BaseListAdapter<T>() {
    private var onItemClick: ((T) -> Unit)? = null

    fun setOnItemClickListener(listener: (T) -> Unit) {
        onItemClick = listener
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.itemView.setOnClickListener { onItemClick?.invoke(getItem(holder.absoluteAdapterPosition)) }
    }
}
