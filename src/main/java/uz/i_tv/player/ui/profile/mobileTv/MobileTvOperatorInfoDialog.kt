/*
 * Walks the user through linking a phone number to one mobile TV operator in a full-screen
 * bottom-sheet-styled dialog. On creation it requests the operator's info for the logo,
 * description and website link, and it pre-fills the phone field with the country prefix. Sending
 * the number posts a request whose isConfirmed reply either reveals the code-entry layout (0) or
 * finishes at once (1). Confirming a code posts the operator id, the number stored by sendNumber
 * and the parsed code. Both success paths save the operator id and number to PlayerPreferences and
 * open MobileTvSubscribeFragment in MobileTvActivity.
 */
package uz.i_tv.player.ui.profile.mobileTv

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import coil.Coil
import coil.request.ImageRequest
import coil.target.Target
import messaging.FragmentMessenger
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import uz.i_tv.core.model.ErrorModel
import uz.i_tv.core.model.mobileTv.ConfirmMobileTvCodeDataModel
import uz.i_tv.core.model.mobileTv.MobileTvOperatorInfoDataModel
import uz.i_tv.core.model.mobileTv.RequestConfirmMobileTvCodeDataModel
import uz.i_tv.core.model.mobileTv.RequestSendMobileTvNumberDataModel
import uz.i_tv.core.model.mobileTv.SendNumberMobileTvDataModel
import uz.i_tv.core.utils.PlayerPreferences
import uz.i_tv.player.R
import app.ui.binding.MobileTvInfoBinding

class MobileTvOperatorInfoDialog(private val operatorName: String = "", private val operatorId: Int = 0) :
    DialogFragment() {

    private lateinit var binding: MobileTvInfoBinding
    private val viewModel: MobileTvVM by viewModel()
    private val prefs: PlayerPreferences by inject()
    /**
     * sendNumber overwrites this, and confirmCode sends whatever value it holds, so the code
     * request carries the number from the last send.
     */
    private var phoneNumber = "9989XXXXXXXX"

    override fun getTheme(): Int {
        return R.style.BottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MobileTvInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The window is resized here rather than in onCreateView because the dialog's window is
        // only set up by the time the dialog starts, so it fills the screen.
        dialog?.window?.setLayout(MATCH_PARENT, MATCH_PARENT)
    }

    @SuppressLint("SetTextI18n", "NewApi")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.operatorLabel.text = operatorName

        // The reply arrives through operatorInfoLiveData, observed just below, which binds the
        // logo, description and link.
        viewModel.getMobileTvOperatorInfo(operatorId)

        viewModel.operatorInfoLiveData.observe(viewLifecycleOwner) { operatorInfo ->
            bindOperatorInfo(operatorInfo)
        }

        binding.apply {
            closeBtn.setOnClickListener { onCloseClick(it) }

            // The prefix is only set when the field takes touch focus, so a non-editable field
            // gets no "+998".
            if (enterPhoneNumber.isFocusableInTouchMode) {
                enterPhoneNumber.setText("+998", TextView.BufferType.EDITABLE)
            }


            // Inserts a space after the country code and after the operator code while typing
            enterPhoneNumber.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                // Example: with "+9989" in the field, typing "0" at index 5 gives start 5, so the
                // text becomes "+99890 " and the cursor moves to its end. The setText call fires
                // this callback again with start 0 and count equal to the new length. The first
                // branch needs start 5 and the second needs start other than 0, so that nested
                // call changes nothing and the recursion stops.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    if (start == 5 && count != 0) {
                        enterPhoneNumber.apply {
                            val phoneNumbers = "${text.toString()} "
                            setText(phoneNumbers)
                            setSelection(phoneNumbers.length)
                        }
                    } else if (enterPhoneNumber.text.length == 7 && count != 0 && start != 0) {
                        enterPhoneNumber.apply {
                            val phoneNumbers = "${text.toString()} "
                            setText(phoneNumbers)
                            setSelection(phoneNumbers.length)
                        }
                    }
                }

                override fun afterTextChanged(s: Editable?) {

                }
            })
            sendSms.setOnClickListener { sendNumber(it) }
        }

        // The view model's reply to postSendNumber is handled here. Errors from any request come
        // through the errors observer below.
        viewModel.sendNumberLiveData.observe(viewLifecycleOwner) { data ->
            handleSendNumberResult(data)
        }

        viewModel.errors.observe(viewLifecycleOwner) { error ->
            showError(error)
        }

        binding.confirmCardBtn.setOnClickListener { confirmCode(it) }

        viewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            onLoadingChanged(isLoading)
        }

        viewModel.confirmCodeLiveData.observe(viewLifecycleOwner) { confirm ->
            handleConfirmCode(confirm)
        }
    }

    private fun handleConfirmCode(confirm: ConfirmMobileTvCodeDataModel?) {
        confirm?.let {
            // A value of 0 keeps the dialog open so the user can re-enter a code. Values other
            // than 0 and 1 are ignored.
            if (confirm.isConfirmed == 0) {
                FragmentMessenger.showMessage(
                    this,
                    "Вы ввели некорректы код. Либо срок действии кода истёк"
                )
            } else if (confirm.isConfirmed == 1) {
                dialog?.dismiss()
                prefs.setOperatorId(operatorId)
                // The saved number is the raw field text, spaces and "+" included. The request
                // sends the stripped phoneNumber instead.
                prefs.setMobiUzNumber(binding.enterPhoneNumber.text.toString())
                (requireActivity() as? MobileTvActivity)?.addFragment(
                    R.id.mobile_tv_subscribe_fragment,
                    MobileTvSubscribeFragment()
                )
            }
        }

    }

    private fun onLoadingChanged(isLoading: Boolean?) {}

    /**
     * Text that is empty, non-digit or outside Int range is not sent.
     */
    private fun confirmCode(it: View) {
        val code = binding.confirmPhoneNumberCode.text.toString().toIntOrNull()
        if (!binding.confirmPhoneNumberCode.text.isNullOrEmpty() && code != null) {
            // phoneNumber here is the value set by the last sendNumber call, not a fresh read of
            // the phone field.
            viewModel.postConfirmCode(
                RequestConfirmMobileTvCodeDataModel(
                    operatorId,
                    phoneNumber,
                    code
                )
            )
        }

    }

    private fun handleSendNumberResult(data: SendNumberMobileTvDataModel?) {
        data?.let {
            // 0 means a code has to be entered, so the description layout is hidden and the
            // code-entry layout is shown. 1 finishes the same way as a confirmed code.
            if (data.isConfirmed == 0) {
                binding.apply {
                    mobileTvDecsLayout.visibility = View.GONE
                    mobileTvConfirmLayout.visibility = View.VISIBLE
                }
            } else if (data.isConfirmed == 1) {
                dialog?.dismiss()
                prefs.setOperatorId(operatorId)
                prefs.setMobiUzNumber(binding.enterPhoneNumber.text.toString())
                (requireActivity() as? MobileTvActivity)?.addFragment(
                    R.id.mobile_tv_subscribe_fragment,
                    MobileTvSubscribeFragment()
                )
            }
        }
    }

    private fun showError(error: ErrorModel) {
        FragmentMessenger.showMessage(this, error.message!!)
    }


    private fun sendNumber(view: View) {
        // Strips the spaces and the leading "+" from the entered number
        phoneNumber =
            binding.enterPhoneNumber.text.toString().replace(" ", "").drop(1)

        // The emptiness check reads the raw field, not the stripped phoneNumber, so a field
        // holding only "+" still sends an empty number. Example: "+998 90 1234567" becomes
        // "998901234567", the "+" is put back for display below, and "+998901234567" is shown.
        if (!binding.enterPhoneNumber.text.isNullOrEmpty()) {
            viewModel.postSendNumber(
                RequestSendMobileTvNumberDataModel(
                    operatorId,
                    phoneNumber
                )
            )

            binding.phoneNumber.text = "+$phoneNumber"
        }
    }


    private fun onCloseClick(view: View) {
        dialog?.dismiss()
    }

    private fun bindOperatorInfo(data: MobileTvOperatorInfoDataModel?) {
        data?.let { operator ->

            val imageLoader = Coil.imageLoader(binding.logoImg.context)
            // The anonymous Target draws on logoImg itself. It shows the mobile_tv_placeholder
            // drawable when loading starts and again on failure, and shows the loaded drawable on
            // success.
            val request = ImageRequest.Builder(binding.logoImg.context)
                .data(operator.files.imageUrl)
                .target(binding.logoImg)
                .target(object : Target {
                    override fun onSuccess(result: Drawable) {
                        super.onSuccess(result)
                        binding.logoImg.setImageDrawable(result)
                    }

                    override fun onStart(placeholder: Drawable?) {
                        super.onStart(placeholder)
                        binding.logoImg.setImageResource(R.drawable.mobile_tv_placeholder)
                    }

                    override fun onError(error: Drawable?) {
                        super.onError(error)
                        binding.logoImg.setImageResource(R.drawable.mobile_tv_placeholder)
                    }
                })
                .build()
            // enqueue runs the request in the background. The Target callbacks update logoImg when
            // the load starts, succeeds or fails.
            imageLoader.enqueue(request)

            binding.run {
                MobileTvDecsText.text = operator.operatorDescription

                // The listener captures this operator, so a later emission replaces it with the
                // newer URL.
                about.setOnClickListener { openOperatorUrl(operator, it) }
            }
        }
    }

    private fun openOperatorUrl(operator: MobileTvOperatorInfoDataModel, view: View) {
        // A non-null URL is opened with an ACTION_VIEW intent, and the system picks the app that
        // handles it. When there is no URL, a short toast is shown instead.
        if (operator.operatorUrl != null) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(operator.operatorUrl.toString())
                )
            )
        } else {
            Toast.makeText(context, "Нет ссылки", Toast.LENGTH_SHORT).show()
        }
    }

}
