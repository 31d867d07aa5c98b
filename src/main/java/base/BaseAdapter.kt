package base

import adapter.BaseListAdapter
import android.view.View
import ui.list.BaseViewHolder

/**
 * A BaseListAdapter whose holder comes from createViewHolder and whose row click goes to
 * onItemClickListener.
 */
abstract class BaseAdapter<T : Any> : BaseListAdapter<T>() {
    var onItemClickListener: ((T) -> Unit)? = null

    abstract fun createViewHolder(view: View, viewType: Int): BaseViewHolder

    override fun onCreateViewHolder(view: View, viewType: Int): BaseViewHolder = createViewHolder(view, viewType)
}
