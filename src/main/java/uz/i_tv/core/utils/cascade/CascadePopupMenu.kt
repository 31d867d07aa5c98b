/*
 * Callers add items to menu and then call show. show builds its rows from the menu as it stands at
 * that moment, so later changes appear only when show is called again. Each Styler callback
 * receives a finished row wrapped in a holder and can restyle it.
 */
package uz.i_tv.core.utils.cascade

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.Gravity
import android.view.Menu
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.view.menu.MenuBuilder

/**
 * A popup menu drawn from a Menu: a column of rows (see buildItems) on the styler's background.
 * Submenu titles are headers; tapping an item runs its click listener and closes the popup.
 */
@SuppressLint("RestrictedApi")
open class CascadePopupMenu @JvmOverloads constructor(
    private val context: Context,
    private val anchor: View,
    private val gravity: Int = Gravity.NO_GRAVITY,
    private val styler: Styler = Styler(),
) {
    /**
     * Lets a caller pass a styler without giving a gravity.
     */
    constructor(context: Context, anchor: View, menuStyler: Styler) : this(context, anchor, Gravity.NO_GRAVITY, menuStyler)

    val menu: Menu = MenuBuilder(context)
    val popup = PopupWindow(context)

    class Styler(
        val backgroundProvider: () -> Drawable? = { null },
        val headerViewHolderProvider: (HeaderViewHolder) -> Unit = {},
        val itemViewHolderProvider: (MenuItemViewHolder) -> Unit = {},
    )

    open class ViewHolder(val titleView: TextView) {
        fun setBackground(drawable: Drawable) {
            titleView.background = drawable
        }
    }

    class HeaderViewHolder(titleView: TextView) : ViewHolder(titleView)

    class MenuItemViewHolder(titleView: TextView) : ViewHolder(titleView) {
        /**
         * mutate() gives each icon its own state, so tinting one row does not tint other users of
         * the same drawable.
         */
        fun setTintColor(color: Int) = titleView.compoundDrawablesRelative.forEach { it?.mutate()?.setTint(color) }
    }

    fun show() {
        // 12dp in pixels for this screen, for example 36 px at a density of 3.
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, context.resources.displayMetrics).toInt()
        val column = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            background = styler.backgroundProvider()
        }
        buildItems(menu as MenuBuilder, true).forEach { entry ->
            val row = TextView(context).apply { setPadding(padding, padding, padding, padding) }
            when (entry) {
                is CascadeItem.SubMenuItem -> {
                    row.text = entry.menu.item.title
                    // The header callback runs after the title is set, so it can override the
                    // row's look.
                    styler.headerViewHolderProvider(HeaderViewHolder(row))
                }
                is CascadeItem.MenuItemEntry -> {
                    row.text = entry.item.title
                    row.compoundDrawablePadding = padding
                    row.setCompoundDrawablesRelativeWithIntrinsicBounds(entry.item.icon, null, null, null)
                    row.isEnabled = entry.item.isEnabled
                    // With flags 0, MenuBuilder dispatches the item's click before the popup
                    // closes.
                    row.setOnClickListener {
                        (menu as MenuBuilder).performItemAction(entry.item, 0)
                        popup.dismiss()
                    }
                    // Runs after text, icon, enabled state and listener are set, so the styler
                    // sees the finished row.
                    styler.itemViewHolderProvider(MenuItemViewHolder(row))
                }
            }
            column.addView(row)
        }
        popup.contentView = column
        // Focusable, so the popup receives key input such as Back while it is shown.
        popup.isFocusable = true
        // With the window's own background removed, the styled column is the only background
        // drawn.
        popup.setBackgroundDrawable(null)
        // No x or y offset. gravity sets how the popup lines up against anchor.
        popup.showAsDropDown(anchor, 0, 0, gravity)
    }

    fun dismiss() = popup.dismiss()
}
