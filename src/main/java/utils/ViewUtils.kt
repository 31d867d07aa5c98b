/*
 * Forwards visibility, enabling, animation, screen-position, focus and layout calls to view
 * extension functions. This lets callers use one static-style helper object instead of importing
 * each extension.
 */
package utils

import android.view.View
import android.view.ViewGroup
import extensions.animateScale
import extensions.disable
import extensions.enable
import extensions.focusChild
import extensions.screenX
import extensions.screenY
import uz.i_tv.core.utils.extensions.hide
import uz.i_tv.core.utils.extensions.makeInvisible
import uz.i_tv.core.utils.extensions.show
import view.ext.animateAlpha

/**
 * The shared view helpers called as ViewUtils.x(view).
 */
object ViewUtils {
    /**
     * The four visibility helpers take a nullable view and skip a null one through the safe call,
     * returning null instead of throwing.
     */
    fun show(view: View?) = view?.show()
    fun hide(view: View?) = view?.hide()
    /**
     * This is the same call as hide, so gone and hide behave identically here.
     */
    fun gone(view: View?) = view?.hide()
    fun makeInvisible(view: View?) = view?.makeInvisible()
    fun enable(view: View) = view.enable()
    fun disable(view: View) = view.disable()
    fun animateScale(view: View, from: Float, to: Float, duration: Long) = view.animateScale(from, to, duration)
    /**
     * This is an alias of animateScale with the same arguments. Likewise, getTop and getViewTop
     * below both return screenY.
     */
    fun scale(view: View, from: Float, to: Float, duration: Long) = view.animateScale(from, to, duration)
    fun fade(view: View, from: Float, to: Float, duration: Long) = view.animateAlpha(from, to, duration)
    fun getTop(view: View): Int = view.screenY()
    fun getViewTop(view: View): Int = view.screenY()
    fun locationX(view: View): Int = view.screenX()
    fun updateFocus(group: ViewGroup) = group.focusChild()
    fun refreshLayout(view: View) = view.requestLayout()
}
