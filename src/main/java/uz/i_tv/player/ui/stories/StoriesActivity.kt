/*
 * Shows a full-screen pager of story pages, first filled from the list and position passed in the
 * intent, then extended with lists the view model emits. The listener given to the adapter gets
 * next, previous and close events from the pages; moving to the last page's next, or closing,
 * finishes the screen with the slide-down transition. Page changes are animated as a fake drag:
 * animatePageScroll starts it, applyScrollUpdate moves the pager each frame and
 * ScrollAnimationListener ends it. These three share scrollOffset, which is zero between
 * animations. When the pager settles, the page at currentPage is told to resume its story.
 */
package uz.i_tv.player.ui.stories

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Bundle
import android.widget.Toast
import org.koin.androidx.viewmodel.ext.android.viewModel
import interpolator.EaseInterpolator
import uz.i_tv.core.core.ui.BaseActivity
import uz.i_tv.core.model.stories.StoriesListDataModel
import uz.i_tv.player.ui.live_stream.LiveStreamDetailsDialog
import storiespager.ScrollConfig
import storiespager.SimplePageListener
import storiespager.StoriesListener
import app.ui.binding.StoriesFragmentBinding

class StoriesActivity : BaseActivity(){

    private val viewModel: StoriesVM by viewModel()
    private lateinit var binding: StoriesFragmentBinding
    private lateinit var storiesPagerAdapter: StoriesPagerAdapter
    /**
     * Set from the start position in onCreate, then by onPageSelected; requireCurrentFragment
     * reads it to find the page to resume.
     */
    private var currentPage: Int = 0
    /**
     * Pixels already dragged by the running animation; a nonzero value makes animatePageScroll
     * ignore new calls until the animation ends or is cancelled.
     */
    private var scrollOffset: Int = 0
    private var stories: ArrayList<StoriesListDataModel>? = ArrayList()

    private val listener = object : StoriesListener {
        override fun onNextStory() {
            // make sure that it's not the last page

            if (binding.viewPager.currentItem + 1 < binding.viewPager.adapter?.count ?: 0) {

                // animate page when next story is called and set scroll offset so we know when the
                // animation is complete

                try {
                    animatePageScroll(true)
                } catch (e: Exception) {
                    // An error while starting the animation is shown as a toast with its message,
                    // and the page stays where it is.
                    Toast.makeText(this@StoriesActivity, e.message.toString(), Toast.LENGTH_SHORT).show()
                }

            } else {

                // reached the last story so close stories screen

                finish()
                overridePendingTransition(uz.i_tv.player.R.anim.slide_bottom_to,uz.i_tv.player.R.anim.slide_bottom_to)
            }
        }

        override fun onPreviousStory() {
            // make sure that it's not the first page

            if (binding.viewPager.currentItem > 0) {

                // animate page when previous story is called and set scroll offset so we know when the
                // animation is complete

                try {
                    animatePageScroll(false)
                } catch (e: Exception) {

                }

            }

        }

        override fun onStoryClosed(isLive: Boolean, streamId: Int) {
            if (isLive){
                val dialog = LiveStreamDetailsDialog()
                dialog.arguments = Bundle().apply {
                    putString("streamName", "")
                    putInt("streamId", streamId)
                }
                // The dialog gets the stream id and an empty name. It is shown only for live
                // stories; other stories finish the screen.
                dialog.show(supportFragmentManager,"liveStreamDetail")
            } else {
                finish()
            }
        }

        override fun onCloseStories() {
            finish()
            overridePendingTransition(uz.i_tv.player.R.anim.slide_bottom_to,uz.i_tv.player.R.anim.slide_bottom_to)
        }

    }

    // animates a fake drag of the pager over its full width

    private fun animatePageScroll(isNext: Boolean) {
        // The guard applies only once a frame has moved the pager, since the first frame can leave
        // the offset at 0.
        if (scrollOffset != 0)
            return

        // If the pager will not start a fake drag, no animator is created and the page does not
        // change.
        if (binding.viewPager.beginFakeDrag()) {
            // Animates from 0 to the pager width in 400 ms; each frame drags only the difference
            // from the previous value.
            val animator = ValueAnimator.ofInt(0, binding.viewPager.width).apply {
                duration = 400
                interpolator = EaseInterpolator()
                // The listener keeps this animator so it can drop the update listener when the
                // animation stops.
                addListener(ScrollAnimationListener(this,this@StoriesActivity))
                addUpdateListener { animation -> applyScrollUpdate(this@StoriesActivity,isNext, animation) }
            }
            animator.start()
        }
    }

    private class ScrollAnimationListener(
        private val animator: ValueAnimator,
        private val activity: StoriesActivity
    ) :
        Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {

        }

        /**
         * Ending the fake drag lets the pager settle on a page; resetting the offset allows the
         * next scroll.
         */
        override fun onAnimationEnd(animation: Animator) {
            animator.removeAllUpdateListeners()
            if (activity.binding.viewPager.isFakeDragging) {
                activity.binding.viewPager.endFakeDrag()
            }
            activity.scrollOffset = 0
        }

        override fun onAnimationCancel(animation: Animator) {
            animator.removeAllUpdateListeners()
            if (activity.binding.viewPager.isFakeDragging) {
                activity.binding.viewPager.endFakeDrag()
            }
            activity.scrollOffset = 0
        }

        override fun onAnimationStart(animation: Animator) {

        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(uz.i_tv.player.R.anim.slide_bottom_to,uz.i_tv.player.R.anim.slide_bottom_to)
    }

    /**
     * With a width of 1080 and frames at 0, 300 and 700, the pager is dragged by 300 and then 400
     * pixels. For the next story these are negated to -300 and -400, which pull the content toward
     * the following page.
     */
    private fun applyScrollUpdate(activity: StoriesActivity, isNext: Boolean, animator: ValueAnimator) {
        if (!activity.binding.viewPager.isFakeDragging)
            return

        val currentOffset = animator.animatedValue as Int
        val dragOffset =
            ((currentOffset - activity.scrollOffset) * if (isNext) -1 else 1).toFloat()
        activity.scrollOffset = currentOffset

        activity.binding.viewPager.fakeDragBy(dragOffset)
    }

    /**
     * The cast throws if the adapter returns any other fragment type for this position.
     */
    private fun requireCurrentFragment(): StoriesItemFragment {
        // currentPage holds the start position until onPageSelected fires.
        val fragment = currentPage
            .let {
                storiesPagerAdapter.instantiateFragment(binding.viewPager, it)
            }as StoriesItemFragment
        return fragment
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = StoriesFragmentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        storiesPagerAdapter = StoriesPagerAdapter(supportFragmentManager,listener)
        binding.viewPager.adapter = storiesPagerAdapter
        binding.viewPager.setPageTransformer(true,ScrollConfig())

        // Missing extra leaves stories null; the cast is unchecked.
        stories = intent.getSerializableExtra("stories") as ArrayList<StoriesListDataModel>?
        val position = intent.getIntExtra("position",0)

        // A null or empty list leaves the pager empty and currentPage at 0.
        if (!stories.isNullOrEmpty()) {
            storiesPagerAdapter.setStories(stories!!)
            binding.viewPager.setCurrentItem(position,false)
            // Reads the position back from the pager instead of using the extra directly.
            currentPage = binding.viewPager.currentItem
        }
        binding.viewPager.addOnPageChangeListener(object : SimplePageListener() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                currentPage = position
            }


            // Runs each time the pager settles, including after a fake-drag scroll ends.
            override fun onPageIdle() {
                requireCurrentFragment().resumeStory()
            }
        })
        viewModel.stories.observe(this){
            if (it != null) {
                // Lists from the view model are added through addStories, after any stories from
                // the intent.
                storiesPagerAdapter.addStories(it as ArrayList<StoriesListDataModel>)
            }
        }
    }
}
