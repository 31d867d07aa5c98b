/*
 * Represents menu rows as either a submenu header or an item that knows its neighbouring group
 * ids.
 */
package uz.i_tv.core.utils.cascade

import android.view.MenuItem
import android.view.SubMenu

sealed class CascadeItem {
    class SubMenuItem(val menu: SubMenu, val isRoot: Boolean, private val groupId: Int?) : CascadeItem()
    class MenuItemEntry(
        val item: MenuItem,
        val isRoot: Boolean,
        val prevGroupId: Int?,
        private val nextGroupId: Int?,
    ) : CascadeItem() {
        /**
         * True only when a previous item exists and belongs to a different group.
         */
        fun hasGroupChange(): Boolean {
            return (prevGroupId != null && prevGroupId != item.groupId)
        }
    }
}
