/*
 * A horizontal banner carousel that lays items out with ProminentLayoutManager and snaps one page
 * at a time with PagerSnapHelper. Manual previous and next steps start from the last completely
 * visible item, smooth-scroll one position and try to focus the target. moveFocusForward drives
 * the automatic advance. A manual scroll sets ignoreNextScroll so that the next automatic advance
 * is skipped, and banner focus changes clear that flag.
 */
package uz.i_tv.player_tv.customView

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import decoration.BannerItemDecoration
import decoration.SpacingItemDecoration

class CineramaBannerRv @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : RecyclerView(context, attrs, defStyleAttr) {

    // Set by the manual scrolls so that the next moveFocusForward call is skipped
    private var ignoreNextScroll = false

    private val layoutManager = ProminentLayoutManager(context)
    private val snapHelper: SnapHelper

    init {
        setLayoutManager(layoutManager)
        snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(this)
        addItemDecoration(SpacingItemDecoration(16 + 4))
        addItemDecoration(BannerItemDecoration())
    }

    fun scrollToPrevious() {
        ignoreNextScroll = true
        // Does nothing when no item is completely visible. With item 3 last visible, it scrolls to
        // 2.
        getLastVisibleItemIndex()?.let {
            val index = it - 1
            smoothScrollToPosition(index)
            // findViewByPosition returns null while the target is not laid out yet, and then focus
            // stays where it was.
            layoutManager.findViewByPosition(index)?.requestFocus()
        }
    }

    fun scrollToNext() {
        ignoreNextScroll = true
        getLastVisibleItemIndex()?.let {
            val index = it + 1
            smoothScrollToPosition(index)
            layoutManager.findViewByPosition(index)?.requestFocus()
        }
    }

    fun focusLastVisibleItem() {
        getLastVisibleItemIndex()?.let(layoutManager::findViewByPosition)?.requestFocus()
    }

    fun moveFocusForward(horizontallyScrollPosition: Int) {
        if (ignoreNextScroll) { ignoreNextScroll = false; return }
        getLastVisibleItemIndex()?.let { lastVisibleItem ->
            val indexToSmoothScroll = lastVisibleItem + 1
            smoothScrollToPosition(indexToSmoothScroll)

            // Focus follows the scroll only if the item at the given position holds focus. The ==
            // true check treats a missing view (null) as not focused.
            val lastVisibleItemHaveFocus = layoutManager.findViewByPosition(horizontallyScrollPosition)?.hasFocus()
            if (lastVisibleItemHaveFocus == true) {
                layoutManager.findViewByPosition(indexToSmoothScroll)?.requestFocus()
            }
        }
    }

    /** A banner got or lost focus: a pending manual-scroll flag no longer applies to the next auto scroll. */
    fun onBannerFocused() { ignoreNextScroll = false }

    /**
     * Same reset as onBannerFocused, applied when focus leaves.
     */
    fun onBannerUnfocused() { ignoreNextScroll = false }

    /**
     * NO_POSITION becomes null, so every caller's let block is skipped when nothing is fully
     * visible.
     */
    fun getLastVisibleItemIndex() = layoutManager.findLastCompletelyVisibleItemPosition().takeIf { it != RecyclerView.NO_POSITION }
}
