package stickyheader

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * An adapter whose items fall into groups that each show a header; the header of the top group
 * stays pinned while the list scrolls (see StickyHeaderDecoration).
 */
interface StickyHeaderAdapter<T : RecyclerView.ViewHolder> {
    fun getHeaderId(position: Int): Long
    fun onCreateHeaderViewHolder(parent: ViewGroup): T
    fun onBindHeaderViewHolder(holder: T, position: Int)
}
