/*
 * Lets the user pick one genre from a list passed in the arguments, and sends its id to the
 * callback from setListener. loadGenres wraps each genre in a GenreSecondaryModel, marks the one
 * whose id matches the earlier choice, and hands the list to the adapter. Each click moves the
 * single check mark and enables the apply button. Apply sends lastCheckedId to the callback and
 * dismisses the dialog, so setListener must be called before apply is pressed.
 */
package uz.i_tv.player.ui.videoClub.filter.genres

import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import uz.i_tv.core.core.ui.BaseDialogFragment
import uz.i_tv.core.model.categories.FilterDataModel
import uz.i_tv.core.utils.CenterSmoothScroller
import uz.i_tv.player.R
import uz.i_tv.player.databinding.DialogFilterSelectGenreBinding

class GenresDialogFragment : BaseDialogFragment(R.layout.dialog_filter_select_genre) {
    private val binding: DialogFilterSelectGenreBinding by viewBinding(DialogFilterSelectGenreBinding::bind)

    private var adapter = GenreSecondaryAdapter()

    /**
     * Index of the checked row in genresList, or -1 while none is checked; it lets a click clear
     * just the old row.
     */
    private var checkedPosition = -1
    /**
     * Id sent on apply; -1 means no genre, and a picked genre with a null id also becomes -1.
     */
    private var lastCheckedId = -1

    private lateinit var listener: (Int) -> Unit

    override fun setupViews() {
        loadGenres()
        setDialogLayout(1)
    }

    private fun bindConfirmButton() {
        binding.applyCard.isEnabled = true
        binding.applyCard.setCardBackgroundColor(Color.parseColor("#52B038"))
        binding.applyText.setTextColor(Color.WHITE)

        binding.applyCard.setOnClickListener {
            listener.invoke(lastCheckedId)
            dismiss()
        }
    }

    private fun loadGenres() {

        val genres = requireArguments().getSerializable("genres") as ArrayList<FilterDataModel.Genre>
        lastCheckedId = requireArguments().getInt("lastCheckedID")

        val genresList = ArrayList<GenreSecondaryModel>()

        genres.forEachIndexed { index, model ->
            val newItem = GenreSecondaryModel(model.genreId, model.genreName, false)

            // For example, if lastCheckedId is 7 and the genre with id 7 is third, checkedPosition
            // becomes 2 and the list scrolls so index 2 is centred.
            if (model.genreId == lastCheckedId) {
                newItem.isChecked = true
                checkedPosition = index

                // scroll the list to the previously selected genre
                val scroller: RecyclerView.SmoothScroller = CenterSmoothScroller(requireContext())
                scroller.targetPosition = index
                // With no layout manager yet, the safe call skips the scroll.
                binding.genresList.layoutManager?.startSmoothScroll(scroller)
            }
            genresList.add(newItem)
        }
        adapter.setItems(genresList)

        binding.genresList.adapter = adapter
        adapter.setOnItemClickListener { itemData, position ->

            if (checkedPosition != -1) {
                // Clearing the flag here also clears it in the adapter, since both lists share the
                // same model objects.
                genresList[checkedPosition].isChecked = false
                adapter.notifyItemChanged(checkedPosition)
            }

            itemData.isChecked = true
            adapter.notifyItemChanged(position)
            checkedPosition = position
            lastCheckedId = itemData.genreId ?: -1
            bindConfirmButton()
        }

        // A genre chosen earlier enables apply at once, so confirming without a new click returns
        // the same id.
        if (lastCheckedId != -1)
            bindConfirmButton()

        binding.backImage.setOnClickListener {
            close()
        }
    }

    fun setListener(listener: (Int) -> Unit) {
        this.listener = listener
    }

}
