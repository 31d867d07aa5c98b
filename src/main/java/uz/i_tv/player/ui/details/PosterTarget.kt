/*
 * Coil target that fills binding.mainImage with the poster: a fixed detail placeholder while
 * loading, a generic placeholder on failure, and the loaded drawable on success.
 */
package uz.i_tv.player.ui.details

import android.graphics.drawable.Drawable
import coil.target.Target
import app.ui.binding.FragmentMovieDetailsBinding
import uz.i_tv.player.R

class PosterTarget(
    private val binding: FragmentMovieDetailsBinding,
) : Target {
    override fun onStart(placeholder: Drawable?) {
        super.onStart(placeholder)
        // Coil's placeholder argument is ignored in favor of this fixed resource.
        binding.mainImage.setImageResource(R.drawable.movie_detail_photo_placeholder)
    }

    override fun onError(error: Drawable?) {
        super.onError(error)
        binding.mainImage.setImageResource(R.drawable.image_placeholder)
    }

    override fun onSuccess(result: Drawable) {
        super.onSuccess(result)
        binding.mainImage.setImageDrawable(result)
    }
}
