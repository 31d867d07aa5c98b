package navigation

import ui.list.ItemFocusListener

/**
 * An [ItemFocusListener] for a grid page: a completed Up press on an item is reported as
 * [onFocusUpFromTop], which decides itself whether the item is in the top row.
 */
interface GridNavigationListener<in T> : ItemFocusListener<T> {
    fun onFocusUpFromTop(position: Int) {}

    override fun onFocusUp(position: Int) = onFocusUpFromTop(position)
}
