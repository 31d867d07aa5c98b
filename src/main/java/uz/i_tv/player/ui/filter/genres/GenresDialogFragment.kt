/*
 * Shows a single-choice dialog of genres and returns the chosen genre id through a callback.
 * setupContent reads the genres and the previously chosen id from the fragment arguments. It
 * builds GenreSecondaryModel rows, pre-checks and scrolls to the row whose genreId matches, and
 * gives the rows to the adapter. Clicks move the single check and record the id in lastCheckedId,
 * where -1 means none. Confirm passes that id to the listener and dismisses; close exits without
 * calling it.
 */
package uz.i_tv.player.ui.filter.genres

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import uz.i_tv.core.core.ui.BaseDialogFragment
import uz.i_tv.core.model.categories.FilterDataModel
import uz.i_tv.core.utils.ContextSmoothScroller
import uz.i_tv.player.R
import uz.i_tv.player.databinding.DialogFilterSelectGenreBinding

class GenresDialogFragment : BaseDialogFragment(R.layout.dialog_filter_select_genre) {
    private val binding by dh.a_2.a(this, DialogFilterSelectGenreBinding::bind)
    /**
     * Assigned only by setListener; because it is lateinit, confirming before that call throws.
     */
    private lateinit var listener: (Int) -> Unit
    private var adapter = DialogFactory()
    /**
     * Adapter index of the checked row, or NO_POSITION while none is checked.
     */
    private var checkedPosition = RecyclerView.NO_POSITION
    private var lastCheckedId = -1

    /**
     * Switches the button to its active look and attaches the confirm handler; it runs on the
     * first pick or when a previous id was given.
     */
    private fun enableConfirmButton() {
        binding.confirmButton.isEnabled = true
        binding.confirmButton.setCardBackgroundColor(Color.parseColor("#52B038"))
        binding.confirmText.setTextColor(Color.WHITE)
        binding.confirmButton.setOnClickListener { onConfirmClick(it) }
    }

    private fun onConfirmClick(view: View) {
        listener.invoke(lastCheckedId)
        dismiss()
    }

    private fun initViews() {
        val genres = requireArguments().getSerializable("genres") as ArrayList<FilterDataModel.Genre>
        lastCheckedId = requireArguments().getInt("lastCheckedID")
        val list = ArrayList<GenreSecondaryModel>()
        genres.forEachIndexed { index, genre ->
            val genreModel = GenreSecondaryModel(genre.genreId, genre.genreName, false)
            // The matching row starts checked and its index is stored so the next click unchecks
            // it.
            if (genre.genreId == lastCheckedId) {
                genreModel.isChecked = true
                checkedPosition = index
                val smoothScroller = ContextSmoothScroller(requireContext())
                smoothScroller.targetPosition = index
                binding.recyclerView.layoutManager?.startSmoothScroll(smoothScroller)
            }

            list.add(genreModel)
        }
        adapter.setData(list)
        binding.recyclerView.adapter = adapter
        // Single choice: uncheck the previous item and check the clicked one
        adapter.setOnItemClickListener { itemData, position ->
            if (checkedPosition != RecyclerView.NO_POSITION) {
                // Example: with row 1 checked, a click on row 4 unchecks and redraws row 1, then
                // checks and redraws row 4, and checkedPosition becomes 4.
                list[checkedPosition].isChecked = false
                adapter.notifyItemChanged(checkedPosition)
            }
            itemData.isChecked = true
            adapter.notifyItemChanged(position)
            checkedPosition = position
            // A row with a null genreId is recorded as -1, the same value that means no selection.
            lastCheckedId = itemData.genreId ?: -1
            enableConfirmButton()
        }

        // Lets the user reconfirm the previous genre without clicking a row first.
        if (lastCheckedId != -1) {
            enableConfirmButton()
        }

        binding.closeButton.setOnClickListener { onCancelClick(it) }
    }

    private fun onCancelClick(view: View) {
        closeDialog()
    }

    fun setListener(listener: (Int) -> Unit) {
        this.listener = listener
    }

    override fun setupContent() {
        initViews()
        setDialogType(1)
    }
}
