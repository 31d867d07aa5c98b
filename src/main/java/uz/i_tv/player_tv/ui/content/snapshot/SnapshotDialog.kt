/*
 * Shows movie snapshots in a horizontal pager inside a dialog, with neighbouring pages visible and
 * scaled down. initViews wires the adapter, combines a 90-pixel margin with vertical scaling into
 * one transformer and submits the list. When an item gains focus, the pager scrolls smoothly to
 * that page. The companion extension opens at most one dialog per activity by checking the
 * fragment tag first.
 */
package uz.i_tv.player_tv.ui.content.snapshot

import android.view.View
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import app.binding.PagerBinding
import uz.i_tv.player_tv.R.style as ThemeStyles
import uz.i_tv.core_tv.core.ui.BaseActivity
import uz.i_tv.core_tv.core.ui.BaseDialogFragment
import uz.i_tv.core_tv.model.details.MovieDetailsModel
import uz.i_tv.player_tv.LayoutIds
import by.kirich1409.viewbindingdelegate.viewBinding
import kotlin.math.abs

class SnapshotDialog(
    private val snapshots: ArrayList<MovieDetailsModel.MovieSnapshot> = arrayListOf(),
) : BaseDialogFragment(LayoutIds.dialog_movie_snapshot) {

    private val binding by viewBinding(PagerBinding::bind)
    private val adapter = SnapshotAdapter()

    override fun getTheme(): Int = ThemeStyles.dialogTheme

    override fun initViews() {
        applyWindowLayout(1)
        binding.pager.adapter = adapter
        binding.pager.offscreenPageLimit = 3
        // A ViewPager2's first child is its internal RecyclerView, so this turns off the
        // overscroll edge effect.
        binding.pager.getChildAt(0).overScrollMode = View.OVER_SCROLL_NEVER
        val transformer = CompositePageTransformer()
        transformer.addTransformer(MarginPageTransformer(90))
        transformer.addTransformer { page, position -> scalePage(page, position) }
        binding.pager.setPageTransformer(transformer)
        adapter.submitList(snapshots)

        // The pager scrolls only when focus lands on a page other than the current one.
        adapter.setOnSnapshotFocusListener { pos, itemData ->
            if (binding.pager.currentItem != pos)
                binding.pager.setCurrentItem(
                    pos,
                    true
                )
        }
    }

    // Pages further from the center are shrunk vertically
    private fun scalePage(page: View, position: Float) {
        // The scale is 0.9 at the centre (position 0), 0.825 at ±0.5 and 0.75 at ±1. It keeps
        // falling beyond that, for example 0.6 at ±2.
        val scale = (1 - abs(position)) * 0.15f + 0.75f
        page.scaleY = scale
    }

    companion object {
        fun BaseActivity.show(snapshots: ArrayList<MovieDetailsModel.MovieSnapshot>) {
            if (supportFragmentManager.findFragmentByTag("SnapshotDialog") != null) return
            SnapshotDialog(snapshots).show(
                supportFragmentManager, "SnapshotDialog"
            )
        }
    }
}
