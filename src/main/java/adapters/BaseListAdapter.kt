package adapters

import ui.list.BaseViewHolder

/** base.BaseListAdapter whose rows report a click with their item. */
abstract class BaseListAdapter<T : Any> : base.BaseListAdapter<T>() {
    private var itemClick: ((T) -> Unit)? = null

    fun setOnItemClickListener(listener: (T) -> Unit) {
        itemClick = listener
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.itemView.setOnClickListener { itemClick?.invoke(getItem(holder.absoluteAdapterPosition)) }
    }
}
