/*
 * Builds a new ReviewAdapter on every call, as a no-argument function.
 */
package uz.i_tv.player.ui.details

import uz.i_tv.player.ui.details.reviews.ReviewAdapter

object ReviewAdapterFactory : () -> ReviewAdapter {
    override fun invoke(): ReviewAdapter = ReviewAdapter()
}
