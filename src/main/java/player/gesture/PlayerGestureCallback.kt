/*
 * Hooks through which GestureController reads the lock state and reports gestures.
 */
package player.gesture

interface PlayerGestureCallback {

    val isLocked: Boolean
    fun onSwipeTap()

    fun onGestureFinished()

    fun onPlaybackStart()
}
