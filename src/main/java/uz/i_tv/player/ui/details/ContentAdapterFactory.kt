/*
 * Builds a new ContentListAdapter, given the argument 0, on every call.
 */
package uz.i_tv.player.ui.details

import uz.i_tv.player.ui.home.ContentListAdapter

object ContentAdapterFactory : () -> ContentListAdapter {
    override fun invoke(): ContentListAdapter = ContentListAdapter(0)
}
