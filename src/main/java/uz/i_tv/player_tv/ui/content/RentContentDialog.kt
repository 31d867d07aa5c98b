/*
 * Full-screen dialog that lists rental day options and reports the ticket the user confirms back
 * to the caller. initViews fills a RentContentDaysAdapter with the tickets given to the
 * constructor. Tapping one opens BuyContentDialogConfirm in the child fragment manager. A positive
 * answer calls listenerOk with the ticket's ids and closes this dialog. setOnOkListener must be
 * called before a confirmation arrives, because listenerOk is lateinit.
 */
package uz.i_tv.player_tv.ui.content

import android.view.ViewGroup
import by.kirich1409.viewbindingdelegate.viewBinding
import uz.i_tv.core_tv.core.ui.BaseDialogFragment
import uz.i_tv.core_tv.model.RentMovieTicketDataModelItem
import uz.i_tv.player_tv.R
import uz.i_tv.player_tv.databinding.RentContentScreenBinding

class RentContentDialog(
    private val data: List<RentMovieTicketDataModelItem.Ticket> = emptyList()
) : BaseDialogFragment(R.layout.rent_content_screen) {

    private val daysAdapter = RentContentDaysAdapter()
    private val binding by viewBinding(RentContentScreenBinding::bind)
    /**
     * Receives isOk, ticketId, fileId and movieId. The code here only invokes it with isOk true.
     */
    private lateinit var listenerOk: (
        isOk: Boolean,
        itemId: Int?,
        fileId: Int,
        movieId: Int?,
    ) -> Unit

    override fun initViews() {
        applyWindowLayout(1)

        daysAdapter.addTickets(data)
        daysAdapter.setOnItemClickListener { rentTicket ->
            BuyContentDialogConfirm(
                "${rentTicket.ticketPrice}  ${rentTicket.ticketCurrency}"
            ).apply {
                setOkListener {
                    // A negative answer does nothing, so the rent dialog stays open for another
                    // choice.
                    if (it) {
                        listenerOk.invoke(
                            true, rentTicket.ticketId, rentTicket.fileId, rentTicket.movieId
                        )
                        // Close the rent dialog itself, not the confirmation
                        this@RentContentDialog.dialog?.dismiss()
                    }
                }
            }.show(childFragmentManager, "BuyContentDialogConfirm")
        }
        binding.recyclerView.adapter = daysAdapter
    }

    fun setOnOkListener(
        listener: (
            isOk: Boolean,
            itemId: Int?,
            fileId: Int,
            movieId: Int?,
        ) -> Unit
    ) {
        listenerOk = listener
    }

    override fun getTheme(): Int = R.style.RoundedDialog

    override fun onStart() {
        super.onStart()
        // Setting the window size in onStart makes the dialog fill the screen in both directions
        // each time it starts.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
        )
    }
}
