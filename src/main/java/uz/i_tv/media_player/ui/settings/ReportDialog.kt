/*
 * Lets the user pick a report reason for the item identified by reportId and submit it through
 * ReportVM, optionally with free text. The view model loads the reasons. The observer appends an
 * extra entry with errorId 0 and passes the list to the adapter. Tapping a reason stores its id
 * and shows or hides the free-text field. The submit button sends reportId, that id and a
 * description. A success result shows its message and closes the sheet, while an error event shows
 * its message and leaves the sheet open.
 */
package uz.i_tv.media_player.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import oj.StyleRes
import org.koin.androidx.viewmodel.ext.android.viewModel
import pj.ReportDialogBinding
import qj.ErrorPresenter
import uz.i_tv.core.model.player.ReportDataModel
import uz.i_tv.media_player.vm.ReportVM

/**
 * reportId defaults to 0 when none is given.
 */
class ReportDialog(private val reportId: Int = 0) : BottomSheetDialogFragment() {

    private val reportAdapter = ReportReasonAdapter()
    private val reportVM by viewModel<ReportVM>()
    private lateinit var binding: ReportDialogBinding
    /**
     * Holds -1 until a reason is tapped. The submit handler sends whatever value is held at that
     * moment.
     */
    private var selectedErrorId: Int = -1

    override fun getTheme(): Int = StyleRes.bottomSheetTheme

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ReportDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val bottomSheetDialog = dialog as? BottomSheetDialog
        // Opens fully expanded instead of at the peek height.
        bottomSheetDialog?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED

        // The free-text field starts disabled and its container hidden. Only the entry with
        // errorId 0 enables them.
        binding.etOther.apply {
            isFocusable = false
            isFocusableInTouchMode = false
            isClickable = false
            isEnabled = false
        }

        binding.layout.visibility = View.GONE
        reportVM.loadReportList()
        reportVM.reports.observe(viewLifecycleOwner){
            if (it != null) {
                // The received list is changed in place by adding the errorId 0 entry at the end,
                // after the loaded reasons.
                it.add(ReportDataModel(0, "Другое"))
                reportAdapter.setItems(it)

            }
        }

        binding.rvReportList.adapter = reportAdapter
        reportAdapter.setOnItemClick {
            selectedErrorId = it.errorId

            // errorId 0 is the "other" reason, which takes a free-text description
            if (selectedErrorId == 0) {
                binding.etOther.apply {
                    isFocusable = true
                    isFocusableInTouchMode = true
                    isClickable = true
                    isEnabled = true
                }
                binding.layout.visibility = View.VISIBLE
            } else {
                binding.etOther.apply {
                    isFocusable = false
                    isFocusableInTouchMode = false
                    isClickable = false
                    isEnabled = false
                }
                binding.layout.visibility = View.GONE

            }

        }

        binding.btnSubmit.setOnClickListener {
            // With errorId 0 the typed text is sent. Any other id sends the literal text "null" as
            // the description.
            if (selectedErrorId == 0) {
                reportVM.sendPostReport(reportId, selectedErrorId, binding.etOther.text.toString())
            }else{
                reportVM.sendPostReport(reportId, selectedErrorId,"null")
            }
        }

        reportVM.postReportResult.observe(viewLifecycleOwner){
            if (it != null) {
                ErrorPresenter.showSuccess(this, it.message!!)
                // Closing the sheet happens only after a non-null success result.
                dialog?.dismiss()
            }
        }
        // Errors only show a message, so the sheet stays open and submit can be pressed again.
        reportVM.errorEvents.observe(viewLifecycleOwner){
            if (it != null) {
                ErrorPresenter.showError(this, it.message!!)
            }
        }


    }

}
