/*
 * Shows channel categories as tabs over a view pager, one page per category, and rebuilds the
 * pager each time the view model publishes a new category list.
 */
package uz.i_tv.player.ui.channels

import viewbinding.FragmentBindingFactory.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import uz.i_tv.core.core.ui.BaseFragment
import uz.i_tv.core.model.ChannelsCategoryDataModel
import uz.i_tv.player.R
import uz.i_tv.player.databinding.FragmentChannelsBinding

class ChannelsFragment : BaseFragment(R.layout.fragment_channels) {

    private val binding by viewBinding(this, FragmentChannelsBinding::bind)
    private val channelsVM: ChannelsVM by viewModel()
    private lateinit var pagerAdapter: ChannelsPagerAdapter


    override fun setupViews() {
        // Three pages on each side of the current one stay alive, so switching to a nearby
        // category does not recreate its page.
        binding.viewPager.offscreenPageLimit = 3
        channelsVM.isLoading = isAvailable()
        channelsVM.categories.observe(viewLifecycleOwner, this::onCategoriesChanged)
    }

    /**
     * A null list is ignored. Each non-null list gets a fresh adapter, and the tabs are linked
     * only after that adapter is set on the pager.
     */
    private fun onCategoriesChanged(list: List<ChannelsCategoryDataModel>?) {
        list?.let { items ->
            pagerAdapter = ChannelsPagerAdapter(childFragmentManager, items)

            binding.apply {
                viewPager.adapter = pagerAdapter
                tabs.setViewPager(viewPager)
            }
        }
    }

    fun isLoaded(): Boolean {
        return channelsVM.isLoading
    }
}
