/*
 * A report dialog follows the same load, tap and post flow as `ReportDialogRight`, choosing
 * `loadPostReportTv` or `loadPostReport` by `isEditable`. It differs by inflating its binding by
 * hand in `onCreateView`, passing 1 to `applyWindowLayout`, and calling an optional callback after
 * every dismissal.
 */
package uz.i_tv.media_player_tv.uiTV.settings

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import databinding.TvDialogReportBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import uz.i_tv.media_player_tv.R.string as StringIds
import uz.i_tv.core_tv.core.ui.BaseDialogFragment
import uz.i_tv.core_tv.model.player.ReportDataModel
import uz.i_tv.media_player_tv.vm.ReportVM

class ReportDialogTV(private var isEditable: Boolean = false, private var contentId: Int = 0) :
    BaseDialogFragment() {

    /**
     * This is assigned in `onCreateView`. `initViews` reads it, so reading it before inflation
     * throws.
     */
    private lateinit var binding: TvDialogReportBinding
    private val viewModel by viewModel<ReportVM>()
    private val adapter = ReportAdapter()
    private var errorId: Int? = null
    private var errorMessage: String? = null
    /**
     * This stays null unless `setDismissListener` is called, in which case dismissal only runs the
     * base behaviour.
     */
    private var dismissListener: (() -> Unit)? = null

    override fun initViews() {
        applyWindowLayout(1)
        viewModel.loadReportList()

        viewModel.reportListLiveData.observe(viewLifecycleOwner) { data ->
            data?.let {
                // Rows are appended on each emission, just as in `ReportDialogRight`.
                adapter.appendData(it as ArrayList<ReportDataModel>)
            }
        }
        binding.rvReports.adapter = adapter
        adapter.setListener {
            errorId = it.errorId
            errorMessage = it.errorMessage
            // A reason with id 0 or null sends nothing, and the dialog stays open.
            if (errorId != 0 && errorId != null) {
                if (isEditable) viewModel.loadPostReportTv(
                    contentId,
                    errorId!!,
                    errorMessage.toString()
                )
                else viewModel.loadPostReport(contentId, errorId!!, errorMessage.toString())
            }
        }
        viewModel.postReportLiveData.observe(viewLifecycleOwner) {
            it?.let {
                showWarningToast(getString(StringIds.report_sent))
                // This dismissal also triggers `onDismiss` and therefore the dismiss callback.
                dialog?.dismiss()
            }
        }
        viewModel.errorLiveData.observe(viewLifecycleOwner) {
            it?.let {
                showErrorToast(it.message!!)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = TvDialogReportBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The base dismissal runs first, and then the callback, for every way the dialog closes.
        super.onDismiss(dialog)
        dismissListener?.invoke()
    }

    /**
     * A later call replaces the earlier callback; only one callback is kept.
     */
    fun setDismissListener(listener: () -> Unit) {
        this.dismissListener = listener
    }
}
