/*
 * Builds a new ActorsAdapter on every call, as a no-argument function.
 */
package uz.i_tv.player.ui.details

object ActorAdapterFactory : () -> ActorsAdapter {
    override fun invoke(): ActorsAdapter = ActorsAdapter()
}
