package storiespager

import androidx.viewpager.widget.ViewPager

/**
 * A page listener whose callbacks are all optional; onPageIdle runs when a scroll settles.
 */
open class SimplePageListener : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {}

    override fun onPageScrollStateChanged(state: Int) {
        if (state == ViewPager.SCROLL_STATE_IDLE) onPageIdle()
    }

    open fun onPageIdle() {}
}
