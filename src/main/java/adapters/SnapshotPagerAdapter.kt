/*
 * Shows a fixed list of image URLs as full-size pages: each holder is a bare ImageView made in
 * code, Coil fills it on bind, and the page count is the list size.
 */
package adapters

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import coil.load
import uz.i_tv.player.R

/**
 * Pages of a ViewPager2, one snapshot image (by URL) a page.
 */
class SnapshotPagerAdapter(private val snapshots: List<String>) : RecyclerView.Adapter<SnapshotPagerAdapter.SnapshotViewHolder>() {

    class SnapshotViewHolder(val image: ImageView) : RecyclerView.ViewHolder(image)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SnapshotViewHolder =
        SnapshotViewHolder(ImageView(parent.context).apply {
            /**
             * ViewPager2 rejects pages that do not fill it, so both sizes are match_parent.
             */
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        })

    override fun onBindViewHolder(holder: SnapshotViewHolder, position: Int) {
        holder.image.load(snapshots[position]) { error(R.drawable.image_placeholder) }
    }

    override fun getItemCount(): Int = snapshots.size
}
