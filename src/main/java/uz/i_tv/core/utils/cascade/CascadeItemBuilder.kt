/*
 * Flattens a menu into cascade rows: a submenu contributes its own header first, followed by its
 * visible non-action items, each tagged with neighbouring group ids.
 */
package uz.i_tv.core.utils.cascade

import android.annotation.SuppressLint
import android.view.MenuItem
import android.view.SubMenu
import androidx.appcompat.view.menu.MenuBuilder

@SuppressLint("RestrictedApi")
fun buildItems(menu: MenuBuilder, isRoot: Boolean): List<CascadeItem> {
    val itemList = mutableListOf<Any>()
    if (menu is SubMenu) {
        itemList.add(menu)
    }

    itemList.addAll(menu.nonActionItems.filter { it.isVisible })
    // Items get isRoot from this value, not from the parameter, so every item is flagged whenever
    // any sibling opens a submenu.
    val hasSubLevels = itemList.any {
        when (it) {
            is MenuItem -> it.hasSubMenu()
            else -> false
        }
    }

    return itemList.mapIndexed { index, item ->
        when (item) {
            is SubMenu -> {
                // The header takes the group id of the first item after it, or null when no item
                // follows.
                CascadeItem.SubMenuItem(
                    menu = item,
                    isRoot = isRoot,
                    groupId = (itemList.getOrNull(index + 1) as? MenuItem)?.groupId
                )
            }
            is MenuItem -> {
                CascadeItem.MenuItemEntry(
                    item = item,
                    isRoot = hasSubLevels,
                    prevGroupId = (itemList.getOrNull(index - 1) as? MenuItem)?.groupId,
                    nextGroupId = (itemList.getOrNull(index + 1) as? MenuItem)?.groupId
                )
            }
            else -> {
                throw IllegalStateException("unknown $item")
            }
        }
    }
}
