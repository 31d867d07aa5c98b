/*
 * Shows the catalogue list from the view model and sends each tapped entry to a screen chosen by
 * its module id and module type. Three exact id/type pairs each open a fixed destination. Every
 * other entry opens the video club screen, with the module's id, type and title as arguments.
 */
package uz.i_tv.player.ui.catalog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import navigation.NavigationUtils
import org.koin.androidx.viewmodel.ext.android.viewModel
import uz.i_tv.core.core.ui.BaseFragment
import uz.i_tv.core.model.CataloguesDataModel
import uz.i_tv.player.R
import uz.i_tv.player.databinding.FragmentCatalogBinding
import uz.i_tv.player.ui.nav_search.CatalogueVM
import app.ui.catalogue.CatalogueAdapter as CatalogAdapter

class CatalogFragment : BaseFragment() {
    /**
     * Set in onCreateView, which runs before onViewCreated, so the binding is ready when the
     * adapter is attached.
     */
    private lateinit var binding: FragmentCatalogBinding
    private val viewModel: CatalogueVM by viewModel()
    private val adapter = CatalogAdapter()

    override fun setupViews() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCatalogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.catalogues.observe(viewLifecycleOwner) { onCategoriesChanged(it) }
        adapter.setOnCatalogueClickListener {
            // Both values must match a pair for it to take its branch. For example, moduleId 1
            // with moduleType 2 falls through to the video club branch.
            if(it.moduleId == 1 && it.moduleType == 1) {
                NavigationUtils.navigate(this, R.id.channelsFragment)
            } else if (it.moduleId == 6 && it.moduleType == 5) {
                NavigationUtils.navigate(this, R.id.action_catalogueFragment_to_liveStreamFragment)
            }
            else if (it.moduleId == 24 && it.moduleType == 7) {
                NavigationUtils.navigate(this, R.id.action_catalogueFragment_to_RadioFragment)
            } else {
                val bundle = Bundle()
                bundle.putInt("module_id", it.moduleId)
                // The type is sent as text, so a type of 5 arrives as "5" under module_type.
                bundle.putString("module_type", it.moduleType.toString())
                bundle.putString("module_title", it.moduleTitle)
                NavigationUtils.navigateWithArgs(this, R.id.action_catalogueFragment_to_videoClubFragment, bundle)
            }
        }
        // The click listener is set before the adapter is attached, so taps on the first items
        // shown are already handled.
        binding.recyclerView.adapter = adapter
    }

    private fun onCategoriesChanged(list: List<CataloguesDataModel>?) {
        list?.let { adapter.submitList(it) }
    }
}
