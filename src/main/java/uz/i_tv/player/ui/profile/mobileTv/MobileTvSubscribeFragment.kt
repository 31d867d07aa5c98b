/*
 * Shows the stored phone number above a two-tab pager of buying and active subscriptions inside
 * MobileTvActivity. When the buying tab fires its callback, the pager adapter passes it up here,
 * and this screen swaps in a fresh copy of itself. Tapping the change-number text clears the saved
 * number and operator and swaps in MobileTvFragment instead.
 */
package uz.i_tv.player.ui.profile.mobileTv

import android.view.View
import app.ui.binding.MobileTvSubscribeScreenBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import uz.i_tv.core.core.ui.BaseFragment
import uz.i_tv.player.R

class MobileTvSubscribeFragment : BaseFragment(R.layout.mobile_tv_subscribe_screen) {

    private lateinit var pagerAdapter: PagerAdapterMobileTv
    private val binding by viewBinding(MobileTvSubscribeScreenBinding::bind)

    override fun setupViews() {
        binding.backButton.setOnClickListener(::onBackClick)

        binding.phoneNumberText.text = playerPreferences.getMobiUzNumber()
        binding.changePhoneNumberText.setOnClickListener(::onWatchTvClick)

        val tabList = listOf(getString(R.string.buying_subscribes), getString(R.string.active_subscribes))
        // The adapter uses childFragmentManager, so the tab fragments belong to this fragment. Its
        // listener is set at once because the adapter stores it in a lateinit property that the
        // buying tab later invokes.
        pagerAdapter = PagerAdapterMobileTv(childFragmentManager, tabList)
        pagerAdapter.setListener {
            val activity = requireActivity()
            (activity as? MobileTvActivity)?.replaceFragment(R.id.mobile_tv_subscribe_fragment, MobileTvSubscribeFragment())
        }

        binding.viewPager.apply {
            adapter = pagerAdapter
        }

        binding.tabLayout.apply {
            setupWithViewPager(binding.viewPager)
        }
    }

    private fun onWatchTvClick(view: View) {
        playerPreferences.setMobiUzNumber(null)
        playerPreferences.setOperatorId(-1)
        val activity = requireActivity()
        (activity as? MobileTvActivity)?.replaceFragment(R.id.mobile_tv_fragment, MobileTvFragment())
    }

    private fun onBackClick(view: View) {
        // Finishes the whole hosting activity, not only this fragment.
        requireActivity().finish()
    }
}
