package uz.i_tv.core.core.rv.sticky_header_adapter

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import stickyheader.StickyHeaderAdapter
import stickyheader.StickyHeaderDecoration

class KmRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {

    private fun addStickyDecoration() {
        addItemDecoration(StickyHeaderDecoration(adapter as StickyHeaderAdapter<*>))
    }

    /**
     * The decoration is added only when the new adapter implements StickyHeaderAdapter. The cast
     * in addStickyDecoration depends on this check.
     */
    override fun setAdapter(adapter: Adapter<*>?) {
        super.setAdapter(adapter)
        if (this.adapter is StickyHeaderAdapter<*>) {
            addStickyDecoration()
        }
    }

}
