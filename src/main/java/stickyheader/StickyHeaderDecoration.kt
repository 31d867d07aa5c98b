/*
 * Draws a header over the top of a RecyclerView after its rows: on each draw pass the adapter
 * builds and binds a new header for the first child's position.
 */
package stickyheader

import android.graphics.Canvas
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws the header of the first visible item's group over the top of the list.
 */
class StickyHeaderDecoration(private val adapter: StickyHeaderAdapter<*>) : RecyclerView.ItemDecoration() {

    @Suppress("UNCHECKED_CAST")
    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val first = parent.getChildAt(0) ?: return
        // An empty list, an unbound first child or a negative header id leaves the top undrawn.
        val position = parent.getChildAdapterPosition(first).takeIf { it != RecyclerView.NO_POSITION } ?: return
        if (adapter.getHeaderId(position) < 0) return
        val headers = adapter as StickyHeaderAdapter<RecyclerView.ViewHolder>
        val holder = headers.onCreateHeaderViewHolder(parent)
        headers.onBindHeaderViewHolder(holder, position)
        val header = holder.itemView
        // Exact list width, free height: the header gets its natural height before being laid out
        // at the origin.
        header.measure(
            View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        header.layout(0, 0, header.measuredWidth, header.measuredHeight)
        header.draw(canvas)
    }
}
