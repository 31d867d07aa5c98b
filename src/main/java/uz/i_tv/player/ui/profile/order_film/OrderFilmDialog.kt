/*
 * Shows a full-screen form for ordering a film. Typing a name enables the order card, and tapping
 * the card sends the name, link and description to OrderFilmDialogVM. The dialog then reacts to
 * three LiveData streams from that view model: loading changes toggle a progress dialog, and
 * errors show a message while the form stays open. A response shows a success message, runs the
 * caller's callback and closes the dialog. setListener must be called before a response arrives,
 * because the callback is a lateinit field.
 */
package uz.i_tv.player.ui.profile.order_film

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.ui.binding.DialogFilmOrderBinding
import messaging.FragmentMessenger
import org.koin.androidx.viewmodel.ext.android.viewModel
import uz.i_tv.core.model.ErrorModel
import uz.i_tv.core.model.ResponseBaseModel
import uz.i_tv.core.model.ordersTable.OrderFilmRequestBody
import uz.i_tv.core.utils.AppUtils
import uz.i_tv.player.R

class OrderFilmDialog : DialogFragment() {
    private lateinit var binding: DialogFilmOrderBinding
    private val viewModel: OrderFilmDialogVM by viewModel()
    /**
     * Set only through setListener; onOrderSuccess reads it, and reading it before it is set
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var listener: () -> Unit
    /**
     * Built by AppUtils.createLoadingDialog on first use, so the first loading event, whether true
     * or false, creates it.
     */
    private val progressDialog: Dialog  by lazy { with(AppUtils) { createLoadingDialog() } }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogFilmOrderBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Runs after super.onStart, when the dialog window exists, and stretches that window to
        // fill the screen in both directions.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // Starts disabled because the name field is empty until the watcher below sees text.
            orderCard.isEnabled = false
            movieName.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                // The submit button is only active while a movie name is entered
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Null and zero-length text both count as empty, but a name made only of
                    // spaces counts as entered.
                    val isEmpty = s.isNullOrEmpty()
                    if (isEmpty) {
                        binding.orderCard.isEnabled = false
                        binding.orderCard.setCardBackgroundColor(Color.parseColor("#0AFFFFFF"))
                        binding.orderText.setTextColor(Color.parseColor("#80FFFFFF"))
                    } else {
                        binding.orderCard.isEnabled = true
                        binding.orderCard.setCardBackgroundColor(Color.parseColor("#52B038"))
                        binding.orderText.setTextColor(Color.parseColor("#FFFFFF"))
                    }
                }

                override fun afterTextChanged(s: Editable?) {

                }

            })

            backImage.setOnClickListener {
                onCloseClick(it)
            }
            orderCard.setOnClickListener {
                submitOrder(it)
            }
        }

        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed
        // rather than when the fragment is.
        viewModel.responseData.observe(viewLifecycleOwner) {
            onOrderSuccess(it)
        }

        viewModel.loading.observe(viewLifecycleOwner){
            onLoadingChanged(it)
        }

        viewModel.errors.observe(viewLifecycleOwner){
            onOrderError(it)
        }
    }

    private fun onCloseClick(view: View){
        dismiss()
    }
    /**
     * Only the name is required to enable the card; the link and description are sent as they
     * stand, possibly as empty strings.
     */
    private fun submitOrder(view: View){
        viewModel.orderFilm(
            OrderFilmRequestBody(
                movieName = binding.movieName.text.toString(),
                downloadUrl = binding.movieLink.text.toString(),
                additionalInfo = binding.movieDesc.text.toString()
            )
        )
    }

    /**
     * Runs for every response value, including null, because the view model forwards Success data
     * unchanged. The order is: show the message, call the caller's callback, then close.
     */
    private fun onOrderSuccess(it: ResponseBaseModel<Any>?){
        FragmentMessenger.showSuccess(
            fragment = this,
            message = it?.message ?: "Done!"
        )
        listener()
        dismiss()
    }

    private fun onLoadingChanged(it: Boolean){
        if (it) {
            progressDialog.show()
        } else {
            progressDialog.dismiss()
        }
    }

    /**
     * An error leaves the dialog open, so the user can edit the fields and send again.
     */
    private fun onOrderError(it: ErrorModel){
        FragmentMessenger.showError(this, it.message ?: "Something went wrong!")
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialog
    }

    fun setListener(listener: () -> Unit){
        this.listener = listener
    }
}
