package ui.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * bind gets neither an item nor a position; both adapters here call it with no arguments on every
 * bind.
 */
abstract class BaseViewHolder(v: View) : RecyclerView.ViewHolder(v) {
    /**
     * Bind the item to the ViewHolder.
     */
    abstract fun bind()
}
