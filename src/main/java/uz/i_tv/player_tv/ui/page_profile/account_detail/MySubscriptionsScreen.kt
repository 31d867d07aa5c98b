/*
 * Shows the user's renewal subscriptions and active subscriptions in two stacked lists. Loading is
 * chained: renewal subscriptions are fetched first, and each renewal result triggers the active
 * fetch. A status change restarts the chain from the renewal fetch. Focusing a row in either list
 * scrolls the root so that row sits at the vertical middle of the screen. A one-off delayed check
 * sends the user to the subscription screen when both lists are still empty.
 */
package uz.i_tv.player_tv.ui.page_profile.account_detail

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.list.ItemFocusListener
import utils.DisplayUtils
import extensions.screenY as getTopOnScreen
import uz.i_tv.core.utils.extensions.hide
import uz.i_tv.core.utils.extensions.show
import extensions.animateScrollTo as smoothScrollTo
import uz.i_tv.core_tv.core.ui.BaseActivity
import uz.i_tv.core_tv.model.subscription.ActiveSubscribeDataModel
import uz.i_tv.core_tv.model.subscription.RenewalSubscribeDataModel
import uz.i_tv.player_tv.R
import uz.i_tv.player_tv.ui.page_profile.account_detail.MySubscriptionsBinding
import uz.i_tv.player_tv.ui.page_subscription.SubscriptionScreen
import uz.i_tv.player_tv.ui.page_subscription.SubscriptionVM

class MySubscriptionsScreen : BaseActivity() {
    private lateinit var binding: MySubscriptionsBinding
    private val viewModel by viewModel<SubscriptionVM>()
    private val subscriptionAdapter = MySubscriptionAdapter()
    private val activeSubscriptionAdapter = MyActiveSubscriptionAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MySubscriptionsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        with(viewModel) {
            getRenewalSubscriptions()

            getRenewalSubscriptionsLiveData().observe(this@MySubscriptionsScreen) { list ->
                viewModel.getActiveSubscriptions()
                // With no renewal subscriptions, that section is hidden and focus moves to the
                // active list instead.
                if (list.isNullOrEmpty()) {
                    binding.subscriptionsRv.hide()
                    binding.renewalSubsTitle.hide()
                    binding.activeSubscriptionsRv.requestFocus()
                } else {
                    subscriptionAdapter.submitList(list)
                    binding.subscriptionsRv.show()
                    binding.renewalSubsTitle.show()
                    binding.subscriptionsRv.requestFocus()
                }
            }

            getActiveSubscriptionsLiveData().observe(this@MySubscriptionsScreen) { list ->
                if (list.isNullOrEmpty()) {
                    // The empty message is shown only when the renewal list is also empty;
                    // otherwise the active section keeps its current visibility.
                    if (subscriptionAdapter.itemCount == 0) {
                        binding.emptyGroup.show()
                        binding.activeSubscriptionsRv.hide()
                        binding.activeSubsTitle.hide()
                    }
                } else {
                    activeSubscriptionAdapter.submitList(list)
                    binding.emptyGroup.hide()
                    binding.activeSubscriptionsRv.show()
                    binding.activeSubsTitle.show()
                }
            }

            // Reloading renewal subscriptions also reloads active ones through the renewal
            // observer.
            getStatusChanged().observe(this@MySubscriptionsScreen) {
                viewModel.getRenewalSubscriptions()
            }
        }

        binding.subscriptionsRv.adapter = subscriptionAdapter
        binding.activeSubscriptionsRv.adapter = activeSubscriptionAdapter

        // With no subscriptions at all, send the user to the subscription screen
        lifecycleScope.launch {
            // This check runs once, 1500 ms after onCreate, and reads whatever the adapters hold
            // at that moment; lists that arrive later do not trigger it again.
            delay(1500)
            if (
                subscriptionAdapter.itemCount == 0 &&
                activeSubscriptionAdapter.itemCount == 0
            ) {
                showToast(getString(R.string.no_subscriptions))
                startActivity(Intent(this@MySubscriptionsScreen, SubscriptionScreen::class.java))
            }
        }

        activeSubscriptionAdapter.setNavigationListener(object :
            ItemFocusListener<ActiveSubscribeDataModel> {
            override fun onItemFocused(view: View, position: Int) {
                // Posting defers the measurement until after pending layout, so the row's height
                // and screen position are current.
                view.post {
                    val y = view.getTopOnScreen()
                    // The target is the row's centre minus half the screen height; e.g. top 900,
                    // height 200, screen 1080 gives 900 + 100 - 540 = 460.
                    val middle = y + view.height / 2 - DisplayUtils.screenHeight(this@MySubscriptionsScreen) / 2
                    scrollToPosition(0, middle, 500)
                }
            }
        })

        subscriptionAdapter.setNavigationListener(object :
            ItemFocusListener<RenewalSubscribeDataModel> {
            override fun onItemFocused(view: View, position: Int) {
                view.post {
                    val y = view.getTopOnScreen()
                    val middle = y + view.height / 2 - DisplayUtils.screenHeight(this@MySubscriptionsScreen) / 2
                    scrollToPosition(0, middle, 500)
                }
            }
        })

        subscriptionAdapter.setItemClickListener { subscription ->
            with(ChangeSubscriptionStatusBD) { this@MySubscriptionsScreen.show(1) {
                if (it == 0) {
                    viewModel.changeSubscriptionStatus(subscription.userTariffId, it)
                }
            } }
        }
    }

    /**
     * Animates the root view to (x, y) over duration milliseconds; both focus listeners pass x = 0
     * and 500 ms.
     */
    private fun scrollToPosition(x: Int, y: Int, duration: Int) {
        binding.root.let {
            smoothScrollTo(it, x, y, duration)
        }
    }
}
