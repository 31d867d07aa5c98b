/*
 * Shows the signed-in user's account details and routes this screen's buttons to back navigation
 * or to dialogs. setupViews asks the view model to load the user, then observes its user-data and
 * error streams, so each new value either fills the fields or shows a toast. The edit dialog's
 * listener reloads the user, so the screen refreshes through that same observer. A confirmed
 * deletion clears the stored device key and auth status before leaving the screen.
 */
package uz.i_tv.player.ui.profile.acountInfoAndChange

import android.view.View
import java.sql.Date
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import org.koin.androidx.viewmodel.ext.android.viewModel
import uz.i_tv.core.core.ui.BaseFragment
import uz.i_tv.core.model.ErrorModel
import uz.i_tv.core.model.user.UserDataModel
import uz.i_tv.player.R
import uz.i_tv.player.ui.acountInfoAndChange.ChangePasswordDialog
import uz.i_tv.player.databinding.FragmentAccountInfoBinding
import by.kirich1409.viewbindingdelegate.viewBinding

class AccountInfoFragment : BaseFragment(R.layout.fragment_account_info) {

    private val binding by viewBinding(FragmentAccountInfoBinding::bind)
    private val getViewModelOf by viewModel<AccountInfoVM>()

    override fun setupViews() {
        // LiveData gives a newly attached observer its latest value, so a result that arrives
        // before the observe call below is not lost.
        getViewModelOf.loadGetMe()
        getViewModelOf.userDataLiveData.observe(viewLifecycleOwner) {
            showUser(it)
        }
        binding.back.setOnClickListener { onBackClick(it) }
        binding.changePassword.setOnClickListener { onChangePasswordClick(it) }
        binding.editAccountInfo.setOnClickListener { onEditAccountClick(it) }
        binding.deleteAccount.setOnClickListener { onDeleteAccountClick(it) }
        getViewModelOf.errors.observe(viewLifecycleOwner) {
            showError(it)
        }
    }

    private fun showUser(data: UserDataModel?) {
        // A null user leaves both the fields and the stored preferences unchanged.
        data?.let {
            // The name and login are also saved to preferences, not only displayed.
            playerPreferences.setAccountName(it.name)
            playerPreferences.setLogin(it.login)
            binding.firstLastNameAbonent.setText(it.name)
            binding.emailAbonent.setText(it.email)
            // Only the exact lowercase values "male" and "female" map to localized strings, and
            // any other value, including an empty one, shows the fallback text.
            binding.abonentGender.setText(
                when (it.userAttributes.gender) {
                    "male" -> getString(R.string.male)
                    "female" -> getString(R.string.female)
                    else -> "Не указано"
                }
            )
            binding.dataOfBirth.setText(formatDate(it.userAttributes.dateOfBirth))
        }
    }

    // The birth date comes in seconds since the epoch
    private fun formatDate(dateOfBirth: Long): String {
        val sdf = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
        sdf.timeZone = TimeZone.getDefault()
        // Seconds are multiplied by 1000 to get milliseconds, so 86400 becomes 86400000 ms, one
        // day after the epoch, which prints as 02.01.1970 when the device zone is UTC.
        return sdf.format(Date(dateOfBirth * 1000))
    }

    private fun onBackClick(view: View) {
        activity?.onBackPressed()
    }

    private fun onChangePasswordClick(view: View) {
        ChangePasswordDialog().show(parentFragmentManager, "changePasswordDialog")
    }

    private fun onEditAccountClick(view: View) {
        val dialog = EditAccountDialog()
        // Reloading after an edit lets the userDataLiveData observer repaint the fields.
        dialog.setListener { getViewModelOf.loadGetMe() }
        dialog.show(parentFragmentManager, "editAccountDialog")
    }

    private fun onDeleteAccountClick(view: View) {
        val dialog = EnterAccountNumberDialog()
        // When deleted is false nothing happens and the user stays on this screen.
        dialog.setListener { deleted ->
            if (deleted) {
                playerPreferences.setDeviceKey(null)
                playerPreferences.setAuthStatus(false)
                requireActivity().onBackPressed()
            }
        }
        dialog.show(parentFragmentManager, "Confirm Delete Account")
    }

    private fun showError(errorModel: ErrorModel?) {
        // Null errors are ignored.
        errorModel?.let {
            showToast(it.message!!)
        }
    }
}
