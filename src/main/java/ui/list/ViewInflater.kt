/*
 * Inflates a layout with this group's layout params without attaching it.
 */
package ui.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

fun ViewGroup.inflate(layout: Int): View =
    LayoutInflater.from(context).inflate(layout, this, false)
