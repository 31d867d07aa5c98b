/*
 * Reads the person id from the launching intent, giving -1 when absent.
 */
package uz.i_tv.player_tv.ui.content.actor_details

internal class PersonIdExtraProvider(
    private val screen: ActorDetailsScreen,
) : () -> Int {
    override fun invoke(): Int = screen.intent.getIntExtra("person_id", -1)
}
