/*
 * Supplies one fragment page per season, each listing that season's episodes. Every page gets the
 * same movie id, file id and order type, plus its own season id. Episode clicks are forwarded to
 * the callback given by the owner.
 */
package uz.i_tv.player.player.serials

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import uz.i_tv.core.model.pieces.series.SeasonDataModel
import uz.i_tv.core.model.pieces.series.SeriesDataModel

class SeasonsPlayerPagerAdapter(
    private val fileId: Int,
    private val movieId: Int,
    private val orderType: String,
    private val seasonList: ArrayList<SeasonDataModel>,
    fm: FragmentManager,
    lifecycle: Lifecycle,
    private val onSeriesClicked: (SeriesDataModel) -> Unit
) : FragmentStateAdapter(fm, lifecycle) {
    override fun getItemCount() = seasonList.size

    override fun createFragment(position: Int): Fragment {
        return SeriesItemFragment {
            onSeriesClicked(it)
        }.apply {
            arguments = Bundle().apply {
                putInt("movie_id", movieId)
                putInt("file_id", fileId)
                // A season without an id is passed as -1, so the page still receives a season_id
                // argument.
                putInt("season_id", seasonList[position].seasonId ?: -1)
                putString("order_type", orderType)
            }
        }
    }
}
