/*
 * View helpers for fading, margins and size, visibility, and visible-area rectangles. The margin
 * and size setters reassign layoutParams so the view lays out again, and the rectangle properties
 * return an empty Rect for a null view.
 */
package view.ext

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.graphics.Rect
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup

/**
 * A null from or to counts as 0, so animateAlpha(null, 1f, d) fades in from fully transparent.
 */
fun View.animateAlpha(from: Float?, to: Float?, duration: Long) {
    alpha = from ?: 0f
    clearAnimation()
    animate().alpha(to ?: 0f).setDuration(duration).start()
}

/**
 * A null argument keeps that margin; nothing happens unless the layout params support margins.
 */
fun View.setMargins(start: Int? = null, top: Int? = null, end: Int? = null, bottom: Int? = null) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
        it.marginStart = start ?: it.marginStart
        it.topMargin = top ?: it.topMargin
        it.marginEnd = end ?: it.marginEnd
        it.bottomMargin = bottom ?: it.bottomMargin
        // Reassigning layoutParams makes the view request a layout, so the new margins take
        // effect.
        layoutParams = it
    }
}

fun View.resetMargins() {
    setMargins(0, 0, 0, 0)
    setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
}

/**
 * Unlike setMargins, this assumes layoutParams is already set.
 */
fun View.setSize(width: Int, height: Int) {
    layoutParams.width = width
    layoutParams.height = height
    layoutParams = layoutParams
}
/**Visibility Extensions**/

/**
 * `View.GONE`
 */
fun View.hide() {
    visibility = View.GONE
}

fun View.makeInvisible() {
    visibility = View.INVISIBLE
}

/**
 * `View.VISIBLE`
 */
fun View.show() {
    visibility = View.VISIBLE
}

/**
 * True when part of the view lies outside its locally visible rectangle; a null view is never
 * clipped.
 */
inline fun isClipped(view: View?): Boolean {
    return view != null &&
            view.localVisibleRect.let { it.width() != view.width || it.height() != view.height }
}

inline val View?.globalVisibleRect: Rect
    get() {
        val r = Rect()
        // The boolean result of the call is dropped; only the filled Rect is returned.
        this?.getGlobalVisibleRect(r)
        return r
    }

inline val View?.localVisibleRect: Rect
    get() {
        val r = Rect()
        this?.getLocalVisibleRect(r)
        return r
    }

inline val View?.hitRect: Rect
    get() {
        val r = Rect()
        this?.getHitRect(r)
        return r
    }

/**
 * False for null, and both INVISIBLE and GONE count as not visible.
 */
inline val View?.isVisible: Boolean
    get() {
        return (this != null) && this.visibility == View.VISIBLE
    }

@SuppressLint("Recycle")
fun View.toggleWithFade() {
    val isVisible: Boolean = visibility == View.VISIBLE
    val alpha: ObjectAnimator = ObjectAnimator.ofFloat(
        this,
        "alpha",
        if (isVisible) 1.0f else 0.0f,
        if (isVisible) 0.0f else 1.0f
    ).apply {
        duration = ViewConfiguration.getDoubleTapTimeout().toLong()
    }
    // Fading out hides the view only after the animation ends, so the fade can be seen; fading in
    // makes the view visible first, and any non-VISIBLE view fades from alpha 0.
    if (isVisible) {
        alpha.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animator: Animator) {
                hide()
            }
        })
    } else {
        show()
    }
    alpha.start()
}
