/*
 * Shows the list of mobile TV operators and opens an operator's info dialog when one is tapped.
 * setupViews asks the view model for the list and observes the resulting LiveData, which feeds the
 * adapter. Each click passes the item's operatorName and operatorId to a new
 * MobileTvOperatorInfoDialog.
 */
package uz.i_tv.player.ui.profile.mobileTv

import android.view.View
import org.koin.androidx.viewmodel.ext.android.viewModel
import uz.i_tv.core.core.ui.BaseFragment
import uz.i_tv.core.model.mobileTv.MobileTvListDataModel
import uz.i_tv.player.R
import uz.i_tv.player.databinding.FragmentMobileTvBinding
import by.kirich1409.viewbindingdelegate.viewBinding

class MobileTvFragment : BaseFragment(R.layout.fragment_mobile_tv) {

    private val binding by viewBinding(FragmentMobileTvBinding::bind)
    private val viewModel: MobileTvVM by viewModel()

    private var adapter = MobileTvListAdapter()

    override fun setupViews() {
        viewModel.getMobileTvOperatorsList()

        viewModel.operatorsLiveData.observe(viewLifecycleOwner) { operators ->
            submitList(operators)
        }

        binding.operatorsRecycler.adapter = adapter
        adapter.setOnItemClickListener {
            MobileTvOperatorInfoDialog(it.operatorName, it.operatorId)
                .show(parentFragmentManager, "mobileTvOperatorInfo")
        }


        binding.backButton.setOnClickListener { onBackClick(it) }
    }

    private fun submitList(it: List<MobileTvListDataModel>?) {
        // A null emission leaves the adapter's current items in place instead of clearing them.
        if (it != null) adapter.setItems(it)
    }

    private fun onBackClick(it: View) {
        requireActivity().onBackPressed()
    }
}
