package utils

import android.view.KeyEvent
import android.view.View

/**
 * What a [DpadKeyListener] passes its key-downs to.
 */
interface DpadKeyHandler {
    /** Handles a D-pad key-down of the view; true when the key is consumed. */
    fun onDpadKey(view: View, keyCode: Int): Boolean
}

/**
 * A key listener that passes the key-down of each D-pad key to its handler. One instance may be set
 * on several views; the handler gets the view the key came from. A key that is not consumed goes on
 * to the default focus handling.
 */
class DpadKeyListener : View.OnKeyListener {
    private var handler: DpadKeyHandler? = null

    fun setListener(handler: DpadKeyHandler?) {
        this.handler = handler
    }

    fun setCallback(handler: DpadKeyHandler?) = setListener(handler)

    fun setDirectionListener(handler: DpadKeyHandler?) = setListener(handler)

    fun setClickListener(handler: DpadKeyHandler?) = setListener(handler)

    override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        if (event.action != KeyEvent.ACTION_DOWN) return false
        return handler?.onDpadKey(v, keyCode) ?: false
    }
}

/**
 * D-pad keys of a view, by direction: handlers and the questions whether a key is consumed. Every member has a default.
 */
interface DpadKeyListener2 : DpadKeyHandler {
    fun consumeDown(view: View?): Boolean = false
    fun consumeDownKey(view: View?): Boolean = false
    fun consumeLeft(view: View?): Boolean = false
    fun consumeLeftKey(view: View?): Boolean = false
    fun consumeRight(view: View?): Boolean = false
    fun consumeRightKey(view: View?): Boolean = false
    fun consumeUp(view: View?): Boolean = false
    fun consumeUpKey(view: View?): Boolean = false
    fun consumesCenter(view: View): Boolean = false
    fun consumesLeft(view: View?): Boolean = false
    fun consumesUp(view: View?): Boolean = false
    fun isEmpty(view: View): Boolean = false
    fun onBack(view: View) {}
    fun onCenter(view: View): Boolean = false
    fun onDown(view: View) {}
    fun onDownKey(view: View?) {}
    fun onDpadDown(view: View?): Boolean = false
    fun onDpadLeft(view: View?): Boolean = false
    fun onDpadRight(view: View?) {}
    fun onEnter(view: View) {}
    fun onFocusEntered(view: View?) {}
    fun onKeyBack(view: View?) {}
    fun onKeyDown(view: View?): Boolean = false
    fun onKeyLeft(view: View?): Boolean = false
    fun onKeyReleased(view: View?) {}
    fun onKeyRight(view: View?): Boolean = false
    fun onKeyUp(view: View?): Boolean = false
    fun onLeft(view: View): Boolean = false
    fun onLeftKey(view: View?) {}
    fun onMenuItemFocused(view: View?): Boolean = false
    fun onMenuItemLongPressed(view: View?): Boolean = false
    fun onMenuItemSelected(view: View?) {}
    fun onRetry(view: View) {}
    fun onRight(view: View): Boolean = false
    fun onRightKey(view: View?) {}
    fun onUp(view: View) {}
    fun onUpKey(view: View?) {}

    /** Passes a D-pad key-down to every member of its direction; true when one consumes it. */
    override fun onDpadKey(view: View, keyCode: Int): Boolean = when (keyCode) {
        KeyEvent.KEYCODE_DPAD_UP -> { onUp(view); onUpKey(view); consumeUp(view) or consumeUpKey(view) or consumesUp(view) or onKeyUp(view) }
        KeyEvent.KEYCODE_DPAD_DOWN -> { onDown(view); onDownKey(view); onDpadDown(view); consumeDown(view) or consumeDownKey(view) or onKeyDown(view) }
        KeyEvent.KEYCODE_DPAD_LEFT -> { onLeftKey(view); consumeLeft(view) or consumeLeftKey(view) or consumesLeft(view) or onDpadLeft(view) or onKeyLeft(view) or onLeft(view) }
        KeyEvent.KEYCODE_DPAD_RIGHT -> { onDpadRight(view); onRightKey(view); consumeRight(view) or consumeRightKey(view) or onKeyRight(view) or onRight(view) }
        KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_ENTER -> { onEnter(view); consumesCenter(view) or onCenter(view) }
        KeyEvent.KEYCODE_BACK -> { onBack(view); onKeyBack(view); false }
        else -> false
    }
}

/**
 * D-pad keys of a menu or button row, by direction. Every member has a default.
 */
interface DpadKeyCallback : DpadKeyHandler {
    fun consumeDownKey(view: View?): Boolean = false
    fun consumeLeftKey(view: View?): Boolean = false
    fun consumeRightKey(view: View?): Boolean = false
    fun consumeUpKey(view: View?): Boolean = false
    fun onDown(view: View?): Boolean = false
    fun onDownKeyClick(view: View?) {}
    fun onEnter(view: View?) {}
    fun onLeft(view: View?): Boolean = false
    fun onRight(view: View?) {}
    fun onUp(view: View?): Boolean = false

    /**
     * Passes a D-pad key-down to every member of its direction; true when a consume member consumes it
     * (onUp/onDown/onLeft only report that they saw the key: a side menu answers true and still moves on).
     */
    override fun onDpadKey(view: View, keyCode: Int): Boolean = when (keyCode) {
        KeyEvent.KEYCODE_DPAD_UP -> { onUp(view); consumeUpKey(view) }
        KeyEvent.KEYCODE_DPAD_DOWN -> { onDownKeyClick(view); onDown(view); consumeDownKey(view) }
        KeyEvent.KEYCODE_DPAD_LEFT -> { onLeft(view); consumeLeftKey(view) }
        KeyEvent.KEYCODE_DPAD_RIGHT -> { onRight(view); consumeRightKey(view) }
        KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_ENTER -> { onEnter(view); false }
        else -> false
    }
}

/**
 * D-pad keys of a view, by direction. Every member has a default.
 */
interface ViewKeyEventListener : DpadKeyHandler {
    fun isFirstItemChecked(view: View): Boolean = false
    fun isLastItemChecked(view: View): Boolean = false
    fun onDpadCenter(view: View): Boolean = false
    fun onDpadDown(view: View): Boolean = false
    fun onDpadLeft(view: View) {}
    fun onDpadLongPress(view: View): Boolean = false
    fun onDpadRight(view: View) {}
    fun onDpadUp(view: View): Boolean = false

    /** Passes a D-pad key-down to every member of its direction; true when one consumes it. */
    override fun onDpadKey(view: View, keyCode: Int): Boolean = when (keyCode) {
        KeyEvent.KEYCODE_DPAD_UP -> { onDpadUp(view) }
        KeyEvent.KEYCODE_DPAD_DOWN -> { onDpadDown(view) }
        KeyEvent.KEYCODE_DPAD_LEFT -> { onDpadLeft(view); false }
        KeyEvent.KEYCODE_DPAD_RIGHT -> { onDpadRight(view); false }
        KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_ENTER -> { onDpadCenter(view) }
        else -> false
    }
}

