/*
 * Shows a list of stories, taken from the fragment arguments, in a full-screen bottom sheet with
 * one pager page per story. The pager is built only when the dialog is shown: onDialogShow expands
 * the sheet and window, then calls setupViewPager. Story pages report navigation through
 * navigationListener, which either animates a fake drag to the neighbouring page or dismisses the
 * sheet. currentPosition follows page selection and is used to find and resume the visible story
 * once scrolling settles. lastAnimatedValue is shared by animateScroll and applyScrollAnimation,
 * both as a busy flag and as the previous drag offset.
 */
package uz.i_tv.player.ui.stories

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.DialogInterface
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.viewpager2.widget.ViewPager2
import app.ui.binding.StoriesFragmentBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import uz.i_tv.core.model.stories.StoriesListDataModel
import uz.i_tv.player.R
import uz.i_tv.player.ui.live_stream.LiveStreamDetailsDialog
import storiespager.StoriesListener as StoriesNavigationListener
import storiespager.SimplePageListener as StoriesPageListener
import storiespager.ScrollConfig as StoriesPageTransformer

class StoriesFragment : BottomSheetDialogFragment() {
    private lateinit var binding: StoriesFragmentBinding
    /**
     * Starts empty and is replaced from the "stories" argument in setupViewPager.
     */
    private var stories: ArrayList<StoriesListDataModel>? = ArrayList()
    private val viewModel by viewModel<StoriesVM>()

    private lateinit var storiesPagerAdapter: StoriesPagerAdapter
    /**
     * Written by the page listener and read by findCurrentStoryFragment.
     */
    private var currentPosition = 0

    /**
     * Called with the current item after a forward navigation, but only once it has been assigned.
     */
    private lateinit var listener: (Int) -> Unit

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = StoriesFragmentBinding.inflate(inflater, container, false)

        // Pager setup waits for the show event, so it runs after the sheet exists and has been
        // sized.
        dialog?.setOnShowListener { onDialogShow(it) }

        return binding.root
    }

    private fun onDialogShow(di: DialogInterface?) {
        // BottomSheetDialogFragment's default dialog is a BottomSheetDialog, which is what makes
        // this cast hold.
        val dialog = di as BottomSheetDialog
        // The !! on the next statement throws if the Material sheet container is not found.
        val bottomSheet =
            dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        val behavior: BottomSheetBehavior<FrameLayout?> =
            BottomSheetBehavior.from<FrameLayout?>(bottomSheet!!)
        val layoutParams = bottomSheet.layoutParams
        val displayMetrics = DisplayMetrics()
        val windowManager = requireActivity().windowManager
        val display = windowManager.defaultDisplay
        display.getMetrics(displayMetrics)

        val heightPixels = displayMetrics.heightPixels
        val widthPixels = displayMetrics.widthPixels
        // If the display reports zero size, the sheet keeps its current measured size before
        // expanding; otherwise it expands and skipCollapsed keeps hiding from stopping at the
        // collapsed state.
        if (heightPixels == 0 || widthPixels == 0) {
            val peekHeight = bottomSheet.height
            val peekWidth = bottomSheet.width
            layoutParams?.height = peekHeight
            layoutParams?.width = peekWidth
            bottomSheet.layoutParams = layoutParams
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        } else {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.skipCollapsed = true
        }
        // Both branches end with the window stretched to the full screen.
        this.dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        setupViewPager()
    }

    fun setupViewPager() {
        storiesPagerAdapter = StoriesPagerAdapter(childFragmentManager, navigationListener)

        binding.viewPager.adapter = storiesPagerAdapter

        binding.viewPager.setPageTransformer(
            true, StoriesPageTransformer()
        )

        // A missing key yields null, which skips the block below and leaves the pager empty; a
        // missing "position" reads as 0.
        stories = requireArguments().getSerializable("stories") as ArrayList<StoriesListDataModel>?
        val position = requireArguments().getInt("position")

        val currentStories = stories
        if (!currentStories.isNullOrEmpty()) {
            storiesPagerAdapter.setStories(currentStories)
            binding.viewPager.setCurrentItem(position, false)
            // Read back from the pager because ViewPager clamps the index: position 7 with 5
            // stories lands on 4.
            currentPosition = binding.viewPager.currentItem
        }

        binding.viewPager.addOnPageChangeListener(object : StoriesPageListener() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                currentPosition = position
            }

            // Resumes the story on the page the pager settled on.
            override fun onPageIdle() {
                (findCurrentStoryFragment()).resumeStory()
            }
        })

        // Each emission is appended to the adapter after the stories from the arguments.
        viewModel.stories.observe(viewLifecycleOwner) {
            onStoriesChanged(it)
        }
    }

    /**
     * Uses the adapter to get the fragment at currentPosition; the cast throws if that page is not
     * a StoriesItemFragment.
     */
    private fun findCurrentStoryFragment(): StoriesItemFragment {
        return storiesPagerAdapter.instantiateFragment(binding.viewPager,
            currentPosition) as StoriesItemFragment
    }

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme
    private val pageChangeCallback = PageChangeListener()

    private inner class PageChangeListener : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
        }

        override fun onPageSelected(position: Int) {
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            // The elvis binds after the subtraction, so with 5 stories the check is 5 > 0 and
            // every scroll callback bumps page and requests 10 more items while endReached is
            // false.
            if ((stories?.size ?: 0 - position) > 0 && !viewModel.endReached) {
                viewModel.page++
                viewModel.getStories(
                    itemsPerPage = 10, page = viewModel.page
                )
            }
        }
    }

    private val navigationListener = object : StoriesNavigationListener {
        override fun onNextStory() {
            val nextItem = binding.viewPager.currentItem + 1

            // With 3 stories on item 2, nextItem 3 is not below the count 3, so the sheet is
            // dismissed.
            if (nextItem < binding.viewPager.adapter?.count ?: 0) {
                try {
                    animateScroll(true)
                } catch (e: Exception) {
                    Toast.makeText(requireContext(), e.message.toString(), Toast.LENGTH_SHORT).show()
                }
            } else {
                dismiss()
            }

            // animateScroll only starts the animation, so this passes the item from before the
            // move.
            if (::listener.isInitialized) listener.invoke(binding.viewPager.currentItem)
        }

        override fun onPreviousStory() {
            // On the first page a backward request does nothing.
            if (binding.viewPager.currentItem > 0) {
                try {
                    animateScroll(false)
                } catch (e: Exception) {
                }
            }
        }

        override fun onCloseStories() {}

        // A live story opens the stream details dialog for streamId on the parent manager; the
        // sheet is dismissed in both cases.
        override fun onStoryClosed(isLive: Boolean, streamId: Int) {
            if (isLive) {
                val liveStreamDialog = LiveStreamDetailsDialog()
                val args = Bundle()
                args.putString("streamName", "")
                args.putInt("streamId", streamId)
                liveStreamDialog.arguments = args
                liveStreamDialog.show(parentFragmentManager, "liveStreamDetail")
            }
            dismiss()
        }
    }

    private fun onStoriesChanged(list: List<StoriesListDataModel>?) {
        // Stories are appended to the adapter, not replacing it; the cast requires the emitted
        // list to be an ArrayList.
        list?.let { storiesList ->
            storiesPagerAdapter.addStories(storiesList as ArrayList<StoriesListDataModel>)
        }
    }

    /**
     * Offset in pixels reached by the running drag; nonzero means a scroll is in progress. It is
     * reset to 0 on end and on cancel.
     */
    private var lastAnimatedValue = 0

    // Scrolls to the neighbouring page by fake-dragging the pager across its width.
    private fun animateScroll(isForward: Boolean) {
        if (lastAnimatedValue != 0) {
            return
        }

        // Fails if the pager is already being dragged, so no animation starts.
        if (!binding.viewPager.beginFakeDrag()) {
            return
        }

        val animator =
            ValueAnimator.ofInt(0, binding.viewPager.width)
        animator.duration = 400L
        animator.interpolator = interpolator.EaseInterpolator()
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                // End and cancel both finish the fake drag and reset the offset, so the next
                // navigation can start.
                animator.removeAllUpdateListeners()
                if (binding.viewPager.isFakeDragging) {
                    binding.viewPager.endFakeDrag()
                }
                lastAnimatedValue = 0
            }

            override fun onAnimationCancel(animation: Animator) {
                animator.removeAllUpdateListeners()
                if (binding.viewPager.isFakeDragging) {
                    binding.viewPager.endFakeDrag()
                }
                lastAnimatedValue = 0
            }

            override fun onAnimationRepeat(animation: Animator) {}
        })
        animator.addUpdateListener { animation -> applyScrollAnimation(isForward, animation) }
        animator.start()
    }

    private fun applyScrollAnimation(isForward: Boolean, animation: ValueAnimator) {
        // Later frames are ignored once the drag has ended.
        if (!binding.viewPager.isFakeDragging) {
            return
        }
        val animatedValue = animation.animatedValue as Int
        // Moves by the change since the last frame, negated for forward: with width 1000 and
        // frames at 0, 120 and 400, the drags are 0, -120 and -280.
        val value = (animatedValue - lastAnimatedValue).toFloat() * (if (isForward) -1 else 1)
        lastAnimatedValue = animatedValue
        binding.viewPager.fakeDragBy(value)
    }
}
