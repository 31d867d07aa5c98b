/*
 * Base holder whose bind receives the item's adapter position.
 */
package ui.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseIndexedViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind(adapterPosition: Int)
}
