package uz.i_tv.core.utils.extensions

import android.view.View

/** Same as hide(): the view is gone from the layout. */
fun View.gone() = hide()

/** Same as show(). */
fun View.makeVisible() = show()
