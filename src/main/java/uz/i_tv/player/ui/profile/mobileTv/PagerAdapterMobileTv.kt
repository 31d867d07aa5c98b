/*
 * Supplies the subscription tabs. Position 0 builds a buying fragment whose callback forwards to
 * the listener given through setListener, and every other position builds an active-subscriptions
 * fragment. The page count and titles both come from titleList, so its size decides how many tabs
 * exist.
 */
package uz.i_tv.player.ui.profile.mobileTv

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class PagerAdapterMobileTv(
    fragmentManager: FragmentManager, private val titleList: List<String>
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Must be set before the buying tab invokes its callback, or the lateinit access throws.
     */
    private lateinit var listener: () -> Unit

    override fun getItem(position: Int): Fragment {
        return if (position == 0) {
            BuyingMobileTvSubscribeFragment().apply {
                setListener {
                    this@PagerAdapterMobileTv.listener()
                }
            }
        } else {
            ActiveMobileTvSubscribeFragment()
        }
    }

    override fun getCount() = titleList.size

    override fun getPageTitle(position: Int): CharSequence {
        return titleList[position]
    }

    fun setListener(listener: () -> Unit) {
        this.listener = listener
    }
}
