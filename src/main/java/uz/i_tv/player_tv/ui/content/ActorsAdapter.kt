package uz.i_tv.player_tv.ui.content

import android.os.Handler
import android.view.View
import app.binding.ActorItemBinding
import coil.Coil
import coil.request.ImageRequest
import coil.request.ErrorResult
import coil.request.SuccessResult
import utils.ViewUtils
import ui.list.BaseViewHolder
import ui.list.KeyNavListAdapter
import uz.i_tv.core_tv.model.details.MovieDetailsModel
import uz.i_tv.player_tv.DrawableIds
import uz.i_tv.player_tv.LayoutIds

/**
 * ActorsAdapter is a RecyclerView adapter used to display a list of actors.
 * It binds each MovieDetailsModel.Actor to a VH view holder.
 */
class ActorsAdapter : KeyNavListAdapter<MovieDetailsModel.Actor>() {
    /**
     * Returns the view type for the list item.
     *
     * @param position The position of the item in the list.
     * @return The layout resource id of the item view.
     */
    override fun getItemViewType(position: Int): Int {
        // Every position returns the same value, so all actors share one view type and one holder
        // kind.
        return LayoutIds.actorItem
    }

    /**
     * Creates a ViewHolder for the given view and view type.
     *
     * @param view The inflated item view.
     * @param viewType The view type of the item view.
     * @return A ViewHolder for the given view and view type.
     */
    override fun createViewHolder(view: View, viewType: Int): BaseViewHolder {
        val binding = ActorItemBinding.bind(view)
        return VH(binding)
    }

    /**
     * The VH class is a ViewHolder for the ActorItemBinding view.
     * It binds an actor's image and name to the item view.
     *
     * @param binding The binding of the actor item view.
     */
    inner class VH(private val binding: ActorItemBinding) :
        BaseViewHolder(binding.root) {
        init {
            // The lambda reads the position each time a key arrives, so the listener follows the
            // item if the holder moves.
            itemView.setOnKeyListener(DpadKeyListener { absoluteAdapterPosition })
            itemView.setOnFocusChangeListener { view, hasFocus ->
                val adapter = this@ActorsAdapter
                if (hasFocus) {
                    // Focus enlarges the item to 105% over 250 ms, and losing focus reverses it.
                    ViewUtils.animateScale(itemView, 1.0f, 1.05f, 250)
                    adapter.getNavigationListener()?.onFocused(itemView, absoluteAdapterPosition)
                    // Syncs the name's selected state with the focus after a delay
                    Handler().postDelayed({ updateSelectedState() }, 1000)
                } else {
                    // hasFocus is false here, so the name is deselected at once instead of waiting
                    // for the delayed check.
                    binding.name.isSelected = hasFocus
                    ViewUtils.animateScale(itemView, 1.05f, 1.0f, 250)
                }
            }
        }

        /**
         * This reads focus when it runs, so if focus left within the delay the name stays
         * deselected.
         */
        private fun updateSelectedState() {
            binding.name.isSelected = itemView.isFocused
        }

        /**
         * Binds the actor at the holder's position to the views.
         */
        override fun bind() {
            // When no item is available for the position, the holder keeps its previous content.
            val model = getItem(absoluteAdapterPosition) ?: return;
            val imageView = binding.image
            val url = model.files?.imageUrl
            val context = imageView.context
            val imageLoader = Coil.imageLoader(context)
            val imageRequest = ImageRequest.Builder(context).data(url).target(imageView)
            imageRequest.listener(object : ImageRequest.Listener {
                override fun onStart(request: ImageRequest) {
                }
                override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                }
                override fun onError(request: ImageRequest, result: ErrorResult) {
                    // A failed load, including a missing url, shows the placeholder instead of
                    // leaving an earlier actor's image.
                    binding.image.setImageResource(DrawableIds.placeholder)
                }
                override fun onCancel(request: ImageRequest) {
                    binding.image.setImageResource(DrawableIds.placeholder)
                }
            })
            imageLoader.enqueue(imageRequest.build())
            binding.name.setText(model.personName)
        }
    }
}
