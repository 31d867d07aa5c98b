package uz.i_tv.core.utils.cascade

import android.content.Context
import androidx.fragment.app.Fragment

/** The player menus: the default look on a caller-given background colour. */
fun popupStyler(context: Context, bgColorStr: String) = colorStyler(context, bgColorStr)

/** The menus of the home and library screens. */
fun Fragment.createMenuStyler() = fragmentStyler(this)

fun Fragment.popupMenuStyler() = fragmentStyler(this)
