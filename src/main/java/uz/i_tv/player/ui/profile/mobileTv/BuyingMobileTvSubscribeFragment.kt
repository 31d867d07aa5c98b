/*
 * Shows the mobile TV subscriptions that can be bought, fetched for the operator id stored in
 * preferences. Tapping one opens an info dialog for that subscription. The dialog's listener is
 * forwarded to the one set here through setListener, so the host can react without holding the
 * dialog. setListener must run before any dialog reports back.
 */
package uz.i_tv.player.ui.profile.mobileTv

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui.binding.MobileTvSubscribeBuyingBinding
import org.koin.android.ext.android.inject
import uz.i_tv.core.utils.PlayerPreferences
import org.koin.androidx.viewmodel.ext.android.viewModel

class BuyingMobileTvSubscribeFragment : Fragment() {
    private lateinit var binding: MobileTvSubscribeBuyingBinding
    private val viewModel: MobileTvVM by viewModel()
    private var adapter: MobileTvSubscribeAdapter = MobileTvSubscribeAdapter()
    private val repository by inject<PlayerPreferences>()
    /**
     * Lateinit, so if a dialog's listener fires before setListener has run, reading this property
     * throws.
     */
    private lateinit var listener: () -> Unit

    private fun initViews() {
        binding.subscribesList.adapter = adapter
        adapter.setOnItemClickListener {
            val bundle = Bundle()
            // The dialog receives the item in its arguments under this key, which requires the
            // item to be Serializable.
            bundle.putSerializable("mobile_tv", it)
            val dialog = SubscriptionMobTvInfoDialog()
            dialog.setListener {
                listener.invoke()
            }
            dialog.arguments = bundle
            // The dialog is shown on the parent's fragment manager rather than on this fragment's
            // child manager.
            dialog.show(parentFragmentManager, "subscriptionInfoDialog")
        }
    }

    private fun observeData() {
        // The request starts first, and the LiveData below then delivers the list, with null
        // values skipped.
        viewModel.getMobTvSubsList(repository.getOperatorId())
        viewModel.subscribeListLiveData.observe(viewLifecycleOwner){
            if (it != null) {
                adapter.setItems(it)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = MobileTvSubscribeBuyingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        observeData()
    }

    fun setListener(listener: () -> Unit) {
        this.listener = listener
    }
}
