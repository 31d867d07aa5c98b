/*
 * Bottom sheet offering male and female, with the current gender checked and focused; picking a
 * row passes it to onSelected and closes the sheet. The BaseActivity.show extension opens it and
 * does nothing if a fragment tagged SelectGenderBD already exists.
 */
package uz.i_tv.player_tv.ui.page_profile.account_detail

import uz.i_tv.core_tv.core.ui.BaseActivity
import uz.i_tv.core_tv.core.ui.BaseBottomSheetDF
import uz.i_tv.player_tv.R
import uz.i_tv.player_tv.databinding.DialogSelectGenreBinding
import by.kirich1409.viewbindingdelegate.viewBinding

class SelectGenderBD(
    private val selectedGender: String = "",
    private val onSelected: (GenderData) -> Unit = {},
) : BaseBottomSheetDF(R.layout.dialog_select_genre) {

    private val binding by viewBinding(DialogSelectGenreBinding::bind)
    private val adapter = GenderAdapter()
    // Built lazily because getString needs an attached fragment; the first use is in onSheetReady.
    private val titles by lazy {
        listOf(
            GenderData("male", getString(R.string.tv_male)),
            GenderData("female", getString(R.string.tv_female)),
        )
    }

    override fun onSheetReady() {
        binding.titleText.text = getString(R.string.select_gender)
        binding.grid.adapter = adapter
        adapter.submitList(titles)
        adapter.selectKey(selectedGender)
        // An empty listener is still required, since GenderAdapter invokes its lateinit onFocused
        // when binding the selected row.
        adapter.setOnFocusedListener { }
        adapter.setItemClickListener {
            onSelected.invoke(it)
            dismiss()
        }
    }

    companion object {
        fun BaseActivity.show(selectedGender: String, onSelected: (GenderData) -> Unit) {
            if (supportFragmentManager.findFragmentByTag("SelectGenderBD") != null) return
            SelectGenderBD(selectedGender, onSelected).show(supportFragmentManager, "SelectGenderBD")
        }
    }
}
