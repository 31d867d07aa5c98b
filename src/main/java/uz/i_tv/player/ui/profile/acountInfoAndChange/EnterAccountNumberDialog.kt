/*
 * Asks the user to type their account number before the account is deleted. The entry is parsed as
 * an integer and compared with the number stored in PlayerPreferences. On a match, a confirmation
 * dialog either starts postDeleteAccount or reports false through the listener and closes. The
 * delete result, errors and loading state come back through AccountInfoVM LiveData observed in
 * onViewCreated.
 */
package uz.i_tv.player.ui.profile.acountInfoAndChange

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.ui.binding.DialogEnterAccountNumberForDeleteBinding
import messaging.FragmentMessenger
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import uz.i_tv.core.model.ErrorModel
import uz.i_tv.core.model.ResponseBaseModel
import uz.i_tv.core.utils.PlayerPreferences
import uz.i_tv.player.R

@Suppress("DEPRECATION")
class EnterAccountNumberDialog : DialogFragment() {
    override fun getTheme(): Int {
        return R.style.BottomSheetDialog
    }

    private val viewModel: AccountInfoVM by viewModel()
    private lateinit var binding: DialogEnterAccountNumberForDeleteBinding
    private val accountNumberVerifier: PlayerPreferences by inject()
    private fun onConfirmClick(view: View) {
        if (binding.enterAccountNumber.text.isNullOrEmpty()) return FragmentMessenger.showError(
            this, getString(R.string.please_enter_something)
        )
        // The try yields an Int on success or the showError result on failure, so the check below
        // reads the type to tell the two apart.
        val inputAccount = try {
            Integer.parseInt(binding.enterAccountNumber.text.toString())
        } catch (e: Exception) {
            FragmentMessenger.showError(this, "Не верный лицевой счёт!")
        }
        val account = accountNumberVerifier.getAccountNumber()
        // A non-numeric entry fails the type check, and a number that differs from the stored one,
        // for example 123 against 124, fails the equality check; both end with the not-confirmed
        // message.
        if (inputAccount !is Int || account != inputAccount) {
            return FragmentMessenger.showError(
                this, getString(R.string.account_number_not_confirm)
            )
        }
        val confirmDialog = ConfirmDialogFragment()
        // A true answer from the confirmation starts the deletion request, and a false answer
        // reports false to the caller and closes this dialog. setListener must be called first,
        // because the lateinit listener is read directly.
        confirmDialog.setListenerOk {
            if (it) viewModel.postDeleteAccount()
            else {
                listener.invoke(it)
                dialog?.dismiss()
            }
        }
        confirmDialog.show(childFragmentManager, "Confirm Delete Account")
    }

    private fun onVerifyResponse(response: ResponseBaseModel<Any>?) {
        response?.let {
            // Only code 200 counts as success: the caller gets true, the stored device key is
            // cleared and the auth status is set to false before the dialog closes. Any other code
            // shows the message and leaves the dialog open, and message must be non-null in both
            // branches.
            if (it.code != 200) {
                FragmentMessenger.showError(this, it.message!!)
                binding.progressBar.visibility = View.GONE
            } else {
                FragmentMessenger.showSuccess(this, it.message!!)
                listener.invoke(true)
                accountNumberVerifier.setDeviceKey(null)
                accountNumberVerifier.setAuthStatus(false)
                binding.progressBar.visibility = View.GONE
                dialog?.dismiss()
            }
        }
    }

    private fun onVerifyError(error: ErrorModel?) {
        error?.let {
            FragmentMessenger.showError(this, it.message!!)
            binding.progressBar.visibility = View.GONE
        }
    }

    /**
     * Drives the progress bar from the view model's loading flag; responses and errors also hide
     * the bar themselves.
     */
    private fun onLoadingChanged(isLoading: Boolean) {
        if (isLoading) binding.progressBar.visibility = View.VISIBLE
        else binding.progressBar.visibility = View.GONE
    }

    private lateinit var listener: (Boolean) -> Unit

    fun setListener(listener: (Boolean) -> Unit) {
        this.listener = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DialogEnterAccountNumberForDeleteBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.saveButton.setOnClickListener { onConfirmClick(it) }
        viewModel.deleteAccountLiveData.observe(viewLifecycleOwner) { onVerifyResponse(it) }
        viewModel.errors.observe(viewLifecycleOwner) { onVerifyError(it) }
        viewModel.loading.observe(viewLifecycleOwner) { onLoadingChanged(it) }
    }
}
