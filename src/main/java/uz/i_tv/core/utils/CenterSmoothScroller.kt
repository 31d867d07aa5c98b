/*
 * Smooth scroller that lands the target item centred in its parent, ignoring snap preference.
 */
package uz.i_tv.core.utils

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

class CenterSmoothScroller(context: Context) :
  LinearSmoothScroller(context) {

  override fun calculateDtToFit(
    viewStart: Int,
    viewEnd: Int,
    boxStart: Int,
    boxEnd: Int,
    snapPreference: Int
  ): Int {
    val childCenter = viewStart + (viewEnd - viewStart) / 2
    val boxCenter = boxStart + (boxEnd - boxStart) / 2

    // For example, a view at 100–300 inside a box at 0–1000 gives 500 − 200 = 300.
    return boxCenter - childCenter
  }
}
