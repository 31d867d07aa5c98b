package utils

import android.view.KeyEvent
import android.view.View

/**
 * D-pad keys of a view, by direction. Each answer says whether the key is consumed; a key that is
 * not consumed goes on to the default focus handling.
 */
interface DpadKeyListener2 {
    fun onUp(view: View): Boolean = false
    fun onDown(view: View): Boolean = false
    fun onLeft(view: View): Boolean = false
    fun onRight(view: View): Boolean = false
    fun onCenter(view: View): Boolean = false
    fun onBack(view: View): Boolean = false
}

typealias DpadKeyCallback = DpadKeyListener2
typealias ViewKeyEventListener = DpadKeyListener2

/**
 * A key listener that passes the key-down of each D-pad key to its [DpadKeyListener2]. One instance
 * may be set on several views; the listener gets the view the key came from.
 */
class DpadKeyListener : View.OnKeyListener {
    private var listener: DpadKeyListener2? = null

    fun setListener(listener: DpadKeyListener2?) {
        this.listener = listener
    }

    fun setCallback(listener: DpadKeyListener2?) = setListener(listener)

    fun setDirectionListener(listener: DpadKeyListener2?) = setListener(listener)

    override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        val l = listener ?: return false
        if (event.action != KeyEvent.ACTION_DOWN) return false
        return when (keyCode) {
            KeyEvent.KEYCODE_DPAD_UP -> l.onUp(v)
            KeyEvent.KEYCODE_DPAD_DOWN -> l.onDown(v)
            KeyEvent.KEYCODE_DPAD_LEFT -> l.onLeft(v)
            KeyEvent.KEYCODE_DPAD_RIGHT -> l.onRight(v)
            KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_ENTER -> l.onCenter(v)
            KeyEvent.KEYCODE_BACK -> l.onBack(v)
            else -> false
        }
    }
}
