/*
 * A speed-selection callback that ignores the label and value it receives.
 */
package uz.i_tv.media_player_tv.uiTV.tv

object SettingsDialogSpeedCallback : (String, Float) -> Unit {
    override fun invoke(str: String, value: Float) = Unit
}
