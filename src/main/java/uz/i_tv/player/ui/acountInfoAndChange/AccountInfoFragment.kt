/*
 * Shows the current user's name, email, gender and birthday from AccountInfoVM's user LiveData,
 * which it observes with the view lifecycle. The data is requested when the view is created and
 * again after the edit dialog reports a change, so the same observer refreshes the fields. The
 * change-password and edit buttons open dialogs on the parent fragment manager.
 */
package uz.i_tv.player.ui.acountInfoAndChange

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import java.sql.Date
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import org.koin.androidx.viewmodel.ext.android.viewModel
import databinding.FragmentAccountInfoBinding
import uz.i_tv.core.model.user.UserDataModel
import uz.i_tv.player.R
import uz.i_tv.player.vm.AccountInfoVM

class AccountInfoFragment : Fragment() {

    private lateinit var binding: FragmentAccountInfoBinding
    private val viewModel by viewModel<AccountInfoVM>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAccountInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so coming back from the back stack fetches the user again.
        viewModel.getMe()

        viewModel.getUserDataLiveData().observe(viewLifecycleOwner) {
            onUserLoaded(it)
        }

        binding.backButton.setOnClickListener { onBackClicked(it) }
        binding.changePasswordButton.setOnClickListener { onChangePasswordClicked(it) }
        binding.editAccountButton.setOnClickListener { onEditAccountClicked(it) }
    }

    /**
     * The date is rendered in the device's zone and locale. For example, a value of 0 becomes 0 ms
     * and formats as 01.01.1970 in UTC.
     */
    private fun formatDate(timestamp: Long): String {
        val dateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
        dateFormat.timeZone = TimeZone.getDefault()
        val date = Date(timestamp * 1000) // timestamp secondda bo'lsa
        return dateFormat.format(date)
    }

    /**
     * A null model is ignored, so the fields keep their previous text. A gender other than "male"
     * or "female" gets the fixed fallback label.
     */
    private fun onUserLoaded(userDataModel: UserDataModel?) {
        userDataModel?.let {
            binding.userName.text = it.name
            binding.userEmail.text = it.email
            binding.userGender.text = when (it.userAttributes.gender) {
                "male" -> getString(R.string.male)
                "female" -> getString(R.string.female)
                else -> "Не указано"
            }
            binding.userBirthday.text = formatDate(it.userAttributes.dateOfBirth)
        }
    }

    private fun onBackClicked(view: View) {
        activity?.onBackPressed()
    }

    private fun onChangePasswordClicked(view: View) {
        val dialog = ChangePasswordDialog()
        dialog.show(parentFragmentManager, "changePassswordDialog")
    }

    private fun onEditAccountClicked(view: View) {
        val dialog = EditAccountDialog()
        // After the edit dialog signals a change, the user data is requested again, and the
        // existing observer repaints the fields.
        dialog.setListener {
            viewModel.getMe()
        }
        dialog.show(parentFragmentManager, "editAccountDialog")
    }
}
