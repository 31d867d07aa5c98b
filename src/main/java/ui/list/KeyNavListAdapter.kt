/*
 * Provides a RecyclerView ListAdapter base whose items are diffed by uniqueId and equals, and
 * whose rows report clicks and D-pad keys to listeners. Subclasses build the holder for each view
 * type, and that view type is also the layout id that gets inflated. Every created row gets a
 * click listener that maps the row back to its current item. DpadKeyListener, an inner
 * View.OnKeyListener that reads the shared navigationListener, turns raw key events into
 * press-start, key-down, key-up and completed-press callbacks. It fetches the row position through
 * the supplied lambda each time it needs it.
 */
package ui.list

import android.os.Handler
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

abstract class KeyNavListAdapter<T : Identifiable> : ListAdapter<T, BaseViewHolder>(ItemDiffs.getDiffCallback<T>()) {

    /**
     * Read on every key event by DpadKeyListener, so replacing it takes effect on the next key
     * without recreating the key listeners.
     */
    var navigationListener: ItemFocusListener<T>? = null
    protected var itemClickListener: ((T) -> Unit)? = null

    /**
     * layoutId is the viewType that has already been inflated, so a subclass's getItemViewType
     * must return layout resource ids.
     */
    abstract fun createViewHolder(view: View, layoutId: Int): BaseViewHolder

    /**
     * The position is ignored; bind takes no arguments, so the holder has to find its own data.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bind()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return createViewHolder(parent.inflate(viewType), viewType).apply {
            itemView.setOnClickListener { handleItemClick(this, it) }
        }
    }

    private fun handleItemClick(holder: BaseViewHolder, view: View) {
        // absoluteAdapterPosition is NO_POSITION while a row is being removed or is not yet laid
        // out, so a tap at that moment is dropped instead of calling getItem with -1.
        val position = holder.absoluteAdapterPosition
        if (position == RecyclerView.NO_POSITION) return
        itemClickListener?.invoke(getItem(position))
    }

    @JvmName("setNavigationListenerOf")
    fun setNavigationListener(listener: ItemFocusListener<T>?) {
        navigationListener = listener
    }

    /** setNavigationListener under the names the screens also use. */
    fun setFocusListener(listener: ItemFocusListener<T>?) = setNavigationListener(listener)

    fun setItemFocusListener(listener: ItemFocusListener<T>?) = setNavigationListener(listener)

    @JvmName("getNavigationListenerOf")
    protected fun getNavigationListener() : ItemFocusListener<T>? {
        return navigationListener
    }

    @JvmName("setItemClickListenerOf")
    fun setItemClickListener(l: (T) -> Unit) {
        itemClickListener = l
    }

    @JvmName("getItemClickListenerOf")
    protected fun getItemClickListener(): ((T) -> Unit)? = itemClickListener

    /**
     * getPosition runs again on every read of position, so each callback reports the row's index
     * at that moment.
     */
    inner class DpadKeyListener(private val getPosition: () -> Int) : View.OnKeyListener {
        // Key repeat
        private val repeatHandler = Handler()
        private val repeatRunnable = Runnable { stopRepeating() }

        // Clears the pending key 2 seconds after it was last set
        private val clearHandler = Handler()
        private val clearRunnable = Runnable { clearPendingKey() }
        private var pendingKey: Pair<Int, Int>? = null
            set(key) {
                field = key
                clearHandler.removeCallbacks(clearRunnable)
                clearHandler.postDelayed(clearRunnable, 2000)
            }

        private var focusedPosition = -1

        /**
         * Stays true for 300 ms after the latest ACTION_DOWN, and each down restarts the timer.
         * For example, a down at 0 ms fires PressStart, auto-repeat downs at 50 and 100 ms do not,
         * and a fresh press at 500 ms fires it again because the flag cleared at 400 ms.
         */
        private var isRepeating = false
            set(repeating) {
                field = repeating
                if (repeating) {
                    repeatHandler.removeCallbacks(repeatRunnable)
                    repeatHandler.postDelayed(repeatRunnable, 300)
                }
            }

        private val position: Int
            get() = getPosition()

        /**
         * Setting null also goes through the setter and reposts the timer; that next run finds
         * null and does nothing.
         */
        private fun clearPendingKey() {
            if (pendingKey != null) {
                pendingKey = null
            }
        }

        private fun stopRepeating() {
            isRepeating = false
        }

        /**
         * Returns whether the event is consumed: for arrow keys this is the listener's
         * shouldConsume answer for that direction, false when no listener is set, and always false
         * for any other key.
         */
        override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
            // Skip any further processing if position is not yet set
            if (position == RecyclerView.NO_POSITION) return false
            return when (keyCode) {
                KeyEvent.KEYCODE_DPAD_UP -> {
                    if (event.action == KeyEvent.ACTION_DOWN) {
                        // Notify the start of a press only once while keys repeat
                        if (!isRepeating) {
                            navigationListener?.onUpPressStart(position)
                        }
                        isRepeating = true
                        navigationListener?.onUpKeyDown(position)

                        // Set pending key so we can detect a "completed click" action
                        pendingKey = keyCode to event.action
                    } else if (event.action == KeyEvent.ACTION_UP) {
                        navigationListener?.onUpKeyUp(position)
                        // Only the keyCode of the pair is compared. For example, if another key
                        // goes down before UP is released, it overwrites pendingKey and
                        // onUpPressed is skipped. pendingKey is not cleared here, so it only
                        // expires by the 2 s timer.
                        if (pendingKey?.first == keyCode) {
                            navigationListener?.onUpPressed(position)
                        }
                    }
                    navigationListener?.shouldConsumeUp(position) ?: false
                }
                // DOWN, LEFT and RIGHT repeat the UP branch step for step, each with its own
                // callbacks.
                KeyEvent.KEYCODE_DPAD_DOWN -> {
                    if (event.action == KeyEvent.ACTION_DOWN) {
                        if (!isRepeating) {
                            navigationListener?.onDownPressStart(position)
                        }
                        isRepeating = true
                        navigationListener?.onDownKeyDown(position)
                        pendingKey = keyCode to event.action
                    } else if (event.action == KeyEvent.ACTION_UP) {
                        navigationListener?.onDownKeyUp(position)
                        if (pendingKey?.first == keyCode) {
                            navigationListener?.onDownPressed(position)
                        }
                    }
                    navigationListener?.shouldConsumeDown(position) ?: false
                }
                KeyEvent.KEYCODE_DPAD_LEFT -> {
                    if (event.action == KeyEvent.ACTION_DOWN) {
                        if (!isRepeating) {
                            navigationListener?.onLeftPressStart(position)
                        }
                        isRepeating = true
                        navigationListener?.onLeftKeyDown(position)
                        pendingKey = keyCode to event.action
                    } else if (event.action == KeyEvent.ACTION_UP) {
                        navigationListener?.onLeftKeyUp(position)
                        if (pendingKey?.first == keyCode) {
                            navigationListener?.onLeftPressed(position)
                        }
                    }
                    navigationListener?.shouldConsumeLeft(position) ?: false
                }
                KeyEvent.KEYCODE_DPAD_RIGHT -> {
                    if (event.action == KeyEvent.ACTION_DOWN) {
                        if (!isRepeating) {
                            navigationListener?.onRightPressStart(position)
                        }
                        isRepeating = true
                        navigationListener?.onRightKeyDown(position)
                        pendingKey = keyCode to event.action
                    } else if (event.action == KeyEvent.ACTION_UP) {
                        navigationListener?.onRightKeyUp(position)
                        if (pendingKey?.first == keyCode) {
                            navigationListener?.onRightPressed(position)
                        }
                    }
                    navigationListener?.shouldConsumeRight(position) ?: false
                }
                else -> {
                    // Signal for key down only
                    if (event.action == KeyEvent.ACTION_DOWN) {
                        // Other keys get only a key-down callback, but they still overwrite
                        // pendingKey, which cancels a completed press for an arrow key held at the
                        // same time.
                        navigationListener?.onOtherKeyDown(position, keyCode)

                        // Set pending key
                        pendingKey = keyCode to event.action
                    }
                    false
                }
            }
        }
    }
}
