/*
 * Shows one category's channels as a paged list with swipe-to-refresh, and opens the TV player
 * when a channel is tapped. newInstance stores the category id in the arguments, and setupViews
 * copies it into the view model before collecting its paging flow into ChannelsAdapter. The
 * adapter's refresh load state and the view model's loading and errors LiveData drive the spinner,
 * the empty-list message and toasts. When the base class reports an unauthorized user, a dialog
 * offers sign-in through AuthActivity.
 */
package uz.i_tv.player.ui.channels

import android.app.AlertDialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenCreated
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import by.kirich1409.viewbindingdelegate.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.google.android.gms.cast.framework.CastContext
import uz.i_tv.core.utils.extensions.hide
import uz.i_tv.core.utils.extensions.show
import uz.i_tv.core.core.ui.BaseFragment
import uz.i_tv.core.model.ChannelsListDataModel
import uz.i_tv.core.utils.AppUtils
import uz.i_tv.player.MainActivity3
import uz.i_tv.player.R
import uz.i_tv.player.databinding.FragmentItemChannelsBinding
import app.ui.binding.UnauthUserDialogBinding
import uz.i_tv.player.player.tv.TVPlayerActivity
import uz.i_tv.player.ui.auth.AuthActivity
import uz.i_tv.player.ui.library.UnAuthUserDialog

class ChannelItemFragment : BaseFragment(R.layout.fragment_item_channels),
    SwipeRefreshLayout.OnRefreshListener {
    private val binding by viewBinding(FragmentItemChannelsBinding::bind)

    private val channelsVM: ChannelsVM by viewModel()
    /**
     * Held by the fragment rather than the view, so the same adapter is attached to each new
     * RecyclerView in setupViews.
     */
    private val adapter = ChannelsAdapter()
    /**
     * Stays null unless setupViews finds Google services available.
     */
    private var castContext: CastContext? = null
    override fun onUnauthorized(error: String?) {
        super.onUnauthorized(error)
        // Below API 20 the dialog is built inline from UnauthUserDialogBinding; otherwise
        // UnAuthUserDialog is used. Both close themselves before launching AuthActivity.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
            val dialogBinding = UnauthUserDialogBinding.inflate(layoutInflater, null, false)
            val dialog = AlertDialog.Builder(requireContext(), R.style.TransparentAlertDialog)
                .setView(dialogBinding.root)
                .create()
            dialogBinding.authButton.setOnClickListener {
                dialog.dismiss()
                authLauncher.launch(Intent(requireActivity(), AuthActivity::class.java))
            }
            dialogBinding.cancelButton.setOnClickListener {
                dialog.dismiss()
            }
            dialog.show()
        } else {
            val unAuthDialog = UnAuthUserDialog()
            unAuthDialog.setListener {
                unAuthDialog.dismiss()
                authLauncher.launch(Intent(requireActivity(), AuthActivity::class.java))
            }
            unAuthDialog.show(parentFragmentManager, "UnAuthDialog")
        }
    }

    /**
     * Registered as a property initializer because registerForActivityResult must be called before
     * the fragment is created. Only result code -1001, and only inside MainActivity3, swaps the
     * tab to channelsFragment; other results are ignored.
     */
    private val authLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == -1001) {
                if (requireActivity() is MainActivity3)
                    (requireActivity() as MainActivity3).replaceTabFragment(R.id.channelsFragment)
            }
        }

    override fun setupViews() {
        if (AppUtils.isGoogleServicesAvailable(requireContext()))
            castContext = CastContext.getSharedInstance(requireContext())

        // For example, newInstance(5) leaves categoryID = 5 here, so channelsVM.page becomes 5;
        // without arguments page keeps its current value.
        arguments?.let {
            channelsVM.page = it.getInt("categoryID")
        }

        binding.swipeToRefresh.setOnRefreshListener(this@ChannelItemFragment)

        binding.errorNoFavouriteChannels.visibility = View.GONE

        viewLifecycleOwner.lifecycleScope.launch {
            // Both collectors start once the view lifecycle reaches CREATED and end with the
            // view's scope.
            viewLifecycleOwner.whenCreated {
                launch {
                    channelsVM.channelsFlow.collectLatest {

                        collectData(it)

                    }
                }

                launch {
                    // Only the refresh state is checked, so append loads never touch the spinner
                    // or the empty message. A finished refresh with zero items shows the empty
                    // message.
                    adapter.loadStateFlow.collectLatest { loadState ->
                        when (val state = loadState.refresh) {
                            is LoadState.NotLoading -> {
                                binding.swipeToRefresh.isRefreshing = false
                                if (adapter.itemCount == 0)
                                    binding.errorNoFavouriteChannels.show()
                                else binding.errorNoFavouriteChannels.hide()
                            }

                            is LoadState.Loading -> {
                                binding.swipeToRefresh.isRefreshing = true
                                binding.errorNoFavouriteChannels.hide()
                            }

                            is LoadState.Error -> {
                                binding.swipeToRefresh.isRefreshing = false
                                showToast(state.error.message)
                            }
                            else -> {}
                        }
                    }
                }
            }
        }


        // This LiveData also drives the spinner, so it and the load-state collector both write
        // isRefreshing; whichever writes last decides what is shown.
        channelsVM.loading.observe(viewLifecycleOwner) {
            binding.swipeToRefresh.isRefreshing = it
        }

        // Taps with null data do nothing; otherwise the channel, module and payment module ids go
        // to TVPlayerActivity as extras.
        adapter.setOnItemClickListener { data, _ ->
            data?.let {
                val intent = Intent(requireContext(), TVPlayerActivity::class.java)
                intent.putExtra("channel_id", data.channelId)
                intent.putExtra("module_id", data.moduleId)
                intent.putExtra("payment_module_id", data.paymentParams.paymentModuleId)
                startActivity(intent)
            }
        }

        channelsVM.errors.observe(viewLifecycleOwner) {
            showToast(it.message ?: "Something went wrong!")
        }

        binding.channelsListRv.adapter = adapter

    }

    private fun collectData(x: PagingData<ChannelsListDataModel>) {
        // submitData is a suspending call, so it runs in a coroutine on the fragment's lifecycle
        // scope.
        lifecycleScope.launch {
            adapter.submitData(x)
        }
    }

    override fun onRefresh() {
        // Reloads the list from the start; the resulting Loading state turns the spinner on and
        // hides the empty message.
        adapter.refresh()
    }

    companion object {
        /**
         * Stores the id under categoryID, the key that setupViews reads back.
         */
        fun newInstance(categoryId: Int): ChannelItemFragment {
            val args = Bundle()
            args.putInt("categoryID", categoryId)
            val fragment = ChannelItemFragment()
            fragment.arguments = args
            return fragment
        }
    }

}
