/*
 * Hosts the subscriptions screen: a back button that defers to the activity, and a view pager with
 * three titled tabs for the buying, active and auto-renewal pages. PagerAdapter creates the pages
 * under the child fragment manager, so they live inside this fragment.
 */
package uz.i_tv.player.ui.profile.subscriptions

import android.view.View
import databinding.FragmentSubcribesScreenBinding
import uz.i_tv.core.core.ui.BaseFragment
import uz.i_tv.player.R
import by.kirich1409.viewbindingdelegate.viewBinding

class SubscribesFragment : BaseFragment(R.layout.fragment_subcribes_screen) {

    private val binding by viewBinding(FragmentSubcribesScreenBinding::bind)
    private lateinit var pagerAdapter: PagerAdapter

    override fun setupViews() {
        binding.backButton.setOnClickListener { onBackClicked(it) }

        pagerAdapter =
            PagerAdapter(
                childFragmentManager,
                listOf(
                    getString(R.string.buying_subscribes),
                    getString(R.string.active_subscribes),
                    getString(R.string.auto_renewal)
                )
            )
        pagerAdapter.setListener {
        }
        // With three pages, a limit of 3 keeps every page alive while switching tabs.
        binding.viewPager.offscreenPageLimit = 3
        binding.viewPager.adapter = pagerAdapter
        binding.tabLayout.setViewPager(binding.viewPager)
    }

    private fun onBackClicked(it: View) {
        requireActivity().onBackPressed()
    }
}
