/*
 * Shows story circles with the same item layout and binding as StoriesAdapter, but without any
 * click handling. Each bind fetches its item from the base adapter and cancels the holder's
 * earlier image request. It then loads the story image through a custom target that shows a
 * placeholder while loading and on failure, and picks the ring by read state.
 */
package uz.i_tv.player.ui.home

import android.graphics.drawable.Drawable
import android.view.View
import adapter.BaseListAdapter as BaseGridAdapter
import ui.list.BaseViewHolder
import coil.load
import coil.target.Target
import coil.request.Disposable
import app.ui.binding.StoryItemBinding
import uz.i_tv.core.model.stories.StoriesListDataModel
import uz.i_tv.player.R

class StoriesGridAdapter : BaseGridAdapter<StoriesListDataModel>() {

    override fun getItemViewType(position: Int): Int {
        return R.layout.item_circle_stories
    }

    /**
     * The view arrives already created, so this method only binds it and returns the concrete
     * holder type.
     */
    override fun onCreateViewHolder(view: View, viewType: Int): StoryGridViewHolder {
        return StoryGridViewHolder(StoryItemBinding.bind(view))
    }

    inner class StoryGridViewHolder(private val binding: StoryItemBinding) : BaseViewHolder(binding.root) {
        private var imageRequest: Disposable? = null

        override fun bind() {
            // If no item exists at this position, bind ends early and leaves the holder's old
            // content in place.
            val item = getItem(absoluteAdapterPosition) ?: return
            imageRequest?.dispose()
            imageRequest = binding.storyImage.load(item.files.imageUrl) {
                target(object : Target {
                    // The placeholder at the start of a load keeps a recycled circle from showing
                    // another story's image.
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
            // The ring is set in both branches, so read state from a previously bound story never
            // carries over.
            if (item.params.isRead)
                binding.imageLayout.setBackgroundResource(R.drawable.bg_story_circle_stroke_black)
            else
                binding.imageLayout.setBackgroundResource(R.drawable.bg_story_circle_stroke)
        }
    }
}
