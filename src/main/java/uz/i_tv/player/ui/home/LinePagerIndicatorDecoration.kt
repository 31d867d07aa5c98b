/*
 * Draws a centered row of short rounded lines over the bottom of a RecyclerView whose adapter is a
 * BannerAdapter, one line per getVisibleItemCount. On each draw it finds the first visible
 * position and maps it onto a line index by modulo. It also measures how far that page has
 * scrolled off to the left. That eased swipe fraction blends the current line from the active to
 * the inactive color and the next line the other way, so the highlight slides as the user swipes.
 */
package uz.i_tv.player.ui.home

import android.animation.ArgbEvaluator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import player.gesture.ToastUtil

class LinePagerIndicatorDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val activeColor = Color.parseColor("#52B038")
    private val inactiveColor = Color.parseColor("#353A38")

    private val innerPadding = ToastUtil.dpToPx( 1.5f)
    private val topOffset = ToastUtil.dpToPx( 3f)
    private val bottomOffset = topOffset + ToastUtil.dpToPx( 8f)
    private val bottomMargin = ToastUtil.dpToPx( 16f)
    private val strokeWidth = ToastUtil.dpToPx( 2f)

    private val lineLength = ToastUtil.dpToPx(16f)
    private val lineSpacing = ToastUtil.dpToPx( 5f)

    /**
     * Created once and reused. Only its color changes per line, so every other setting holds for
     * each stroke.
     */
    private val paint by lazy {
        Paint().apply {
            color = inactiveColor
            strokeCap = Paint.Cap.ROUND
            strokeWidth = this@LinePagerIndicatorDecoration.strokeWidth
            style = Paint.Style.STROKE
            isAntiAlias = true
        }
    }

    private val evaluator by lazy { ArgbEvaluator() }
    private val interpolator by lazy { AccelerateDecelerateInterpolator() }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)

        val adapter = parent.adapter
        val itemCount = adapter?.itemCount ?: 0

        // Nothing is drawn for a missing or empty adapter.
        if (itemCount <= 0) return

        val visibleItems = (adapter as BannerAdapter).getVisibleItemCount()
        val layoutManager = parent.layoutManager as? LinearLayoutManager ?: return

        val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
        val currentPosition = firstVisibleItem % visibleItems

        val currentView = layoutManager.findViewByPosition(firstVisibleItem) ?: return

        val width = parent.width
        val height = parent.height

        // A page scrolled partly off to the left has a negative left edge, so negating it gives a
        // fraction of 0 when the page is aligned and close to 1 when it has almost left. For
        // example, left -540 on a page 1080 wide gives 0.5.
        val scrollDistance = (-currentView.left).toFloat()
        val swipeProgress = scrollDistance / currentView.width
        val interpolation = interpolator.getInterpolation(swipeProgress)

        // With 3 lines of 16dp and gaps of 5dp, the row is 58dp wide, and x starts where that row
        // sits centered horizontally.
        val totalIndicatorsWidth = (lineLength * visibleItems) + (lineSpacing * maxOf(0, visibleItems - 1))
        var x = (width - totalIndicatorsWidth) / 2f
        val step = lineLength + lineSpacing
        // Lines sit 8dp, half of bottomMargin, above the parent's bottom edge.
        val y = height - (bottomMargin / 2f)

        for (i in 0..<visibleItems) {
            // The current line fades out and the next one fades in while the page scrolls
            val color = when (i) {
                // On the last line, the next line wraps around to the first one.
                currentPosition -> evaluator.evaluate(1 - interpolation, inactiveColor, activeColor) as Int
                ((currentPosition + 1) % visibleItems) -> evaluator.evaluate(interpolation, inactiveColor, activeColor) as Int
                else -> inactiveColor
            }
            paint.color = color
            canvas.drawLine(x, y, x + lineLength, y, paint)
            x += step
        }
    }
}
