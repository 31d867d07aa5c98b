/*
 * Supplies a view pager with one ChannelItemFragment per channel category and uses each category's
 * name as its tab title.
 */
package uz.i_tv.player.ui.channels

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import uz.i_tv.core.model.ChannelsCategoryDataModel

class ChannelsPagerAdapter(
    fragmentManager: FragmentManager,
    private var titleList: List<ChannelsCategoryDataModel?>
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getPageTitle(position: Int): CharSequence? = titleList[position]!!.categoryName

    override fun getCount(): Int = titleList.size

    /**
     * A null entry opens a page for category id 0.
     */
    override fun getItem(i: Int): Fragment = ChannelItemFragment.newInstance(titleList[i]?.categoryId ?: 0)
}
