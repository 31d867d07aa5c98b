/*
 * Shows a bottom sheet listing the recommended subscriptions from the constructor model. Tapping
 * an item dismisses this sheet and opens a SubscriptionInfoDialog that receives the tapped item as
 * its arguments under the key "recommended".
 */
package uz.i_tv.player.ui.profile.subscriptions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import databinding.RecommendedSubscribeBinding

import uz.i_tv.core.model.subscription.RecommendedSubscribeDataModel
import uz.i_tv.player.R

/**
 * The model arrives through the constructor rather than through fragment arguments, so a sheet the
 * system re-creates lists nothing.
 */
class RecommendedSubscribeDialog(
    private val recommendations: RecommendedSubscribeDataModel = RecommendedSubscribeDataModel(emptyList(), "", false)
) : BottomSheetDialogFragment() {
    private lateinit var binding: RecommendedSubscribeBinding
    /**
     * The adapter is created with the fragment, not with the view, so the same instance is
     * attached again whenever the view is rebuilt.
     */
    private var adapter = NestedContentsAdapter()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
       binding = RecommendedSubscribeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.adapter = adapter
        // The whole list is submitted on each view creation, taken from the model held since
        // construction.
        adapter.submitList(recommendations.recommendedSubscriptions)
        adapter.setOnItemClickListener { dataModel ->
            dialog?.dismiss()
            // putSerializable only accepts a Serializable, so the tapped item type must implement
            // it to be passed this way.
            val bundle = Bundle().apply { putSerializable("recommended", dataModel) }
            val subscriptionInfoDialog = SubscriptionInfoDialog()
            subscriptionInfoDialog.setOnBuyListener { }
            subscriptionInfoDialog.arguments = bundle
            // The dialog is shown on the parent's fragment manager, so it does not depend on this
            // sheet, which has just been dismissed.
            subscriptionInfoDialog.show(parentFragmentManager, "buyDialog")
        }
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialog
    }

    companion object
}
