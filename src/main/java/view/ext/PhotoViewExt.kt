/*
 * Zooms a PhotoView back to its minimum scale, with or without animation.
 */
package view.ext

import com.github.chrisbanes.photoview.PhotoView

/**
 * Extensions
 */

inline fun PhotoView.resetScale(animate: Boolean) {
    setScale(minimumScale, animate)
}
