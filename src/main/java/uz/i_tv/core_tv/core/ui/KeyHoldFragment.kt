/*
 * Adds press timing to BaseFragment for left, right and key code 231. A key down opens a
 * one-second window on a main-thread handler, and a key up inside that window calls onKeyHold.
 * Also stores a pending action that goBack runs and a keep-alive flag that subclasses can set and
 * read.
 */
package uz.i_tv.core_tv.core.ui

import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import androidx.annotation.LayoutRes

abstract class KeyHoldFragment : BaseFragment, View.OnKeyListener {

    private val handler = Handler(Looper.getMainLooper())
    private var holding = false
    private var keepAlive = false
    private var pendingAction: (() -> Unit)? = null

    constructor() : super()

    constructor(@LayoutRes layout: Int) : super(layout)

    open fun onHoldStart() {}
    open fun onHoldEnd() {}
    open fun onKeyHold(v: View?, key: Int) {}
    open fun isHoldEnabled(): Boolean = false

    fun setPendingAction(action: () -> Unit) {
        pendingAction = action
    }

    // onKeyHold fires only when the key is released within a second of being pressed
    override fun onKey(v: View?, key: Int, event: KeyEvent?): Boolean {
        // Other keys return false so normal handling continues; every action for these three keys
        // is consumed, including actions other than down and up.
        if (key !in listOf(KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_RIGHT, 231)) {
            return false
        }

        when (event?.action) {
            // Each down event, auto-repeats included, restarts the timer, so the window counts
            // from the last down. A release at 600 ms calls onKeyHold; a release at 1200 ms with
            // no repeat does not.
            KeyEvent.ACTION_DOWN -> {
                holding = true
                handler.removeCallbacks(holdRunnable)
                handler.postDelayed(holdRunnable, 1000)
            }
            KeyEvent.ACTION_UP -> {
                if (holding) {
                    holding = false
                    onKeyHold(v, key)
                }
            }
        }
        return true
    }

    /**
     * Only closes the window; it never calls onKeyHold itself.
     */
    private val holdRunnable = Runnable {
        holding = false
    }

    override fun goBack() = runPendingAction()

    /**
     * Does nothing when no action has been set.
     */
    protected fun runPendingAction() {
        pendingAction?.invoke()
    }

    open fun setKeepAlive(value: Boolean) {
        keepAlive = value
    }

    open fun getKeepAlive(): Boolean = keepAlive
}
