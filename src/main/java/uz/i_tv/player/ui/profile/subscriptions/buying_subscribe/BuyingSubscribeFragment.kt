/*
 * Shows two lists of subscription plans, primary and secondary, and opens a SubscriptionInfoDialog
 * for the plan that is tapped. The lists and the current user come from BuyingSubscribeVM through
 * LiveData observers set up in setupViews. When a dialog reports a purchase, that callback is
 * passed on to the listener given through setListener. The host must call setListener before the
 * user can buy anything. Otherwise the dialog's callback hits an uninitialized lateinit.
 */
package uz.i_tv.player.ui.profile.subscriptions.buying_subscribe

import android.os.Bundle
import by.kirich1409.viewbindingdelegate.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import uz.i_tv.core.core.ui.BaseFragment
import uz.i_tv.player.R
import uz.i_tv.player.databinding.FragmentBuySubscribeBinding
import uz.i_tv.player.ui.profile.subscriptions.SubscriptionInfoDialog

class BuyingSubscribeFragment : BaseFragment(R.layout.fragment_buy_subscribe) {
    private val binding by viewBinding(FragmentBuySubscribeBinding::bind)
    private val viewModel by viewModel<BuyingSubscribeVM>()
    private val primaryAdapter = PrimarySubscriptionAdapter()
    private val secondaryAdapter = SecondarySubscriptionAdapter()
    /**
     * Reading this before setListener has run throws UninitializedPropertyAccessException, so the
     * host must set it before any dialog can report a purchase.
     */
    private lateinit var listener: () -> Unit
    /**
     * Both fields start at 0 and are only replaced when a non-null user arrives. A null balance or
     * account number in that user also becomes 0.
     */
    private var balance = 0
    private var accountNumber = 0

    override fun setupViews() {
        binding.primaryRecycler.adapter = primaryAdapter
        binding.secondaryRecycler.adapter = secondaryAdapter

        primaryAdapter.setOnItemClickListener {
            val bundle = Bundle().apply {
                // The primary item goes under "primary" and the secondary item under "second", so
                // the key is the only thing in the arguments that tells the two plan types apart.
                putSerializable("primary", it)
            }
            val dialog = SubscriptionInfoDialog()
            dialog.setPurchaseListener {
                listener.invoke()
            }
            dialog.arguments = bundle
            dialog.show(parentFragmentManager, "subscriptionInfoDialog")
        }

        secondaryAdapter.setOnItemClickListener {
            val bundle = Bundle().apply {
                putSerializable("second", it)
            }
            val dialog = SubscriptionInfoDialog()
            dialog.setPurchaseListener {
                listener.invoke()
            }
            dialog.arguments = bundle
            dialog.show(parentFragmentManager, "subscriptionInfoDialog")
        }

        // The view model seeds both lists with null, so the first emission is skipped by let and
        // the adapter keeps its current items.
        viewModel.getPrimarySubscriptions().observe(viewLifecycleOwner) { items ->
            items?.let { primaryAdapter.setItems(it) }
        }

        viewModel.getSecondarySubscriptions().observe(viewLifecycleOwner) { items ->
            items?.let { secondaryAdapter.setItems(it) }
        }

        viewModel.getUser().observe(viewLifecycleOwner) { user ->
            if (user != null) {
                balance = user.balanceAmount ?: 0
                accountNumber = user.accountNumber ?: 0
            }
        }

        // Observers are registered first, so every value these loads post reaches an active
        // observer.
        viewModel.loadSubscribeList()
        viewModel.loadMe()
    }

    fun setListener(listener: () -> Unit) {
        this.listener = listener
    }
}
