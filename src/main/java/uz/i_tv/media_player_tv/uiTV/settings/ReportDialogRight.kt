/*
 * A dialog loads the list of report reasons from `ReportVM` into a `ReportAdapter`. Tapping a
 * reason posts a report for `contentId`, through `loadPostReportTv` when `isEditable` is true and
 * `loadPostReport` otherwise. Each non-null post result shows a toast and closes the dialog, and
 * each non-null error shows an error toast. The companion extension functions open the dialog
 * under a fixed tag, so only one instance at a time is added through them.
 */
package uz.i_tv.media_player_tv.uiTV.settings

import by.kirich1409.viewbindingdelegate.viewBinding
import databinding.TvDialogReportRightBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import uz.i_tv.media_player_tv.R.layout as LayoutRes
import uz.i_tv.media_player_tv.R.string as StringIds
import uz.i_tv.media_player_tv.R.style as StyleRes
import uz.i_tv.core_tv.core.ui.BaseDialogFragment
import uz.i_tv.core_tv.model.player.ReportDataModel
import uz.i_tv.media_player_tv.uiTV.players.BasePlayerTVActivity
import uz.i_tv.media_player_tv.uiTV.tv.TVPlayerActivityTV
import uz.i_tv.media_player_tv.vm.ReportVM

class ReportDialogRight(private var isEditable: Boolean = false, private var contentId: Int = 0) : BaseDialogFragment(LayoutRes.tv_dialog_report_right) {

    private val binding by viewBinding(TvDialogReportRightBinding::bind)
    private val viewModel by viewModel<ReportVM>()
    private val adapter = ReportAdapter()
    /**
     * These hold the values of the last tapped reason and are overwritten on every tap.
     */
    private var errorId: Int? = null
    private var errorMessage: String? = null

    override fun getTheme(): Int= StyleRes.report_dialog_theme

    override fun initViews() {
        dialog?.window?.setWindowAnimations(StyleRes.dialog_animation)
        applyWindowLayout(2)
        // The list is requested before the observer is attached, so the result arrives through
        // `reportListLiveData` either way.
        viewModel.loadReportList()
        viewModel.reportListLiveData.observe(viewLifecycleOwner) { data ->
            data?.let {
                // Each emission is appended through `appendData`, so if `reportListLiveData` emits
                // more than once, the rows accumulate.
                adapter.appendData(it as ArrayList<ReportDataModel>)
            }
        }
        binding.rvReports.adapter = adapter
        adapter.setListener {
            errorId = it.errorId
            errorMessage = it.errorMessage
            // A reason whose id is 0 or null posts nothing, and the dialog stays open.
            if (errorId != 0 && errorId != null) {
                if (isEditable) viewModel.loadPostReportTv(
                    contentId,
                    errorId ?: 0,
                    errorMessage.toString()
                )
                else viewModel.loadPostReport(contentId, errorId!!, errorMessage.toString())
            }
        }

        // Only a non-null post result closes the dialog; a failure is left to `errorLiveData`.
        viewModel.postReportLiveData.observe(viewLifecycleOwner) {
            it?.let {
                showWarningToast(getString(StringIds.report_sent))
                dialog?.dismiss()
            }
        }

        viewModel.errorLiveData.observe(viewLifecycleOwner) {
            it?.let {
                showErrorToast(it.message)
            }
        }
    }

    companion object {
        /**
         * This delegates to `showFromTv`, so it gets the same duplicate check by tag.
         */
        fun show(activity: TVPlayerActivityTV, isEditable: Boolean, contentId: Int) = activity.showFromTv(isEditable, contentId)


        fun BasePlayerTVActivity.showFromPlayer(isEditable: Boolean, contentId: Int) {
            // If a fragment with this tag is already attached, the call does nothing, so repeated
            // presses do not stack dialogs.
            if (supportFragmentManager.findFragmentByTag("ReportDialogRight") == null) {
                ReportDialogRight(isEditable, contentId).show(
                    supportFragmentManager,
                    "ReportDialogRight"
                )
            }
        }

        fun TVPlayerActivityTV.showFromTv(isEditable: Boolean, contentId: Int) {
            if (supportFragmentManager.findFragmentByTag("ReportDialogRight") == null) {
                ReportDialogRight(isEditable, contentId).show(
                    supportFragmentManager,
                    "ReportDialogRight"
                )
            }
        }

    }
}
