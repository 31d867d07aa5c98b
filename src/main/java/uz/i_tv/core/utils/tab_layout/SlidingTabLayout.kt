package uz.i_tv.core.utils.tab_layout

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager

/**
 * A strip of text tabs over a ViewPager: a click on a tab shows its page, and the tab of the
 * shown page is the selected one. Titles come from the caller or from the adapter's page titles.
 */
class SlidingTabLayout(context: Context, attrs: AttributeSet?) : HorizontalScrollView(context, attrs) {
    private val strip = LinearLayout(context)

    init {
        isHorizontalScrollBarEnabled = false
        addView(strip)
    }

    fun setViewPager(viewPager: ViewPager) {
        val adapter = viewPager.adapter ?: return
        setViewPager(viewPager, Array(adapter.count) { adapter.getPageTitle(it)?.toString() ?: "" })
    }

    fun setViewPager(viewPager: ViewPager, titles: Array<String>) {
        strip.removeAllViews()
        titles.forEachIndexed { i, title ->
            strip.addView(TextView(context).apply {
                text = title
                gravity = Gravity.CENTER
                val pad = (12 * resources.displayMetrics.density).toInt()
                setPadding(pad, pad, pad, pad)
                setOnClickListener { viewPager.currentItem = i }
            })
        }
        select(viewPager.currentItem)
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = select(position)
        })
    }

    private fun select(position: Int) {
        for (i in 0 until strip.childCount) strip.getChildAt(i).isSelected = i == position
    }
}
