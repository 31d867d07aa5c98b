/*
 * A horizontal LinearLayoutManager that makes items near the centre prominent. After every layout
 * pass and every horizontal scroll, each child is scaled by its distance from the centre, down to
 * 1 - shrinkFactor at focusRadiusFactor half-widths and beyond. Children within activationDistance
 * are marked activated. Each child is also shifted toward the centre, and part of that shift is
 * passed to its neighbours so shrinking opens no gaps. Extra layout space keeps off-screen items
 * laid out so they can be pulled into view.
 */
package uz.i_tv.player_tv.customView

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt
import uz.i_tv.player_tv.R

class ProminentLayoutManager(
    context: Context,
    private val focusRadiusFactor: Float = 1.5f,
    private val shrinkFactor: Float = 0.2f
) : LinearLayoutManager(context, HORIZONTAL, false) {

    private val activationDistance = context.resources.getDimensionPixelSize(R.dimen.prominent_activation_distance)

    /**
     * For a 1000 px width and shrinkFactor 0.2, this lays out 1250 px beyond the visible area.
     */
    override fun getExtraLayoutSpace(state: RecyclerView.State): Int = (width.toFloat() / (1.0f - shrinkFactor)).roundToInt()

    private fun applyCarouselEffect() {
        val screenCenter = width / 2.0f
        // For a width of 1000, the centre is 500 and the radius is 750.
        val radius = screenCenter * focusRadiusFactor
        val childCount = childCount
        var extraTranslation = 0.0f

        for (i in 0 until childCount) {
            val child = getChildAt(i)!!
            val childCenter = (child.left + child.right) / 2.0f
            val distance = Math.abs(childCenter - screenCenter)

            child.isActivated = distance < activationDistance

            // A child centred at 875 is 375 px away, which gives ratio 0.5 and scale 0.9.
            val ratio = (distance / radius).coerceAtMost(1.0f)
            val scale = 1.0f - shrinkFactor * ratio
            child.scaleX = scale
            child.scaleY = scale

            // Shift the shrunk item toward the screen center by half of its lost width
            val direction = if (childCenter > screenCenter) -1 else 1
            // A 400 px wide child at scale 0.9 loses 40 px, so it moves 20 px, toward the left
            // when it sits right of centre.
            val translation = direction * child.width * (1 - scale) / 2.0f
            child.translationX = extraTranslation + translation

            // Carry the shift over to the neighbour so the gap between items stays closed
            if (translation > 0 && i >= 1) {
                val prevChild = getChildAt(i - 1)!!
                // A child left of centre pulls its left neighbour right by twice its own shift.
                prevChild.translationX += 2 * translation
                extraTranslation = 0.0f
            } else if (translation < 0) {
                // A child right of centre passes twice its negative shift on to the next child,
                // which adds it to its own translation.
                extraTranslation = 2 * translation
            } else {
                extraTranslation = 0.0f
            }
        }
    }

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        // Applying the effect here means the first laid-out frame is already scaled, not only
        // frames after a scroll.
        applyCarouselEffect()
    }

    override fun scrollHorizontallyBy(
        dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State,
    ): Int {
        val scrolled = super.scrollHorizontallyBy(dx, recycler, state)
        if (orientation == HORIZONTAL) applyCarouselEffect()
        return scrolled
    }
}
