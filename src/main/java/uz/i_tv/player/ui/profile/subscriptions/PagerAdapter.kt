/*
 * Supplies the subscription screen's pages: position 0 is the buying page, 1 is the active page,
 * and every later position is the renewal page. The page count and tab titles come from the title
 * list. Only the current page is resumed.
 */
package uz.i_tv.player.ui.profile.subscriptions

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import uz.i_tv.player.ui.profile.subscriptions.active_subscribe.ActiveSubscribeFragment
import uz.i_tv.player.ui.profile.subscriptions.buying_subscribe.BuyingSubscribeFragment
import uz.i_tv.player.ui.profile.subscriptions.renewal_subscribe.RenewalSubscribeFragment

class PagerAdapter(
    fragmentManager: FragmentManager, titleList: List<String>,
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private val titles: List<String> = titleList
    private lateinit var listener: () -> Unit

    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> BuyingSubscribeFragment().apply {
                // The adapter's listener is read when the page fires it, not here, so setListener
                // only has to run before that event.
                setListener { this@PagerAdapter.listener.invoke() }
            }
            1 -> ActiveSubscribeFragment()
            else -> RenewalSubscribeFragment()
        }
    }

    override fun getCount(): Int {
        return titles.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        return titles[position]
    }

    fun setListener(listener: () -> Unit) {
        this.listener = listener
    }
}
