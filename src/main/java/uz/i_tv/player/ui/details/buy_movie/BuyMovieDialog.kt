/*
 * Shows a bottom sheet where the user can rent or buy one movie and play files already bought. On
 * view creation it asks the view model for purchased files and for rent and buy tickets, then
 * fills three spinners and a file list as each LiveData emits. Spinner selections store ticket,
 * file and movie ids in fields. A rent or buy click reads those fields, and after a confirmation
 * posts a purchase. A successful response shows its message and reloads the purchased files, so
 * new items appear in the list.
 */
package uz.i_tv.player.ui.details.buy_movie

import app.ui.dialogs.PurchasedFilesAdapter
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import messaging.FragmentMessenger
import org.koin.androidx.viewmodel.ext.android.viewModel
import uz.i_tv.core.model.BuyMovieTicketDataModelItem
import uz.i_tv.core.model.ErrorModel
import uz.i_tv.core.model.PurchasedMovieGetFilesDataModel
import uz.i_tv.core.model.RentMovieTicketDataModelItem
import uz.i_tv.core.model.RequestBuyMovieDataModel
import uz.i_tv.core.model.ResponseBaseModel
import uz.i_tv.player.R
import uz.i_tv.player.player.players.MoviePlayerActivity
import uz.i_tv.player.ui.details.RentOrBuyDialogFragment
import uz.i_tv.player.ui.profile.subscriptions.StringListAdapter
import app.ui.binding.BuyMovieDialogBinding

class BuyMovieDialog : BottomSheetDialogFragment() {
    private lateinit var binding: BuyMovieDialogBinding
    private val viewModel: BuyMovieVM by viewModel()
    /**
     * Read from the fragment arguments under "movie_id" on first use, which is in onViewCreated.
     * requireArguments throws if the dialog was created without arguments.
     */
    private val movieId by lazy { requireArguments().getInt("movie_id") }
    /**
     * Ids of the selected rent and buy offers. They start at 0 and change only when the ticket
     * handlers or the spinner callbacks run; the click handlers send whatever they hold.
     */
    private var rentTicketId = 0; private var buyTicketId = 0;
    private var buyFileId = 0; private var rentFileId = 0;
    private var buyMovieId = 0; private var rentMovieId = 0;
    /**
     * Labels backing the two rent spinners. They are fields, so entries from every rent emission
     * are added to the same lists.
     */
    private val rentDurations = ArrayList<String>();private val rentQualities = ArrayList<String>()
    /**
     * Drives filesRv. Each click starts MoviePlayerActivity with the clicked item's movie and file
     * ids.
     */
    private val adapter = PurchasedFilesAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BuyMovieDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The loads are requested before the observers attach. LiveData hands an observer its
        // latest value when it attaches, so an early result still arrives.
        viewModel.loadGetFiles(movieId)
        viewModel.getPurchasedFiles().observe(viewLifecycleOwner,::onPurchasedFilesChanged)

        binding.filesRv.adapter = adapter
        adapter.setItemClickListener { item ->
            val intent = Intent(requireContext(), MoviePlayerActivity::class.java).apply {
                putExtra("movie_id", item.movieId)
                putExtra("file_id", item.fileId)
            }
            startActivity(intent)
        }
        viewModel.loadRentTicket(movieId);viewModel.loadBuyTicket(movieId)
        viewModel.getBuyResponse().observe(viewLifecycleOwner,::onBuyResponse)
        viewModel.errors.observe(viewLifecycleOwner,::onError)
        viewModel.getRentTickets().observe(viewLifecycleOwner,::onRentTicketsChanged)
        viewModel.getBuyTickets().observe(viewLifecycleOwner,::onBuyTicketsChanged)
        // Both cards open a confirmation dialog first, and the purchase is only posted if it
        // returns true.
        binding.rentCard.setOnClickListener(::onRentClick); binding.buyCard.setOnClickListener(::onBuyClick)
        // Neither renting nor buying is possible
        if (!binding.buyCard.isEnabled && !binding.rentCard.isEnabled) binding.noRentAndBuy.visibility = View.VISIBLE
    }

    /**
     * For a non-null list the section is shown, handed the data, then hidden again if the list is
     * empty. A null list always leads to the else branch, where orEmpty() gives an empty list, so
     * the section is hidden.
     */
    private fun onPurchasedFilesChanged(data: List<PurchasedMovieGetFilesDataModel>?) {
        if (data != null) {
            binding.purchasedLayout.visibility = View.VISIBLE;
            adapter.addFiles(data)
            if (data.isEmpty()) binding.purchasedLayout.visibility = View.GONE
        } else if (data.orEmpty().isEmpty()) binding.purchasedLayout.visibility = View.GONE
    }

    private fun onBuyResponse(response: ResponseBaseModel<Any>?) {
        // Reloading the files after success makes the purchased section show the new item without
        // reopening the dialog.
        response?.let { FragmentMessenger.showSuccess(this,it.message.toString()); viewModel.loadGetFiles(movieId) }
    }

    /**
     * An empty list greys out and disables the rent card and hides its controls. The spinners are
     * still set up afterwards with whatever labels the lists already hold.
     */
    private fun onRentTicketsChanged(rentTickets: List<RentMovieTicketDataModelItem>?) {
        rentTickets?.let {
            if (it.isEmpty()) {
                binding.spinnerQuality.visibility = View.GONE
                binding.spinnerRentTime.visibility = View.GONE
                binding.rentCard.isEnabled = false
                binding.rentCard.isClickable = false
                binding.rentCard.setCardBackgroundColor(Color.GRAY)
                binding.rentCardTv.text = getString(R.string.noAvaibleForRent)
                binding.rentCardTv.textSize = 16f
                binding.rentFrame.visibility = View.GONE
                // Repeated here because the buy result may already have disabled the buy card, so
                // whichever list arrives empty last shows the notice.
                if (!binding.buyCard.isEnabled && !binding.rentCard.isEnabled) binding.noRentAndBuy.visibility = View.VISIBLE
            }

            try {
                // Picks the first ticket of the first quality before any selection, so a rent
                // click works without touching a spinner. The file and movie ids stay unchanged
                // until a spinner callback runs. An empty list throws, which is caught and
                // ignored.
                rentTicketId = it[0].tickets[0].ticketId
                it.forEach { data -> rentQualities.add(data.quality)  }
            } catch (ignored: Exception) { }

            val qualityAdapter = StringListAdapter(rentQualities)
            binding.spinnerQuality.adapter = qualityAdapter
            binding.spinnerQuality.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    try {
                        // Uses the position to index the quality item and takes its first ticket.
                        // If an index is out of range, the exception is swallowed and the previous
                        // rent ids stay.
                        val element = it[position].tickets[0]
                        rentTicketId = it[position].tickets[0].ticketId
                        rentFileId = it[position].tickets[0].fileId
                        rentMovieId = it[position].tickets[0].movieId
                    } catch (ignored: Exception) { }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                    try {
                        rentTicketId = it[0].tickets[0].ticketId
                        rentFileId = it[0].tickets[0].fileId
                        rentMovieId = it[0].tickets[0].movieId
                    } catch (ignored: Exception) { }
                }
            }

            // Each label uses only the first ticket of each quality item. For example, ticketDays
            // 30, ticketPrice 15000 and ticketCurrency "UZS" give "30 дней - 15000 UZS".
            try { rentTicketId = it[0].tickets[0].ticketId; it.forEach { data ->
                    rentDurations.add(data.tickets[0].ticketDays.toString() + " дней - " + data.tickets[0].ticketPrice + " " + data.tickets[0].ticketCurrency)
            }}catch (ignored: Exception) { }

            val adapter = StringListAdapter(rentDurations)
            binding.spinnerRentTime.adapter = adapter
            binding.spinnerRentTime.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    // Writes the same three rent fields as the quality spinner, so the last
                    // selection on either spinner decides what a rent click sends.
                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        try {
                            // Also indexes the item by position and takes its first ticket, the
                            // same ticket each duration label is built from.
                            rentTicketId = it[position].tickets[0].ticketId
                            rentFileId = it[position].tickets[0].fileId
                            rentMovieId = it[position].tickets[0].movieId
                        } catch (ignored: Exception) { }
                    }

                    // Falls back to the first ticket of the first quality item, matching the
                    // default used at setup.
                    override fun onNothingSelected(parent: AdapterView<*>?) {
                        try {
                            rentTicketId = it[0].tickets[0].ticketId
                            rentFileId = it[0].tickets[0].fileId
                            rentMovieId = it[0].tickets[0].movieId
                        } catch (ignored: Exception) {
                        }
                    }
                }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun onBuyTicketsChanged(buyTickets: List<BuyMovieTicketDataModelItem>?) {
        // Mirrors the rent handler, except that each buy item is itself one ticket, not a quality
        // holding several tickets.
        buyTickets?.let {
            if (it.isEmpty()) {
                binding.spinnerBuy.visibility = View.GONE
                binding.buyCard.isEnabled = false
                binding.buyCard.isClickable = false
                binding.buyCard.setCardBackgroundColor(Color.GRAY)
                binding.buyCardTv.text = getString(R.string.noAviableForBuy)
                binding.buyCardTv.textSize = 16f
                binding.buyFrame.visibility = View.GONE
                if (!binding.buyCard.isEnabled && !binding.rentCard.isEnabled) binding.noRentAndBuy.visibility = View.VISIBLE
            }

            // Only the ticket id gets a default here. buyMovieId and buyFileId stay 0 until the
            // spinner reports a selection.
            try { buyTicketId = it[0].ticketId }catch (ignored: Exception) { }
            // Each label is the quality in upper case with the price and currency. For example,
            // "hd", 20000 and "UZS" give "HD - 20000 UZS".
            val buyList = ArrayList<String>();it.forEach { data ->
                buyList.add(data.quality.uppercase() + " - " + data.ticketPrice + " " + data.ticketCurrency)}
            val adapter = StringListAdapter(buyList);binding.spinnerBuy.adapter = adapter
            binding.spinnerBuy.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                // The position maps one-to-one onto the list because buyList was built from it in
                // the same order.
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int,id: Long ) {
                    try {
                        buyTicketId = it[position].ticketId
                        buyMovieId =  it[position].movieId
                        buyFileId = it[position].fileId
                    } catch (ignored: Exception) { }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                    try {
                        buyTicketId = it[0].ticketId
                        buyMovieId =  it[0].movieId
                        buyFileId = it[0].fileId
                    } catch (ignored: Exception) { }
                }
            }
        }
    }

    /**
     * Renting is posted through the same view model call as buying; only the ids differ, taken
     * from the rent fields.
     */
    private fun onRentClick(view: View) {
        val dialog = RentOrBuyDialogFragment(getString(R.string.confirmRent))
        dialog.setListenerOk {
            // The listener receives the dialog's answer, and nothing is sent unless it is true.
            if (it) viewModel.loadBuyMovie(
                RequestBuyMovieDataModel(rentTicketId, rentFileId, rentMovieId)
            )
        }
        dialog.show(parentFragmentManager, "rentConfirmDialog")
    }

    /**
     * Uses the buy fields, so it sends the quality chosen in spinnerBuy, or the defaults set when
     * the buy tickets arrived.
     */
    private fun onBuyClick(view: View) {
        val dialog = RentOrBuyDialogFragment(getString(R.string.confirmBuy))
        dialog.setListenerOk { if (it) viewModel.loadBuyMovie(
            RequestBuyMovieDataModel(buyTicketId,buyFileId, buyMovieId)
        ) }
        dialog.show(parentFragmentManager, "buyConfirmDialog")
    }

    private fun onError(errorModel: ErrorModel?) {
        // A null error is ignored; otherwise its message is shown as an error through
        // FragmentMessenger.
        errorModel?.let { FragmentMessenger.showError(this,it.message.toString()) }
    }

    /**
     * Applies the custom BottomSheetDialog style in place of the default bottom sheet theme.
     */
    override fun getTheme(): Int {
        return R.style.BottomSheetDialog
    }
}
