/*
 * Lists the user's active subscriptions in a RecyclerView and shows a no-subscriptions view when
 * that list is empty. onViewCreated first attaches the adapter. It then starts observing the view
 * model's subscription LiveData and only after that asks the view model to load, so the loaded
 * result reaches an observer that is already registered.
 */
package uz.i_tv.player.ui.profile.mobileTv

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui.binding.ActiveSubscribeFragmentBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import uz.i_tv.player.ui.profile.subscriptions.active_subscribe.ActiveSubscribeAdapter
import uz.i_tv.player.ui.profile.subscriptions.active_subscribe.ActiveSubscribeVM

class ActiveMobileTvSubscribeFragment : Fragment() {
    private lateinit var binding: ActiveSubscribeFragmentBinding
    private val viewModel: ActiveSubscribeVM by viewModel()
    /**
     * It is created with the fragment, so the same adapter and its items carry over when the view
     * is rebuilt.
     */
    private val adapter = ActiveSubscribeAdapter()

    private fun observeSubscriptions() {
        // The observer is bound to the view lifecycle, so updates stop once the view is destroyed
        // and the binding is not touched after that.
        viewModel.getSubscriptions().observe(viewLifecycleOwner) { subscriptions ->
            if (subscriptions != null) {
                adapter.setItems(subscriptions)
                // The empty view is hidden first and shown again only for an empty list, so any
                // non-empty list hides it.
                binding.noActiveSubs.visibility = View.GONE
                if (subscriptions.isEmpty()) {
                    binding.noActiveSubs.visibility = View.VISIBLE
                }
            }
        }
        viewModel.loadActiveSubscriptions()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = ActiveSubscribeFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        observeSubscriptions()
    }

    private fun setupRecyclerView() {
        binding.activeRv.adapter = adapter;
    }
}
