/*
 * Shows a full-width dialog that pages through the snapshot strings passed in its arguments,
 * opening at the given position. Neighbouring pages stay visible through disabled clipping, and a
 * margin plus a vertical scale set them apart from the centred page.
 */
package uz.i_tv.player.ui.details.snapshots

import adapters.SnapshotPagerAdapter
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import kotlin.math.abs
import uz.i_tv.core.core.ui.BaseDialogFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import uz.i_tv.player.R
import uz.i_tv.player.databinding.FragmentSnapshotBinding

class SnapshotDialogFragment : BaseDialogFragment(R.layout.fragment_snapshot) {
    private val binding by viewBinding(FragmentSnapshotBinding::bind)
    private lateinit var snapshotPagerAdapter: SnapshotPagerAdapter

    override fun setupViews() {
        dialog?.window?.setGravity(Gravity.CENTER)
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // A missing "snapshots" argument yields an empty pager.
        val snapshots = requireArguments().getSerializable("snapshots") as List<String>? ?: emptyList()
        val currentPosition = requireArguments().getInt("position")

        snapshotPagerAdapter = SnapshotPagerAdapter(snapshots)
        binding.viewPager.adapter = snapshotPagerAdapter
        binding.viewPager.currentItem = currentPosition

        binding.viewPager.clipToPadding = false
        binding.viewPager.clipChildren = false
        // Keeps up to three pages on each side alive, so the side pages showing past the padding
        // are laid out.
        binding.viewPager.offscreenPageLimit = 3
        // ViewPager2's first child is its internal RecyclerView, which is where the overscroll
        // glow is drawn.
        binding.viewPager.getChildAt(0).overScrollMode = View.OVER_SCROLL_NEVER

        val compositePageTransformer = CompositePageTransformer()
        compositePageTransformer.addTransformer(MarginPageTransformer(20))
        // Pages away from the center are shrunk vertically
        compositePageTransformer.addTransformer { page, position ->
            val r = 1 - abs(position)
            // Worked values: position 0 gives 0.9, ±0.5 gives 0.825, ±1 gives 0.75, and ±2 gives
            // 0.6.
            page.scaleY = 0.75F + r * 0.15F
        }
        binding.viewPager.setPageTransformer(compositePageTransformer)
    }
}
