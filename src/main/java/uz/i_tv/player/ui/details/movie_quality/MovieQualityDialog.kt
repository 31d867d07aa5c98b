/*
 * Lists the quality options for one movie under its title, using MovieQualityAdapter. Picking a
 * row first passes the item to onSelected and then dismisses the dialog. The back image calls
 * close() instead. The companion extension opens the dialog from any BaseActivity under a fixed
 * tag.
 */
package uz.i_tv.player.ui.details.movie_quality

import android.widget.LinearLayout
import uz.i_tv.core.core.ui.BaseActivity
import uz.i_tv.core.core.ui.BaseDialogFragment
import uz.i_tv.core.model.pieces.MovieQualityDataModel
import uz.i_tv.player.R
import uz.i_tv.player.databinding.DialogMovieQualitiesBinding
import by.kirich1409.viewbindingdelegate.viewBinding

class MovieQualityDialog(
    private val movieTitle: String = "",
    private val dataList: List<MovieQualityDataModel> = emptyList(),
    private val onSelected: (MovieQualityDataModel) -> Unit = {}
) : BaseDialogFragment(R.layout.dialog_movie_qualities) {

    private val binding by viewBinding(DialogMovieQualitiesBinding::bind)

    override fun setupViews() {
        setDialogLayout(LinearLayout.VERTICAL)

        MovieQualityAdapter(dataList).apply {
            binding.qualityList.setAdapter(this)
            // onSelected runs before dismiss, so the caller gets the choice while the dialog is
            // still attached.
            setOnItemClickListener { quality ->
                onSelected(quality)
                dismiss()
            }
        }

        binding.headerTitle.text = movieTitle

        binding.backImg.setOnClickListener {
            close()
        }
    }

    companion object {
        fun BaseActivity.show(
            movieTitle: String,
            dataList: List<MovieQualityDataModel>,
            onSelected: (MovieQualityDataModel) -> Unit
        ) {
            // If a fragment with this tag already exists, nothing is shown, which keeps repeated
            // calls from stacking copies.
            supportFragmentManager.findFragmentByTag("MovieQualityDialog")
                ?: MovieQualityDialog(movieTitle, dataList, onSelected)
                    .show(supportFragmentManager, "MovieQualityDialog")
        }
    }
}
