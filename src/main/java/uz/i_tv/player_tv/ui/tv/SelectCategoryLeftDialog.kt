/*
 * Opens a dialog that lists channel categories with one marked as chosen and passes the clicked
 * category to the caller before closing. There are two launchers, one for a KeyHoldFragment and
 * one for TVPreviewActivity. Each shows a new dialog only when none with the shared tag exists on
 * its host's manager.
 */
package uz.i_tv.player_tv.ui.tv

import by.kirich1409.viewbindingdelegate.viewBinding
import uz.i_tv.core_tv.core.ui.BaseDialogFragment
import uz.i_tv.core_tv.core.ui.KeyHoldFragment
import uz.i_tv.core_tv.model.ChannelCategory
import uz.i_tv.player_tv.R
import uz.i_tv.player_tv.databinding.ShowSelectCategoryLeftBinding

class SelectCategoryLeftDialog(
    private val selectedIndex: Int = 0,
    private val categories: List<ChannelCategory>? = null,
    private val onSelected: (ChannelCategory) -> Unit = {}
) : BaseDialogFragment(R.layout.show_select_category_left) {

    private val binding by viewBinding(ShowSelectCategoryLeftBinding::bind)
    private val categoryAdapter = ChannelListAdapter()

    companion object CategoryDialogLauncher {
        fun KeyHoldFragment.showFromFragment(selectedIndex: Int, items: List<ChannelCategory>?, onSelected: (ChannelCategory) -> Unit) {
            childFragmentManager.findFragmentByTag("SelectCategoryBD")
                ?: SelectCategoryLeftDialog(selectedIndex, items, onSelected).show(childFragmentManager, "SelectCategoryBD")
        }

        fun TVPreviewActivity.showFromActivity(selectedIndex: Int, items: List<ChannelCategory>?, onSelected: (ChannelCategory) -> Unit) {
            supportFragmentManager.findFragmentByTag("SelectCategoryBD")
                ?: SelectCategoryLeftDialog(selectedIndex, items, onSelected).show(supportFragmentManager, "SelectCategoryBD")
        }
    }

    override fun initViews() {
        // Sets the window's enter and exit animation style before the window layout is applied.
        dialog?.window?.setWindowAnimations(R.style.android_t_slide)
        applyWindowLayout(3)
        binding.rvCategories.adapter = categoryAdapter
        categoryAdapter.submitList(categories)
        // Marks the entry at selectedIndex once the categories have been handed to the adapter.
        categoryAdapter.setSelectedId(selectedIndex)

        categoryAdapter.setItemClickListener {
            // The callback runs before dismiss, while the dialog is still attached.
            onSelected(it)
            dismiss()
        }
    }

    // The dialog window is built with this theme instead of the default dialog theme.
    override fun getTheme(): Int = R.style.MyDialogTheme
}
