/*
 * Shows a full-screen dialog where the user edits their name, gender and birth date. On view
 * creation it asks the view model for the current user, fills the fields from that data, and keeps
 * gender and birthDate as shared state. Picker dialogs opened from onResume click handlers
 * overwrite that state through the setters. Save sends the name text and both fields to the view
 * model. A non-null edit response then shows a success message and dismisses the dialog, which
 * runs the caller's listener.
 */
package uz.i_tv.player.ui.acountInfoAndChange

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import java.sql.Date
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import org.koin.androidx.viewmodel.ext.android.viewModel
import databinding.EditAccountBinding
import uz.i_tv.core.model.ResponseBaseModel
import uz.i_tv.core.model.user.UserDataModel
import uz.i_tv.player.R
import uz.i_tv.player.vm.AccountInfoVM
import utils.DialogMessages

class EditAccountDialog : DialogFragment() {

    private lateinit var binding: EditAccountBinding
    /**
     * Supplied by Koin's viewModel delegate.
     */
    private val viewModel: AccountInfoVM by viewModel()
    /**
     * Holds "dd.MM.yyyy" text after loading, or whatever the birth date picker returns; save sends
     * this value as is.
     */
    private var birthDate: String? = null
    /**
     * Holds the raw gender value, for example "male", not the localized label shown on screen.
     */
    private var gender: String? = null

    fun getBirthDate(): String? {
        return birthDate
    }

    fun getGender2(): String? {
        return gender
    }

    fun setBirthDate(data: String?) {
        this.birthDate = data
    }

    fun setGender(gen: String?) {
        this.gender = gen
    }

    // timestamp is in seconds
    private fun formatDate(timestamp: Long): String {
        // Example: a timestamp of 0 becomes 0 ms, which prints as "01.01.1970" when the default
        // zone is UTC.
        val sdf = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
        sdf.timeZone = TimeZone.getDefault()
        // Multiplies by 1000 because Date expects milliseconds.
        return sdf.format(Date(timestamp * 1000))
    }

    override fun getTheme(): Int = R.style.BottomSheetDialog

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // onResume and the observers use binding, and it is set here before either of them runs.
        binding = EditAccountBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * setListener should be called before the dialog is dismissed so that onDismiss can notify
     * the caller; without it, onDismiss runs an empty listener.
     */
    private var listener: () -> Unit = {}
    fun setListener(listener: () -> Unit) {
        this.listener = listener
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after super.onDismiss, so the caller is notified on every dismissal, including
        // close and a successful save.
        listener()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The loaded user is delivered through the getUserDataLiveData observer below.
        viewModel.getMe()

        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed.
        viewModel.getEditMeLiveData().observe(viewLifecycleOwner) { date: ResponseBaseModel? ->
            date?.let {

                DialogMessages.showSuccess(this, it.message.toString())
                dialog?.dismiss()
            }
        }
        viewModel.getErrorEvents().observe(viewLifecycleOwner) {
            DialogMessages.showError(this, it?.message.toString())
        }

        viewModel.getUserDataLiveData().observe(viewLifecycleOwner) {
            it?.let { date: UserDataModel ->
                val name = date.name
                gender = date.userAttributes.gender
                // Any value other than "male" is shown as female here, while the picker path below
                // shows not specified for unknown values.
                val gen =
                    if (date.userAttributes.gender == "male") getString(R.string.male) else getString(
                        R.string.female
                    )
                birthDate = formatDate(date.userAttributes.dateOfBirth)

                binding.nameEditText.setText(name)
                binding.genderText.setText("${gen}")
                binding.birthDateText.setText("${formatDate(date.userAttributes.dateOfBirth)}")

            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Listeners are assigned again on every resume, and each assignment replaces the previous
        // one.
        binding.genderContainer.setOnClickListener {
            val dialog = GenderPickerDialog()

            // Runs when the picker invokes its listener; it copies the selection into gender and
            // maps it to a label.
            fun updateGender() {
                setGender(dialog.getSelectedGender())
                binding.genderText.text = if (getGender2() == "male") {
                    getString(R.string.male)
                } else if (getGender2() == "female") {
                    getString(R.string.female)
                } else {
                    getString(R.string.not_specified)
                }
            }

            dialog.setListener {
                updateGender()
            }
            dialog.show(parentFragmentManager, "editGenderDialog")
        }

        binding.birthDateContainer.setOnClickListener {
            val dialog2 = BirthDatePickerDialog()

            fun updateBirthDate() {
                // A null or empty selection shows the not-specified label, but birthDate keeps
                // that null or empty value, so save rejects it.
                setBirthDate(dialog2.getSelectedBirthDate())
                binding.birthDateText.text = if (
                    !birthDate.isNullOrEmpty()
                ) {
                    birthDate
                } else getString(R.string.not_specified)
            }

            dialog2.setListener {
                updateBirthDate()
            }
            dialog2.show(parentFragmentManager, "editGenderDialog")
        }

        binding.saveButton.setOnClickListener {
            // Blocks saving when a field is null, empty or holds the localized not-specified text.
            if (gender.isNullOrEmpty() || birthDate.isNullOrEmpty() || gender == getString(R.string.not_specified) || birthDate == getString(R.string.not_specified)) {
                val str = getString(R.string.please_chose_your_gender)
                DialogMessages.showError(this, str)
            } else if (gender != getString(R.string.not_specified) && birthDate != getString(
                    R.string.not_specified
                )
            ) {
                // The outcome arrives through the getEditMeLiveData or getErrorEvents observers.
                viewModel.editMe(binding.nameEditText.text.toString(), gender, birthDate)
            } else {
                viewModel.editMe(binding.nameEditText.text.toString(), gender, birthDate)
            }
        }

        binding.closeButton.setOnClickListener {
            // Dismissing here also triggers onDismiss and the caller's listener.
            dialog?.dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        // The dialog window exists by onStart, so the match-parent size can be applied to it here.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }
}
