/*
 * Lets the user edit a name, gender and birth date and send them to ProfileVM. onCreate asks for
 * the current profile, then attaches observers and listeners. The loaded profile fills the fields
 * and seeds gender, initialDate and selectedDate, which later edits replace. Birth-date text goes
 * through a mask, is checked when the field loses focus and is stored in selectedDate, while the
 * gender comes from a selection sheet. Saving calls vm.editMe, and the first non-null result sets
 * RESULT_CODE and closes the screen.
 */
package uz.i_tv.player_tv.ui.page_profile.account_detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import com.santalu.maskara.MaskStyle
import databinding.ActivityEditProfileBinding
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import mask.MaskPattern
import mask.MaskWatcher
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.settings.AppUtils
import utils.ViewUtils
import uz.i_tv.core_tv.core.ui.BaseActivity
import uz.i_tv.core_tv.model.ErrorModel2 as ErrorMessageModel
import uz.i_tv.core_tv.model.ResponseBaseModel
import uz.i_tv.core_tv.model.user.UserDataModel
import uz.i_tv.player_tv.StringRes
import uz.i_tv.player_tv.ui.page_profile.ProfileVM

class EditProfileScreen : BaseActivity() {
    private lateinit var binding: ActivityEditProfileBinding
    private val vm: ProfileVM by viewModel()
    /**
     * Gender key sent on save, such as "male" or "female"; it stays empty until the profile or the
     * sheet supplies one, and save does nothing while it is empty.
     */
    private var gender = ""
    private var initialDate = ""
    /**
     * Date text sent on save; after the profile seeds it, only losing focus on the birth-date
     * field changes it.
     */
    private var selectedDate = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditProfileBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        // The load starts before observers are attached; LiveData still delivers its latest value
        // once observeVM registers them on an active activity.
        vm.loadGetMe()

        observeVM()
        setupUI()
    }

    private fun setupUI() {
        // The template has the same shape as the dd.MM.yyyy pattern used to parse the entry on
        // focus loss.
        val mask = MaskPattern(
            template = "__.__.____",
            placeholder = '_',
            style = MaskStyle.NORMAL
        )
        val dateWatcher = MaskWatcher(mask)
        binding.birthDateEdit.addTextChangedListener(dateWatcher)

        // Gaining focus shows the soft keyboard and losing focus hides it; the birth-date field
        // does the same.
        binding.nameEdit.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                val imm =
                    getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager?
                imm!!.showSoftInput(binding.nameEdit, InputMethodManager.SHOW_IMPLICIT)
            } else {
                val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager?
                imm?.hideSoftInputFromWindow(view.windowToken, 0)
            }
        }

        binding.birthDateEdit.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                val imm =
                    getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager?
                imm!!.showSoftInput(binding.birthDateEdit, InputMethodManager.SHOW_IMPLICIT)
            } else {
                val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager?
                imm?.hideSoftInputFromWindow(view.windowToken, 0)
                val enteredDate = dateWatcher.getMaskedText()
                // SimpleDateFormat is lenient by default, so 31.02.2000 rolls to 2 March for the
                // comparison while selectedDate keeps the text as typed.
                val sdf = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())

                try {
                    val parsedDate = sdf.parse(enteredDate)

                    val currentDate = Calendar.getInstance()
                    val currentYear = currentDate.get(Calendar.YEAR)

                    val enteredCalendar = Calendar.getInstance()
                    if (parsedDate != null) {
                        enteredCalendar.setTime(parsedDate)
                    }
                    // Today or any earlier day keeps the typed text; a later day, such as
                    // tomorrow, is replaced with today's date in dd.MM.yyyy.
                    if (enteredCalendar.get(Calendar.YEAR) == currentYear &&
                        enteredCalendar.get(Calendar.DAY_OF_YEAR) == currentDate.get(Calendar.DAY_OF_YEAR)
                    ) {
                        // Дата выбрана сегодня
                        selectedDate = dateWatcher.getMaskedText()
                    } else if (enteredCalendar.before(currentDate)) {
                        // Дата ввода корректная
                        selectedDate = dateWatcher.getMaskedText()
                    } else {
                        // Дата в будущем, установим текущую дату
                        val todayDate = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(Date())
                        selectedDate = todayDate
                    }
                } catch (e: ParseException) {
                    showToast(e.message)
                }
            }
        }

        // Returning false leaves the default Done handling in place after focus moves on.
        binding.nameEdit.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                binding.birthDateEdit.requestFocus()
            }
            false
        }

        binding.birthDateEdit.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                val imm =
                    getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                // When nothing has focus, a new View is used to supply the window token.
                imm.hideSoftInputFromWindow((currentFocus ?: View(this)).windowToken, 0)
                binding.genderBtn.requestFocus()
            }
            false
        }

        binding.saveBtn.setOnClickListener { onSaveClick(it) }

        binding.genderBtn.setOnClickListener { onGenderClick(it) }
    }

    private fun observeVM() {
        vm.userData.observe(this, ::onProfileLoaded)
        vm.editResult.observe(this, ::onProfileSaved)
        vm.buttonEnabled.observe(this, ::onSaveEnabledChanged)
        vm.errorChannel.observe(this, ::onErrorReceived)
    }

    private fun onProfileLoaded(data: UserDataModel?) {
        data ?: return

        name = data.name ?: ""

        // Any other or missing gender shows the not-specified label and leaves gender empty, so
        // save stays blocked until a choice is made.
        binding.genderBtn.text = when (data.userAttributes.gender) {
            "male" -> getString(StringRes.genderMale)
            "female" -> getString(StringRes.genderFemale)
            else -> getString(StringRes.genderNotSpecified)
        }

        gender = data.userAttributes.gender.orEmpty()

        // Форматируем дату рождения для отображения
        val rawDate = data.userAttributes.dateOfBirth?.let { with(AppUtils) { it.formatDate() } }
        initialDate = rawDate.orEmpty()
        selectedDate = initialDate
        binding.birthDateEdit.setText(initialDate)

        // Focusing the name triggers its focus listener, which opens the keyboard.
        binding.nameEdit.requestFocus()
    }

    private fun onProfileSaved(result: ResponseBaseModel<Any>?) {
        // Any non-null result counts as a finished save.
        result ?: return
        setResult(RESULT_CODE)
        finish()
    }

    /** Управляет enabled-состоянием кнопки “Сохранить”. */
    private fun onSaveEnabledChanged(enabled: Boolean) {
        if (enabled) ViewUtils.enable(binding.saveBtn) else ViewUtils.disable(binding.saveBtn)
    }

    /**
     * A null message shows an empty toast.
     */
    private fun onErrorReceived(err: ErrorMessageModel) = showToast(err.message ?: "")

    /* ---------- Вспомогательные свойства ---------- */

    private var name: String
        get() = binding.nameEdit.text.toString()
        set(value) = binding.nameEdit.setText(value)

    /* ---------- Обработчики Click ---------- */

    private fun onSaveClick(view: View) {
        // With an empty name or gender the click does nothing and gives no feedback; selectedDate
        // may still be empty.
        if (name.isNotEmpty() && gender.isNotEmpty()) {
            vm.editMe(name, gender, selectedDate)
        }
    }

    private fun onGenderClick(view: View) {
        // не открываем диалог, если форма ещё не полностью загружена
        if (vm.userData.value == null) return

        // The sheet gets the current key; its callback gives an item whose title labels the button
        // and whose key becomes gender, then focus moves to save.
        with(SelectGenderBD) { this@EditProfileScreen.show(gender) {
            binding.genderBtn.text = it.title
            gender = it.key
            binding.saveBtn.requestFocus()
        } }
    }

    companion object {
        /**
         * Result code set after a successful save, for the caller to compare against.
         */
        const val RESULT_CODE = -1001
    }
}
