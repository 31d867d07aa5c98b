/*
 * Gives a ViewPager2 one page per title. Each page is a new ItemActorDetailFragment that gets the
 * same actor id and takes the page's title as its type.
 */
package uz.i_tv.player.ui.details.actor_details

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class ActorTabsAdapter(
    private val actorId: Int,
    private val titles: List<String>,
    fm: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fm, lifecycle) {

    override fun getItemCount(): Int = titles.size

    override fun createFragment(position: Int): Fragment {
        // The tab text is passed on as the fragment's type argument, so renaming a title changes
        // the role type the page uses.
        val type = titles[position]
        return ItemActorDetailFragment.newInstance(actorId, type)
    }
}
