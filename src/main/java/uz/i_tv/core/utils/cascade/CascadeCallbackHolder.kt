/*
 * Keeps one optional no-argument callback; invoking runs it if set and always reports true.
 */
package uz.i_tv.core.utils.cascade

class CascadeCallbackHolder {
    private var callback: (() -> Unit)? = null

    fun setCallback(callback: (() -> Unit)?) {
        this.callback = callback
    }

    fun invokeCallback(): Boolean {
        callback?.invoke()
        return true
    }
}
