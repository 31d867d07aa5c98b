/*
 * Wraps a font scale and uses its text form as list identity.
 */
package app.settings

import ui.list.Identifiable

data class FontSize(var scale: Float) : Identifiable {
    override val uniqueId: String
        get() = scale.toString()
}
