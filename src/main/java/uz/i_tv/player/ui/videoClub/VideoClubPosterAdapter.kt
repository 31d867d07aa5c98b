/*
 * Binds ContentDataModel items to movie poster grid cells. Each cell shows an age badge, a title,
 * premier, new and source-label markers, and a poster image loaded with Coil. The poster goes
 * through a custom target, so the holder itself sets every image and toggles the stacked extra
 * cards used for TV shows. Every branch sets each view's visibility explicitly, because recycled
 * holders would otherwise keep the state of their previous item.
 */
package uz.i_tv.player.ui.videoClub

import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import base.BaseRecyclerAdapter
import ui.list.BaseViewHolder
import coil.load
import coil.target.Target
import coil.request.Disposable
import app.ui.binding.MoviePosterItemBinding
import uz.i_tv.core.model.content.ContentDataModel
import uz.i_tv.player.R

class VideoClubPosterAdapter : BaseRecyclerAdapter<ContentDataModel>() {

    inner class PosterViewHolder(private val binding: MoviePosterItemBinding) : BaseViewHolder(binding.root) {
        /**
         * Tracks the poster load in flight for this holder, so it can be cancelled when the holder
         * is rebound.
         */
        private var posterRequest: Disposable? = null
        override fun bind() {


            // No item at this position leaves the holder's views as they were.
            val item = getItem(absoluteAdapterPosition) ?: return

            // A null or zero age limit hides the badge but keeps its space (INVISIBLE); a limit of
            // 16 shows "16+".
            if ((item.params?.ageLimit ?: 0) != 0) {
                binding.ageLimitTv.visibility = View.VISIBLE
                binding.ageLimitTv.text = "${item.params?.ageLimit}+"
            } else {
                binding.ageLimitTv.visibility = View.INVISIBLE
            }

            binding.movieTitle.text = item.movieTitle

            // Cancels the previous item's load, so a slow earlier request cannot draw an old
            // poster into a recycled cell.
            posterRequest?.dispose()
            posterRequest = binding.image.load(item.files?.posterUrl) {
                // With a custom target, Coil does not set the drawable itself, so each callback
                // must update the ImageView.
                target(object : Target {
                    override fun onSuccess(result: Drawable) {
                        super.onSuccess(result)
                        binding.image.setImageDrawable(result)
                        // TV shows on API levels above 21 show two extra stacked cards with the
                        // same poster drawable; in every other case they are hidden.
                        if (item.params?.isTvShow == true && Build.VERSION.SDK_INT > 21) {
                            binding.posterCard2.visibility = View.VISIBLE
                            binding.posterCard3.visibility = View.VISIBLE
                            binding.moviePoster2.setImageDrawable(result)
                            binding.moviePoster3.setImageDrawable(result)
                        }else{
                            binding.posterCard2.visibility = View.GONE
                            binding.posterCard3.visibility = View.GONE
                        }
                    }

                    override fun onStart(placeholder: Drawable?) {
                        super.onStart(placeholder)
                        // Shows the app's own placeholder resource and ignores the placeholder
                        // Coil passes in.
                        binding.image.setImageResource(R.drawable.content_placeholder)
                    }

                    // On failure, the placeholder stays in place and the stacked cards are hidden
                    // even for TV shows.
                    override fun onError(error: Drawable?) {
                        super.onError(error)
                        binding.image.setImageResource(R.drawable.content_placeholder)
                        binding.posterCard2.visibility = View.GONE
                        binding.posterCard3.visibility = View.GONE
                    }
                })
            }

            binding.premier.visibility = if (item.params?.isPremier == true) View.VISIBLE else View.GONE

            // Each known label string loads its own badge drawable; any other value, including
            // null, hides the label.
            when (item.movieLabel) {
                "moretv" -> {
                    binding.movieLabel.visibility = View.VISIBLE
                    binding.movieLabel.load(R.drawable.ic_label_more_tv)
                }

                "premier" -> {
                    binding.movieLabel.visibility = View.VISIBLE
                    binding.movieLabel.load(R.drawable.ic_label_premier)
                }

                "start" -> {
                    binding.movieLabel.visibility = View.VISIBLE
                    binding.movieLabel.load(R.drawable.ic_label_start)
                }

                "amediateka" -> {
                    binding.movieLabel.visibility = View.VISIBLE
                    binding.movieLabel.load(R.drawable.ic_label_amediateka)
                }

                else -> binding.movieLabel.visibility = View.GONE
            }

            binding.isNew.visibility = if (item.params?.isNew == true) View.VISIBLE else View.GONE
        }
    }

    /**
     * Every position uses the same view type, which is the grid poster layout's resource id.
     */
    override fun getItemViewType(position: Int): Int = R.layout.item_movie_poster_for_grid

    /**
     * Wraps the view it is given in MoviePosterItemBinding, so that view must come from a layout
     * containing those binding views.
     */
    override fun onCreateViewHolder(view: View, viewType: Int): PosterViewHolder {
        return PosterViewHolder(MoviePosterItemBinding.bind(view))
    }


}
