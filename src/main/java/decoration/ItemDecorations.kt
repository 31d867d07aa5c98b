package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Leaves [space] pixels between neighbouring items of a horizontal list. */
class SpacingItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) > 0) outRect.left = space
    }
}

/** Pads the first and last banner so that each can snap to the middle of the carousel. */
class BannerItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val side = (parent.width - view.layoutParams.width.coerceAtLeast(0)) / 2
        if (position == 0) outRect.left = side.coerceAtLeast(0)
        if (position == state.itemCount - 1) outRect.right = side.coerceAtLeast(0)
    }
}
