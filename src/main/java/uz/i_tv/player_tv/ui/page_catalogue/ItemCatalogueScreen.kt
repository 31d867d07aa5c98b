/*
 * Shows one catalogue module's films in a four-column grid. setupViews copies the fragment
 * arguments into VideoClubVM's filter fields before collecting its paging flow, so the filters are
 * set when the first page is asked for. A click opens the details screen with the film's id, and
 * left on the first column calls goBack.
 */
package uz.i_tv.player_tv.ui.page_catalogue

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.list.ItemFocusListener
import uz.i_tv.core_tv.core.ui.KeyHoldFragment
import uz.i_tv.core_tv.model.content.ContentDataModel
import uz.i_tv.player_tv.R
import uz.i_tv.player_tv.databinding.ScreenItemCatalogueBinding
import uz.i_tv.player_tv.ui.content.MovieDetailActivity
import uz.i_tv.player_tv.ui.video_club.MoviesGridAdapter
import uz.i_tv.player_tv.ui.video_club.VideoClubVM

/**
 * The films of one catalogue module (arguments module_id, module_type, module_title), shown by
 * CataloguePage beside its menu; the module is asked for as the video club asks for it.
 */
class ItemCatalogueScreen : KeyHoldFragment(R.layout.screen_item_catalogue) {

    private val binding by viewBinding(ScreenItemCatalogueBinding::bind)
    private val vm: VideoClubVM by viewModel()
    private val adapter = MoviesGridAdapter()

    /**
     * Reports true once at least one film has been loaded into the adapter.
     */
    override fun getKeepAlive(): Boolean = adapter.itemCount > 0

    override fun isHoldEnabled(): Boolean {
        goBack()
        return true
    }

    override fun onHoldEnd() {
        binding.moviesRv.requestFocus()
    }

    override fun setupViews() {
        binding.titleText.text = arguments?.getString("module_title")
        // getInt yields 0 when the key is absent, so -1 is used only when there are no arguments
        // at all.
        vm.categoryId = arguments?.getInt("module_id") ?: -1
        vm.countryId = -1
        vm.yearId = arguments?.getInt("module_type") ?: -1
        binding.moviesRv.adapter = adapter
        binding.moviesRv.setNumColumns(4)
        adapter.setNavigationListener(object : ItemFocusListener<ContentDataModel> {
            override fun onLeft(position: Int) {
                // With four columns, positions 0, 4, 8 and so on form the left edge. Position 8
                // gives 8 % 4 == 0 and goes back, while position 9 stays in the grid.
                if (position % 4 == 0) goBack()
            }
        })
        adapter.setItemClickListener { item, _ ->
            val intent = Intent(requireContext(), MovieDetailActivity::class.java)
            // A null item sends movie_id 0.
            intent.putExtra("movie_id", item?.movieId ?: 0)
            startActivity(intent)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            vm.getPagingData().collectLatest { adapter.submitData(it) }
        }
    }
}
