/*
 * Hosts the radio catalogue as a four-column grid. It answers the adapter's edge and focus
 * questions with row and column arithmetic on item positions, and a click opens RadioPlayerScreen
 * with the radio's id. Each non-empty list the view model publishes is submitted to the adapter.
 * loadRadios runs before observe, but LiveData hands its latest value to a new observer, so no
 * result is lost.
 */
package uz.i_tv.player_tv.ui.page_catalogue.radio

import ui.list.ItemFocusListener
import android.content.Intent
import android.os.Bundle
import org.koin.androidx.viewmodel.ext.android.viewModel
import uz.i_tv.core_tv.core.ui.BaseActivity
import uz.i_tv.core_tv.model.RadioListDataModel
import uz.i_tv.player_tv.databinding.ScreenAllRadioBinding

class RadiosActivity : BaseActivity() {

    private lateinit var binding: ScreenAllRadioBinding

    private val viewModel: RadioVM by viewModel()

    /**
     * Created with the activity, before the binding exists; the grid is attached in onCreate.
     */
    private val adapter = RadioAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ScreenAllRadioBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.radiosGrid.setAdapter(adapter)
        // The 4 here must match every 4 in the navigation callbacks below; changing the column
        // count means changing all of them.
        binding.radiosGrid.setNumColumns(4)

        // Set up navigation callback
        adapter.setNavigationListener(object : ItemFocusListener<RadioListDataModel> {
            override fun isInFirstColumn(position: Int): Boolean {
                // Position 8 gives 8 % 4 == 0, so it is in the first column.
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
                // With 10 items, (10 - 1) / 4 == 2, so positions 8 and 9 are in the last row.
                return position / 4 == (adapter.itemCount - 1) / 4
            }

            // Nothing happens at the top edge in this activity.
            override fun onTopEdge(position: Int, ) {
            }


            override fun moveFocusDown(position: Int) {
                // findViewByPosition returns null for a row that is not laid out, and then focus
                // stays where it is.
                binding.radiosGrid.layoutManager?.findViewByPosition(position + 4)?.requestFocus()
            }

            override fun moveFocusUp(position: Int) {
                binding.radiosGrid.layoutManager?.findViewByPosition(position - 4)?.requestFocus()
            }
        })

        adapter.setItemClickListener { data ->
            val intent = Intent(this, RadioPlayerScreen::class.java)
            intent.putExtra("radio_id", data.radioId)
            startActivity(intent)
        }

        viewModel.loadRadios()
        viewModel.getRadios().observe(this, ::onRadiosChanged)
    }

    private fun onRadiosChanged(radios: List<RadioListDataModel>?) {
        // Null or empty results are ignored, so the adapter keeps whatever list it last showed.
        if (radios.isNullOrEmpty()) {
            return
        }
        adapter.submitList(radios)
    }
}
