/*
 * Builds one ItemSeriesFragment per season for a ViewPager2 page, handing each the movie id, that
 * season's id and the order type through its arguments bundle.
 */
package uz.i_tv.player.ui.details.series

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import uz.i_tv.core.model.pieces.series.SeasonDataModel

class SeasonPagerAdapter(
    private var movieId: Int,
    private var orderType: String,
    private var seasonList: ArrayList<SeasonDataModel>,
    fm: FragmentManager,
    lifecycle: Lifecycle,
) : FragmentStateAdapter(fm, lifecycle) {

    /**
     * Page count follows the list size, so an empty list shows no pages.
     */
    override fun getItemCount(): Int {
        return seasonList.size
    }

    override fun createFragment(position: Int): Fragment {
        val bundle = Bundle().apply {
            putInt("movie_id", movieId)
            // A null seasonId is passed on as -1.
            putInt("season_id", seasonList[position].seasonId ?: -1)
            putString("order_type", orderType)
        }
        val fragment = ItemSeriesFragment()
        fragment.arguments = bundle
        return fragment
    }
}
