package theme

import uz.i_tv.player_tv.R

/** Colour resources of the TV pages' tinted views (focused and at rest). */
object CoreColors {
    val focusedTint = R.color.tvhome_focused_tint
    val defaultTint = R.color.tvhome_default_tint
}
