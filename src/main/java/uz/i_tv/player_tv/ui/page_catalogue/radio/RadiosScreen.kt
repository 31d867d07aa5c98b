/*
 * Shows the radio catalogue as a fragment using the same four-column grid navigation, click
 * handling and list observation as RadiosActivity. It also answers KeyHoldFragment's hooks. The
 * fragment asks to be kept alive once items are loaded, and it runs the pending action both when
 * the hold check is made and when focus reaches the top edge. After a hold ends, focus goes back
 * to the grid.
 */
package uz.i_tv.player_tv.ui.page_catalogue.radio

import ui.list.ItemFocusListener
import android.content.Intent
import org.koin.androidx.viewmodel.ext.android.viewModel
import uz.i_tv.core_tv.core.ui.KeyHoldFragment
import uz.i_tv.core_tv.model.RadioListDataModel
import uz.i_tv.player_tv.R
import uz.i_tv.player_tv.databinding.ScreenAllRadioBinding
import by.kirich1409.viewbindingdelegate.viewBinding

class RadiosScreen : KeyHoldFragment(R.layout.screen_all_radio) {
    /**
     * Bound lazily to this fragment's view, so it is only usable while the view exists.
     */
    private val binding by viewBinding(ScreenAllRadioBinding::bind)

    private val vm: RadioVM by viewModel()

    private val adapter = RadioAdapter()

    /**
     * This becomes true only after a non-empty list is submitted, because onRadiosChanged skips
     * empty results.
     */
    override fun getKeepAlive(): Boolean = adapter.itemCount > 0

    /**
     * Each query has the side effect of running the pending action before it reports that hold is
     * enabled.
     */
    override fun isHoldEnabled(): Boolean {
            runPendingAction()
            return true
        }

    override fun setupViews() {
        binding.radiosGrid.setAdapter(adapter)
        // The 4 here must match the modulo and row arithmetic in the listener below.
        binding.radiosGrid.setNumColumns(4)

        adapter.setNavigationListener(object : ItemFocusListener<RadioListDataModel> {
            override fun isInFirstColumn(position: Int): Boolean {
                return position % 4 == 0
            }

            override fun isInLastColumn(position: Int): Boolean {
                // For last position in grid, consider it as last column
                return position % 4 == 3 || position == adapter.itemCount - 1
            }

            override fun isInFirstRow(position: Int): Boolean {
                return position / 4 == 0
            }

            override fun isInLastRow(position: Int): Boolean {
                return position / 4 == (adapter.itemCount - 1) / 4
            }

            // At the top row, the pending action is run instead of moving focus.
            override fun onTopEdge(position: Int) {
                runPendingAction()
            }

            override fun moveFocusDown(position: Int) {
                // Focus moves only if the row below is laid out; otherwise findViewByPosition
                // returns null and nothing happens.
                binding.radiosGrid.layoutManager?.findViewByPosition(position + 4)?.requestFocus()
            }

            override fun moveFocusUp(position: Int) {
                binding.radiosGrid.layoutManager?.findViewByPosition(position - 4)?.requestFocus()
            }
        })
        adapter.setItemClickListener { data ->
            val intent = Intent(requireContext(), RadioPlayerScreen::class.java)
            intent.putExtra("radio_id", data.radioId)
            startActivity(intent)
        }

        // A new load starts every time the views are set up. The observer is tied to
        // viewLifecycleOwner, so it is removed when the view is destroyed.
        vm.loadRadios()
        vm.getRadios().observe(viewLifecycleOwner, ::onRadiosChanged)
    }

    override fun onHoldEnd() {
        // Gives key focus back to the grid after a hold finishes.
        binding.radiosGrid.requestFocus()
    }

    private fun onRadiosChanged(radios: List<RadioListDataModel>?) {
        // Empty or null lists leave the adapter unchanged, which also keeps getKeepAlive false
        // until real data arrives.
        if (radios.isNullOrEmpty()) {
            return
        }
        adapter.submitList(radios)
    }
}
