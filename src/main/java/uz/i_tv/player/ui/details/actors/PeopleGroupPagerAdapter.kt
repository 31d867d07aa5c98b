/*
 * Builds one ItemPeopleFragment page per people group for a ViewPager2, handing each page the
 * movie id and its group's type through fragment arguments.
 */
package uz.i_tv.player.ui.details.actors

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import uz.i_tv.core.model.pieces.PeopleGroupDataModel

class PeopleGroupPagerAdapter(
    fragmentActivity: FragmentActivity,
    private val movieId: Int,
    private val peopleList: List<PeopleGroupDataModel>,
) : FragmentStateAdapter(fragmentActivity) {

    override fun createFragment(position: Int): Fragment {
        val fragment = ItemPeopleFragment()
        val args = Bundle().apply {
            putInt("movie_id", movieId)
            // A null peopleType is stored as an empty string, so the person_type key is always
            // present in the bundle.
            putString("person_type", peopleList[position].peopleType ?: "")
        }
        fragment.arguments = args
        return fragment
    }

    override fun getItemCount(): Int = peopleList.size
}
