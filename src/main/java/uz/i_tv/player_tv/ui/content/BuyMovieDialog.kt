/*
 * Shows a movie's purchased files, rent tickets and buy tickets from BuyMovieVM, each in its own
 * list, and hides a list's group when that list comes back empty. Picking a purchased file
 * dismisses the dialog and opens the player for that file. Picking a buy or rent ticket opens a
 * confirm dialog, and a positive answer sends a purchase request. A successful purchase reloads
 * the purchased files, so the first list refreshes. The binding is assigned in onCreateView and
 * must exist before initViews touches any view.
 */
package uz.i_tv.player_tv.ui.content

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.SeriesListBinding
import utils.ViewUtils
import uz.i_tv.core_tv.core.ui.BaseDialogFragment
import uz.i_tv.core_tv.model.BuyMovieTicketDataModelItem
import uz.i_tv.core_tv.model.ErrorModel2
import uz.i_tv.core_tv.model.PurchasedMovieGetFilesDataModel
import uz.i_tv.core_tv.model.RequestBuyMovie
import uz.i_tv.core_tv.model.ResponseBaseModel
import uz.i_tv.media_player_tv.uiTV.players.MoviePlayerTVActivity
import uz.i_tv.player_tv.LayoutIds
import org.koin.androidx.viewmodel.ext.android.viewModel

class BuyMovieDialog : BaseDialogFragment(LayoutIds.buyMovie) {
    private val viewModel by viewModel<BuyMovieVM>()

    private val purchasedAdapter = PurchasedFilesAdapter()
    private val rentTicketAdapter = RentQualityAdapter()
    private val buyTicketAdapter = BuyMovieTicketAdapter()
    private var ticketTitles = ArrayList<String>()
    private var rentTitles = ArrayList<String>()
    /**
     * Read lazily from the "movie_id" argument; requireArguments throws if the dialog was shown
     * without arguments.
     */
    private val movieId by lazy { requireArguments().getInt("movie_id") }
    private lateinit var binding: SeriesListBinding

    private fun onPurchasedLoaded(files: List<PurchasedMovieGetFilesDataModel>?) {
        // A null result is treated like an empty one: null and [] both hide seriesGroup and move
        // focus to episodeList, while a list of three files keeps the group visible with focus on
        // seriesList.
        val list = files ?: emptyList()

        // Show the available group once the list has loaded
        if (files != null) {
            ViewUtils.show(binding.seriesGroup)
            purchasedAdapter.addFiles(files)
            binding.seriesList.requestFocus()

            // Hide the available group and request focus on the episode list if there are no files
            if (files.isEmpty()) {
                ViewUtils.hide(binding.seriesGroup)
                binding.episodeList.requestFocus()
            }
        } else if (list.isEmpty()) {
            // Hide the available group and request focus on the episode list if there are no files
            ViewUtils.hide(binding.seriesGroup)
            binding.episodeList.requestFocus()
        }
    }

    override fun initViews() {
        applyWindowLayout(1)
        viewModel.loadGetFiles(movieId)

        viewModel.purchasedFiles.observe(viewLifecycleOwner, ::onPurchasedLoaded)

        // The player receives the clicked file's own movieId and fileId as extras, not this
        // dialog's movieId.
        purchasedAdapter.setOnItemClickListener { purchasedFile ->
            dialog?.dismiss()
            startActivity(
                Intent(requireActivity(), MoviePlayerTVActivity::class.java).apply {
                    putExtra("movie_id", purchasedFile.movieId)
                    putExtra("file_id", purchasedFile.fileId)
                }
            )
        }

        viewModel.loadRentTicket(movieId)
        viewModel.loadBuyTicket(movieId)
        viewModel.errorLiveData.observe(viewLifecycleOwner, ::showError)
        // An empty rent list hides castGroup but still reaches the adapter; null entries are
        // dropped by filterNotNull.
        viewModel.rentTickets.observe(viewLifecycleOwner) { tickets ->
            if (tickets != null) {
                if (tickets.isEmpty()) {
                    binding.castGroup.visibility = View.GONE
                }
                rentTicketAdapter.addTickets(tickets.filterNotNull())
            }
        }
        viewModel.buyTickets.observe(viewLifecycleOwner, ::onBuyTicketsLoaded)

        // The price text joins price and currency with a space, so 10 and USD give "10 USD"; the
        // request is sent only when the confirm dialog passes true, and Cancel passes false, which
        // does nothing.
        buyTicketAdapter.setOnItemClickListener { tickets ->
            val buyContentDialogConfirm =
                BuyContentDialogConfirm("${tickets.ticketPrice} ${tickets.ticketCurrency}")
            buyContentDialogConfirm.setOkListener { ok ->
                if (ok) {
                    viewModel.loadBuyMovie(
                        RequestBuyMovie(tickets.ticketId, tickets.fileId, tickets.movieId)
                    )
                }
            }
            buyContentDialogConfirm.show(parentFragmentManager, "buyContentDialogConfirm")
        }

        rentTicketAdapter.setOnItemClickListener { rentTickets ->
            val rentContentDialog = RentContentDialog(rentTickets.tickets)
            rentContentDialog.setOnOkListener { ok, ticketId, fileId, movieId ->
                if (ok) {
                    // When ok is true, RentContentDialog must supply a non-null ticketId and
                    // movieId, since both are unwrapped with !!.
                    viewModel.loadBuyMovie(RequestBuyMovie(ticketId!!, fileId, movieId!!))
                }
            }
            rentContentDialog.show(parentFragmentManager, "rentContentDialog")
        }
        viewModel.buyMovieResult.observe(viewLifecycleOwner, ::onBuyResponse)

        binding.seriesList.adapter = purchasedAdapter
        binding.episodeList.adapter = buyTicketAdapter
        binding.castList.adapter = rentTicketAdapter
    }

    /**
     * Handles the response from the buy movie request.
     *
     * @param responseBaseModel The response of the request.
     */
    private fun onBuyResponse(responseBaseModel: ResponseBaseModel<Any>?) {
        if (responseBaseModel != null) {
            // If the server returns an error, show an error toast.
            val code = responseBaseModel.code
            // Only code 200 counts as success. A null code or any other value, such as 402, shows
            // the server message as an error and leaves the purchased list unchanged.
            if (code == null || code != 200) {
                showErrorToast(responseBaseModel.message)
            } else {
                // If the server returns success, show a warning toast.
                showWarningToast(responseBaseModel.message)
                // Load the purchased files.
                viewModel.loadGetFiles(movieId)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching to container; the dialog attaches the returned root itself.
        binding = SeriesListBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Shows an error message to the user.
     *
     * @param error The error message.
     */
    private fun showError(error: ErrorModel2?) {
        // Check if an error is available.
        if (error != null) {
            // Show the error message to the user.
            showErrorToast(error.message.toString())
        }
    }

    /**
     * Follows the same pattern as rent tickets, but also requests focus on episodeList. Which list
     * ends up focused depends on whether this result or the purchased files arrive last.
     */
    private fun onBuyTicketsLoaded(tickets: List<BuyMovieTicketDataModelItem?>?) {
        if (tickets != null) {
            if (tickets.isEmpty()) {
                binding.episodeGroup.visibility = View.GONE
            }
            buyTicketAdapter.addTickets(tickets.filterNotNull())
            binding.episodeList.requestFocus()
        }
    }
}
