/*
 * Backs a three-page pager with favourite, history and purchased movie fragments, each created
 * lazily on first request and then reused by this adapter. getItem and getFragment map positions
 * the same way, so getFragment hands callers the adapter's own instance for a page.
 */
package uz.i_tv.player.ui.library

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import uz.i_tv.player.ui.library.history.HistoryMoviesFragment

class LibraryViewPagerAdapter(fragmentManager: FragmentManager) :
    FragmentStatePagerAdapter(fragmentManager) {
    private val favouriteFragment by lazy { FavouriteMoviesFragment() }
    private val watchedMoviesFragment by lazy { HistoryMoviesFragment() }
    private val purchasedMoviesFragment by lazy { PurchasedMoviesFragment() }

    /**
     * Keep in step with both position mappings: only 0 and 1 are explicit, and every other index
     * goes to the purchased page.
     */
    override fun getCount(): Int {
        return 3
    }

    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> favouriteFragment
            1 -> watchedMoviesFragment
            else -> purchasedMoviesFragment
        }
    }

    fun getFragment(position: Int): Fragment {
        return when (position) {
            0 -> favouriteFragment
            1 -> watchedMoviesFragment
            else -> purchasedMoviesFragment
        }
    }
}
