/*
 * Lists the user's auto-renewing subscriptions and lets a row's action turn renewal off.
 * setupViews attaches the adapter, registers the row callback, starts observing the view model's
 * list and then requests it. Each list the view model emits goes to updateList.
 */
package uz.i_tv.player.ui.profile.subscriptions.renewal_subscribe

import android.view.View
import org.koin.androidx.viewmodel.ext.android.viewModel
import uz.i_tv.core.core.ui.BaseFragment
import uz.i_tv.core.model.subscription.RenewalSubscribeDataModel
import uz.i_tv.player.R
import uz.i_tv.player.databinding.FragmentRenewalSubscribeBinding
import by.kirich1409.viewbindingdelegate.viewBinding

class RenewalSubscribeFragment : BaseFragment(R.layout.fragment_renewal_subscribe) {

    private val binding by viewBinding(FragmentRenewalSubscribeBinding::bind)
    private val viewModel by viewModel<RenewalSubscribeVM>()

    private var adapter = RenewalSubscribeAdapter()

    override fun setupViews() {
        binding.renewalList.adapter = adapter
        adapter.setListener { data, _ ->
            viewModel.changeSubscriptionStatus(data.userTariffId, 0)
            viewModel.fetchRenewalSubscriptions()
        }
        viewModel.getRenewalSubscriptions().observe(viewLifecycleOwner, ::updateList)
        viewModel.fetchRenewalSubscriptions()
    }

    /**
     * A null list leaves the adapter unchanged and hides the empty-state layout; only an empty
     * list shows it.
     */
    private fun updateList(list: List<RenewalSubscribeDataModel>?) {
        list?.let { adapter.setItems(it) }
        if (list?.isEmpty() == true) {
            binding.noAutoRenewalLayout.visibility = View.VISIBLE
        } else {
            binding.noAutoRenewalLayout.visibility = View.GONE
        }
    }

}
