/*
 * Shows a dialog that lists movie quality choices under the movie title. Picking one calls
 * onSelected with that choice and dismisses the dialog, while Cancel closes it without calling
 * onSelected. The companion's BaseActivity.show extension builds the dialog and shows it under
 * TAG, unless a fragment with that tag is already in the activity's fragment manager.
 */
package uz.i_tv.player_tv.ui.content

import adapters.MovieQualityAdapter
import android.view.View
import app.binding.DialogChooseMovieQualityBinding
import uz.i_tv.core_tv.core.ui.BaseActivity
import uz.i_tv.core_tv.core.ui.BaseDialogFragment
import uz.i_tv.core_tv.model.pieces.MovieQualityDataModel
import uz.i_tv.player_tv.R
import by.kirich1409.viewbindingdelegate.viewBinding

class MovieQualityDialog(
    private val movieTitle: String = "",
    private val dataList: List<MovieQualityDataModel> = emptyList(),
    private val onSelected: (MovieQualityDataModel) -> Unit = {},
) : BaseDialogFragment(R.layout.dialog_choose_movie_quality) {
    private val binding by viewBinding(DialogChooseMovieQualityBinding::bind)
    private val adapter = MovieQualityAdapter()

    override fun initViews() {
        applyWindowLayout(1)
        with(binding) {
            rvQualities.adapter = adapter
            // onSelected runs before dismiss(), so the caller receives the choice first and the
            // dialog closes afterwards.
            adapter.setItemClickListener {
                onSelected.invoke(it)
                dismiss()
            }
            tvName.text = movieTitle
            adapter.submitList(dataList)
            btnCancel.setOnClickListener(::onCancelClick)
        }
    }

    private fun onCancelClick(view: View) {
        closeDialog()
    }

    companion object {
        const val TAG = "MovieQualityDialog"
        fun BaseActivity.show(
            movieTitle: String,
            dataList: List<MovieQualityDataModel>,
            onSelected: (MovieQualityDataModel) -> Unit,
        ) {
            // While a fragment tagged TAG exists, a repeated call, such as a second click, adds no
            // second dialog.
            if (supportFragmentManager.findFragmentByTag(TAG) == null) {
                MovieQualityDialog(
                    movieTitle = movieTitle,
                    dataList = dataList,
                    onSelected = onSelected
                ).show(
                    supportFragmentManager,
                    TAG
                )
            }
        }
    }

}
