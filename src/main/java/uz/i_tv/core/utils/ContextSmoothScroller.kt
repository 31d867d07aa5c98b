package uz.i_tv.core.utils

/**
 * The filter lists scroll the chosen item to the middle: the same scroller as CenterSmoothScroller.
 */
typealias ContextSmoothScroller = CenterSmoothScroller

typealias PositionSmoothScroller = CenterSmoothScroller
