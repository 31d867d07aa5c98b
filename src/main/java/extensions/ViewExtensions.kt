package extensions

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import view.ext.animateAlpha

/**
 * View helpers the screens share. show/hide/makeInvisible live in uz.i_tv.core.utils.extensions,
 * animateAlpha in view.ext, inflate in ui.list; these are the rest.
 */
fun View.animateScale(from: Float, to: Float, duration: Long) {
    scaleX = from
    scaleY = from
    animate().scaleX(to).scaleY(to).setDuration(duration).start()
}

@JvmName("animateScaleOf")
fun animateScale(view: View, from: Float, to: Float, duration: Long) = view.animateScale(from, to, duration)

fun View.enable() {
    isEnabled = true
}

fun View.disable() {
    isEnabled = false
}

fun text(view: TextView): String = view.text.toString()

fun TextView.textString(): String = text.toString()

fun TextView.setTextColorRes(colorRes: Int) {
    setTextColor(ContextCompat.getColor(context, colorRes))
}

fun setFontSizeDp(view: TextView, dimenRes: Int) {
    view.setTextSize(TypedValue.COMPLEX_UNIT_PX, view.resources.getDimension(dimenRes))
}

fun View.getColorCompat(colorRes: Int): Int = ContextCompat.getColor(context, colorRes)

fun getColor(view: View, colorRes: Int): Int = view.getColorCompat(colorRes)

/** Top of the view on the screen, in pixels. */
fun View.screenY(): Int {
    val location = IntArray(2)
    getLocationOnScreen(location)
    return location[1]
}

/** Left of the view on the screen, in pixels. */
fun View.screenX(): Int {
    val location = IntArray(2)
    getLocationOnScreen(location)
    return location[0]
}

fun View.animateScrollTo(x: Int, y: Int, duration: Int) {
    ObjectAnimator.ofPropertyValuesHolder(
        this, PropertyValuesHolder.ofInt("scrollX", x), PropertyValuesHolder.ofInt("scrollY", y)
    ).setDuration(duration.toLong()).start()
}

@JvmName("animateScrollToOf")
fun animateScrollTo(view: View, x: Int, y: Int, duration: Int) = view.animateScrollTo(x, y, duration)

/**
 * Plays an animation resource; a negative duration keeps the resource's own.
 */
fun View.playAnimation(animRes: Int, duration: Long = -1L, onStart: () -> Unit = {}, onEnd: () -> Unit = {}) {
    val animation = AnimationUtils.loadAnimation(context, animRes)
    if (duration >= 0) animation.duration = duration
    animation.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) = onStart()
        override fun onAnimationEnd(animation: Animation) = onEnd()
        override fun onAnimationRepeat(animation: Animation) {}
    })
    startAnimation(animation)
}

/** Focuses the checked button of a RadioGroup, else the first child. */
fun ViewGroup.focusChild() {
    val checked = (this as? RadioGroup)?.checkedRadioButtonId?.let { findViewById<View>(it) }
    (checked ?: getChildAt(0))?.requestFocus()
}

/** hide/show/gone/visible called with the view as argument; as extensions they are in uz.i_tv.core.utils.extensions. */
fun hide(view: View) {
    view.visibility = View.GONE
}

fun gone(view: View) = hide(view)

fun show(view: View) {
    view.visibility = View.VISIBLE
}

fun visible(view: View) = show(view)

/** view.ext.animateAlpha with the view as argument. */
fun fade(view: View, from: Float, to: Float, duration: Long) = view.animateAlpha(from, to, duration)
