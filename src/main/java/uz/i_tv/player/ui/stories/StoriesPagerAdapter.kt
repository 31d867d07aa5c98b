/*
 * Supplies one story page per entry in the stories list to a ViewPager. Callers fill the list with
 * setStories or addStories, and each call refreshes the pager. getItem then builds a
 * StoriesItemFragment for a position, carrying that story and the shared listener.
 * instantiateFragment lets a caller get the fragment at a position outside the pager's own layout
 * pass.
 */
package uz.i_tv.player.ui.stories

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import storiespager.StoriesListener as PageViewOperator
import uz.i_tv.core.model.stories.StoriesListDataModel

// Behavior flag 1: only the current fragment is resumed
class StoriesPagerAdapter(fragmentManager: FragmentManager,
    private val pageViewOperator: PageViewOperator): FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Backing list for getCount and getItem; setStories replaces this reference with the caller's
     * own list.
     */
    private var stories = arrayListOf<StoriesListDataModel>()


    fun addStories(list: ArrayList<StoriesListDataModel>){
        val position = stories.size
        stories.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Returns null if the instantiated item is not a Fragment; the finally block calls
     * finishUpdate even on failure, so the adapter's pending fragment transaction is still
     * committed.
     */
    fun instantiateFragment(container: ViewPager,
                            position: Int): Fragment? {


        try {

            return instantiateItem(container, position) as? Fragment

        }
        finally {
            finishUpdate(container)
        }


    }

    override fun getCount(): Int {
        return stories.size
    }

    /**
     * Builds a new fragment on each call; the story travels in its arguments under "storyData".
     */
    override fun getItem(position: Int): Fragment {

        val fragment = StoriesItemFragment()
        fragment.setPageViewOperator(pageViewOperator)
        val bundle = Bundle()
        bundle.putSerializable("storyData", stories[position])
        fragment.arguments = bundle
        return fragment

    }

    fun setStories(list: ArrayList<StoriesListDataModel>?) {

        // A null list is ignored and keeps the current stories.
        if(list != null){
            stories = list
            notifyDataSetChanged()
        }
    }
}
