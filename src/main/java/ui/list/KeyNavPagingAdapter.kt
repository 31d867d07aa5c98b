/*
 * Provides a Paging 3 adapter base with the same id-based diffing, click wiring and D-pad handling
 * as the list adapter. Items may be unloaded placeholders, so the click callback receives a
 * nullable item together with its position. PagingDpadKeyListener reads the shared
 * navigationListener on each event. It reports press-start once per burst of key repeats, key-down
 * and key-up for every event, and a completed press when the release matches the last key pressed
 * within 2 s.
 */
package ui.list

import android.os.Handler
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView

abstract class KeyNavPagingAdapter<T : Identifiable> : PagingDataAdapter<T, BaseViewHolder>(ItemDiffs.getDiffCallback<T>()) {

    var navigationListener: ItemFocusListener<T>? = null
    /**
     * The item is nullable because PagingDataAdapter.getItem returns null for a placeholder that
     * has not been loaded yet.
     */
    private var itemClickListener: ((T?, Int) -> Unit)? = null

    /**
     * viewType is the layout id that onCreateViewHolder inflates, so a subclass's getItemViewType
     * must return layout resource ids.
     */
    abstract fun createViewHolder(view: View, viewType: Int): BaseViewHolder

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return createViewHolder(parent.inflate(viewType), viewType)
            .apply {
                itemView.setOnClickListener { handleItemClick(this, it) }
            }
    }

    private fun handleItemClick(holder: BaseViewHolder, view: View) {
        val position = holder.absoluteAdapterPosition
        // A row being removed or not yet laid out reports NO_POSITION; the tap is then ignored
        // rather than passed on as -1.
        if (position == RecyclerView.NO_POSITION) return
        itemClickListener?.invoke(getItem(position), position)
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

    fun setItemClickListener(l: (T?, Int) -> Unit) {
        itemClickListener = l
    }

    /**
     * bind takes no position, so the holder must reach its own data.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bind()
    }

    /**
     * The position lambda is called on each read, so every callback sees the row's current index.
     */
    inner class PagingDpadKeyListener(private val getPosition: () -> Int) : View.OnKeyListener {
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
         * Stays true until 300 ms pass without an ACTION_DOWN. For example, held-key repeats every
         * 50 ms keep it set, so PressStart fires only for the first down of the burst.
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
         * Assigning null reposts the clear timer through the setter, and that later run sees null
         * and stops.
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
         * Arrow keys return the listener's shouldConsume answer, or false without a listener;
         * every other key returns false so the view handles it normally.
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
                        // Only the keyCode is compared, so any key pressed after UP within 2 s
                        // replaces pendingKey and prevents onUpPressed from firing.
                        if (pendingKey?.first == keyCode) {
                            navigationListener?.onUpPressed(position)
                        }
                    }
                    navigationListener?.shouldConsumeUp(position) ?: false
                }
                KeyEvent.KEYCODE_DPAD_DOWN -> {
                    if (event.action == KeyEvent.ACTION_DOWN) {
                        if (!isRepeating) {
                            navigationListener?.onDownPressStart(position)
                        }
                        isRepeating = true
                        navigationListener?.onDownKeyDown(position)

                        // Set pending key
                        pendingKey = keyCode to event.action
                    } else if (event.action == KeyEvent.ACTION_UP) {
                        navigationListener?.onDownKeyUp(position)
                        if (pendingKey?.first == keyCode) {
                            navigationListener?.onDownPressed(position)
                            // The DOWN branch clears pendingKey after a completed press, so a
                            // later DOWN release needs a new DOWN press first; the UP, LEFT and
                            // RIGHT branches leave it until the 2 s timer expires.
                            pendingKey = null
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

                        // Set pending key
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

                        // Set pending key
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
                        // Non-arrow keys get only a key-down callback, but they overwrite
                        // pendingKey and so cancel a completed press for an arrow key that is
                        // still held.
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
