package view.ext

import androidx.viewpager.widget.ViewPager

fun ViewPager.addPageChangeListener(
    onScrolled: ((Int, Float, Int) -> Unit)? = null,
    onSelected: ((Int) -> Unit)? = null,
    onScrollStateChanged: ((Int) -> Unit)? = null
) : ViewPager.OnPageChangeListener {
    // Forwards each page event to its optional lambda, passes the listener to
    // addOnPageChangeListener and returns it so the caller keeps a reference.
    return object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {
            onScrollStateChanged?.invoke(state)
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            onScrolled?.invoke(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) {
            onSelected?.invoke(position)
        }
    }.also(this::addOnPageChangeListener)
}
