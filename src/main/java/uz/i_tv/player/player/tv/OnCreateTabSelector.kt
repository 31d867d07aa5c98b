package uz.i_tv.player.player.tv

import kotlinx.coroutines.delay

/**
 * Selects the tab at [tabIndex] after a short delay.
 */
class OnCreateTabSelector(
    private val activity: TVPlayerActivity,
    private val tabIndex: Int,
) {
    suspend operator fun invoke() {
        delay(100)
        // getTabAt gives null for an out-of-range index, so nothing is selected then.
        activity.binding.tabLayout.getTabAt(tabIndex)?.select()
    }
}
