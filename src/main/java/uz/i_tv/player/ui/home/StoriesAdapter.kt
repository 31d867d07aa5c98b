/*
 * Shows story circles in a list built on BaseListAdapter, each with an image, a title and a ring
 * whose look depends on whether the story was read. Items come from the base adapter through
 * getItem. A tap on a circle is passed to the callback set with setOnStoryClickListener, if one
 * has been set.
 */
package uz.i_tv.player.ui.home

import android.graphics.drawable.Drawable
import android.view.View
import adapter.BaseListAdapter
import ui.list.BaseViewHolder
import coil.load
import coil.target.Target
import coil.request.Disposable
import app.ui.binding.StoryItemBinding
import uz.i_tv.core.model.stories.StoriesListDataModel
import uz.i_tv.player.R

class StoriesAdapter : BaseListAdapter<StoriesListDataModel>() {
    /**
     * Nullable, so taps made before a listener is set do nothing.
     */
    private var storyClickListener: ((StoriesListDataModel) -> Unit)? = null

    fun setOnStoryClickListener(listener: (StoriesListDataModel) -> Unit) {
        storyClickListener = listener
    }

    /**
     * Every position returns the same layout id, so all items share one view type.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.item_circle_stories
    }

    override fun onCreateViewHolder(
        view: View,
        viewType: Int
    ): BaseViewHolder {
        return StoryViewHolder(StoryItemBinding.bind(view))
    }

    inner class StoryViewHolder(private val binding: StoryItemBinding) : BaseViewHolder(binding.root) {
        private var imageRequest: Disposable? = null

        override fun bind() {
            // If the base adapter has no item at this position, bind stops early and leaves the
            // view as it was.
            val item = getItem(absoluteAdapterPosition) ?: return
            // Cancels any load left over from the item this holder showed before, so that an older
            // image cannot replace this one.
            imageRequest?.dispose()
            imageRequest = binding.storyImage.load(item.files.imageUrl) {
                target(object : Target {
                    // The placeholder is shown at the start of every load so that a reused circle
                    // does not briefly show another story.
                    override fun onStart(placeholder: Drawable?) {
                        super.onStart(placeholder)
                        binding.storyImage.setImageResource(R.drawable.movie_detail_photo_placeholder)
                    }

                    override fun onError(error: Drawable?) {
                        super.onError(error)
                        binding.storyImage.setImageResource(R.drawable.movie_detail_photo_placeholder)
                    }

                    override fun onSuccess(result: Drawable) {
                        super.onSuccess(result)
                        binding.storyImage.setImageDrawable(result)
                    }
                })
            }
            binding.storyTitle.text = item.storyTitle
            // The listener is read at tap time, so one set after binding still applies.
            binding.root.setOnClickListener { storyClickListener?.invoke(item) }
            // Both branches set the ring, so a reused holder never keeps the previous item's read
            // state.
            if (item.params.isRead) {
                binding.imageLayout.setBackgroundResource(R.drawable.bg_story_circle_stroke_black)
            } else {
                binding.imageLayout.setBackgroundResource(R.drawable.bg_story_circle_stroke)
            }
        }
    }
}
