package uz.i_tv.core.core.rv.sticky_header_adapter

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import stickyheader.StickyHeaderAdapter
import stickyheader.StickyHeaderDecoration

class KmRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {

    private var stickyDecoration: StickyHeaderDecoration? = null

    private fun addStickyDecoration() {
        stickyDecoration = StickyHeaderDecoration(adapter as StickyHeaderAdapter<*>).also { addItemDecoration(it) }
    }

    /**
     * The previous adapter's decoration is removed first. A new one is added only when the new
     * adapter implements StickyHeaderAdapter. The cast in addStickyDecoration depends on this check.
     */
    override fun setAdapter(adapter: Adapter<*>?) {
        super.setAdapter(adapter)
        stickyDecoration?.let { removeItemDecoration(it) }
        stickyDecoration = null
        if (this.adapter is StickyHeaderAdapter<*>) {
            addStickyDecoration()
        }
    }

}
