/*
 * Shows a full-screen form for editing the user's name, gender and birth date. The form is
 * prefilled from the account loaded through AccountInfoVM. The gender and birth-date rows open
 * picker dialogs whose callbacks overwrite the matching field and label. Save sends the name input
 * with both fields to loadEditMe, and a non-null result closes the form, after which onDismiss
 * runs the caller's listener if one was set.
 */
package uz.i_tv.player.ui.profile.acountInfoAndChange

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.ui.binding.FragmentChangeProfileInfoBinding
import messaging.FragmentMessenger
import java.sql.Date
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import org.koin.androidx.viewmodel.ext.android.viewModel
import uz.i_tv.core.model.ErrorModel
import uz.i_tv.core.model.ResponseBaseModel
import uz.i_tv.core.model.user.UserDataModel
import uz.i_tv.player.R

@Suppress("DEPRECATION")
class EditAccountDialog : DialogFragment() {
    private lateinit var binding: FragmentChangeProfileInfoBinding
    private val viewModel: AccountInfoVM by viewModel()

    /**
     * Raw gender value as sent on save, such as "male" or "female"; it stays null until bindUser
     * or the gender picker sets it.
     */
    var gender: String? = null
    /**
     * Birth date text as sent on save; bindUser stores it as dd.MM.yyyy, while the date picker
     * stores whatever its date field holds.
     */
    var birthDate: String? = null

    override fun getTheme(): Int {
        return R.style.BottomSheetDialog
    }

    // Formats a timestamp given in seconds as dd.MM.yyyy
    private fun formatDate(timestamp: Long): String {
        val sdf = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
        sdf.timeZone = TimeZone.getDefault()
        // Seconds are scaled to milliseconds: 86400 becomes 86,400,000 ms, which formats as
        // 02.01.1970 when the default zone is UTC.
        return sdf.format(Date(timestamp * 1000))
    }

    // ======== UI LISTENERS ========
    private fun onGenderClick(view: View) {
        val genderDialog = GenderDialogFragment()
        genderDialog.setListener {
            // The dialog's view is also torn down when the screen is re-created, after this form
            // is gone.
            if (!isAdded) return@setListener
            gender = genderDialog.gender
            // Only the exact values "male" and "female" get their own label; null or any other
            // value shows the not-specified text.
            binding.genderText.text = if (gender == "male") {
                getString(R.string.male)
            } else if (gender == "female") {
                getString(R.string.female)
            } else {
                getString(R.string.not_specified)
            }
        }
        genderDialog.show(parentFragmentManager, "editGenderDialog")
    }

    private fun onBirthDateClick(view: View) {
        val dataDialog = DatePickerDialogFragment()
        dataDialog.setListener {
            if (!isAdded) return@setListener
            birthDate = dataDialog.date
            binding.birthDataText.text =
                if (birthDate.isNullOrEmpty()) getString(R.string.not_specified) else birthDate
        }
        dataDialog.show(parentFragmentManager, "editGenderDialog")
    }

    private fun onSaveClick(view: View) {
        // Both fields are compared with the localized not-specified text; if either one equals it,
        // an error is shown and nothing is sent.
        if (gender == getString(R.string.not_specified) || birthDate == getString(R.string.not_specified))
            return FragmentMessenger.showError(this, getString(R.string.please_chose_your_gender))
        if (gender != getString(R.string.not_specified) && birthDate != getString(R.string.not_specified)) {
            viewModel.loadEditMe(binding.nameInput.text.toString(), gender, birthDate)
        } else {
            viewModel.loadEditMe(binding.nameInput.text.toString(), gender, birthDate)
        }
    }

    /**
     * Any non-null response counts as success here, whatever its code: its message is shown and
     * the form closes.
     */
    private fun onSaveResponse(response: ResponseBaseModel<Any>?) {
        response?.let {
            FragmentMessenger.showSuccess(this, it.message.toString())
            dialog?.dismiss()
        }
    }

    private fun onCloseClick(view: View) {
        dialog?.dismiss()
    }

    private fun bindUser(data: UserDataModel?) {
        data?.let {
            val name = it.name
            gender = it.userAttributes.gender
            val profileCondition =
                if (it.userAttributes.gender == "male") getString(R.string.male) else getString(R.string.female)
            birthDate = formatDate(it.userAttributes.dateOfBirth)
            val birthDate = formatDate(it.userAttributes.dateOfBirth)
            binding.nameInput.setText(name)
            binding.genderText.text = profileCondition
            binding.birthDataText.text = birthDate
        }
    }

    /**
     * setListener should be called before the dialog is dismissed; when it was never set, as after
     * re-creation, onDismiss skips it.
     */
    private lateinit var listener: () -> Unit

    fun setListener(listener: () -> Unit) {
        this.listener = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentChangeProfileInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The request goes out before the observers attach; LiveData still hands a value set in
        // the meantime to a new observer once it becomes active. The observers are bound to the
        // view lifecycle, so they stop when the view is destroyed.
        viewModel.loadGetMe()
        viewModel.userDataLiveData.observe(viewLifecycleOwner) { bindUser(it) }
        viewModel.editMeLiveData.observe(viewLifecycleOwner) { onSaveResponse(it) }
        viewModel.errors.observe(viewLifecycleOwner) { onError(it) }
    }

    override fun onStart() {
        super.onStart()
        // Stretches the dialog window to the full screen; this is done here because the window
        // exists only once the dialog has been created.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onResume() {
        super.onResume()
        // The click listeners are set again on each resume; each call replaces the previous
        // listener, so a tap is never handled twice.
        binding.editGender.setOnClickListener { onGenderClick(it) }
        binding.editBirthData.setOnClickListener { onBirthDateClick(it) }
        binding.saveCard.setOnClickListener { onSaveClick(it) }
        binding.backImage.setOnClickListener { onCloseClick(it) }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (::listener.isInitialized) listener.invoke()
    }

    private fun onError(error: ErrorModel?) {
        FragmentMessenger.showError(this, error?.message.toString())
    }

}
