/*
 * Lists the user's active subscriptions. setupViews first attaches the adapter, then observes the
 * view model's list, and only then asks the view model to load. This order means the observer is
 * registered before any result can arrive.
 */
package uz.i_tv.player.ui.profile.subscriptions.active_subscribe

import android.view.View
import org.koin.androidx.viewmodel.ext.android.viewModel
import uz.i_tv.core.core.ui.BaseFragment
import uz.i_tv.player.R
import uz.i_tv.player.databinding.FragmentActiveSubscribeBinding
import by.kirich1409.viewbindingdelegate.viewBinding

class ActiveSubscribeFragment : BaseFragment(R.layout.fragment_active_subscribe) {
    private val binding : FragmentActiveSubscribeBinding by viewBinding(FragmentActiveSubscribeBinding::bind)
    private val viewModel : ActiveSubscribeVM by viewModel()
    private var adapter = ActiveSubscribeAdapter()

    override fun setupViews() {
        binding.activeRv.adapter = adapter
        viewModel.getSubscriptions().observe(viewLifecycleOwner) { list->
            list?.let {
                adapter.setItems(list)
                if (it.isEmpty()) binding.noActiveSubs.visibility = View.VISIBLE
                else binding.noActiveSubs.visibility = View.GONE
            }
        }
        viewModel.loadActiveSubscriptions()
    }
}
