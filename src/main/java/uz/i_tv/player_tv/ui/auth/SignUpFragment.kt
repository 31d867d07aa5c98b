/*
 * Runs a four-field sign-up form. Focus listeners show or hide the soft keyboard, and the
 * keyboard's done action moves focus from email to username to password to confirmation. On the
 * last field, done checks the inputs, asks for policy consent through ConfirmPolicyDialog and only
 * then calls SignUpVM.signUp. The view model's loading, success and error streams drive a progress
 * dialog, a switch to ConfirmEmailFragment, and error toasts or dialogs. The getters read the
 * fields again at submit time and at success time, so whatever the fields hold at those moments is
 * what gets sent and passed on.
 */
package uz.i_tv.player_tv.ui.auth

import android.content.Context
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.settings.AppUtils
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import uz.i_tv.core_tv.core.ui.BaseFragment
import uz.i_tv.player_tv.R
import uz.i_tv.player_tv.databinding.SignUpScreenBinding
import by.kirich1409.viewbindingdelegate.viewBinding

class SignUpFragment : BaseFragment(R.layout.sign_up_screen) {
    private val binding by viewBinding(SignUpScreenBinding::bind)
    private val vm by viewModel<SignUpVM>()
    /**
     * The dialog is built lazily, on the first loading=true emission. The same instance is then
     * shown and dismissed on every later emission.
     */
    private val progressDialog by lazy {
        with(AppUtils) { createProgressDialogForFragment() }
    }
    /**
     * Only the email is trimmed. Username and password are used exactly as typed, and the password
     * is compared raw against the confirmation field.
     */
    private fun getEmail() : String { return  binding.emailInput.text.toString().trim() }
    private fun getUsername() : String { return  binding.usernameInput.text.toString() }
    private fun getPassword() : String { return  binding.passwordInput.text.toString() }
    override fun setupViews() {
        binding.emailInput.requestFocus()
        // All four focus listeners follow one pattern. Gaining focus asks the hosting activity's
        // input method service to show the keyboard for that field. Losing focus hides it using
        // the window token of the view that lost focus.
        binding.emailInput.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                ((activity!!).getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .showSoftInput(binding.emailInput, InputMethodManager.SHOW_IMPLICIT)
            } else {
                ((activity!!).getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
                    ?.hideSoftInputFromWindow(view.windowToken, 0)
            }
        }
        binding.usernameInput.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                ((activity!!).getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .showSoftInput(binding.usernameInput, InputMethodManager.SHOW_IMPLICIT)
            } else {
                ((activity!!).getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
                    ?.hideSoftInputFromWindow(view.windowToken, 0)
            }
        }
        binding.passwordInput.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                ((activity!!).getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .showSoftInput(binding.passwordInput, InputMethodManager.SHOW_IMPLICIT)
            } else {
                ((activity!!).getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
                    ?.hideSoftInputFromWindow(view.windowToken, 0)
            }
        }
        binding.confirmPasswordInput.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                ((activity!!).getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .showSoftInput(binding.confirmPasswordInput, InputMethodManager.SHOW_IMPLICIT)
            } else {
                ((activity!!).getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
                    ?.hideSoftInputFromWindow(view.windowToken, 0)
            }
        }
        // Returning false leaves the action unconsumed, so the platform's default handling still
        // runs after focus moves to the next field.
        binding.emailInput.setOnEditorActionListener { v, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    binding.usernameInput.requestFocus()
                }

            }
            return@setOnEditorActionListener false
        }
        binding.usernameInput.setOnEditorActionListener { v, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    binding.passwordInput.requestFocus()
                }

            }
            return@setOnEditorActionListener false
        }
        binding.passwordInput.setOnEditorActionListener { v, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    binding.confirmPasswordInput.requestFocus()
                }
            }
            return@setOnEditorActionListener false
        }
        binding.confirmPasswordInput.setOnEditorActionListener { v, actionId, _ ->
            when(actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    // The confirmation field is not checked for emptiness here. With password
                    // "abc" and an empty confirmation, the mismatch branch below catches it.
                    if (getEmail().isNotEmpty() && getPassword().isNotEmpty() && getUsername().isNotEmpty()){
                        if (getPassword() != binding.confirmPasswordInput.text.toString()) {
                            showInfoToast("Поля паролей не совпадает.")
                        } else if (!with(AppUtils) { getPassword().hasMinimumLength() }){
                            showInfoToast("Добавьте в пароль символ, числа или буквы разного регистра")
                        }else {
                            // The inputs are read again when the dialog's OK listener fires.
                            // signUp runs in the fragment's lifecycleScope only when the consent
                            // box is checked. Otherwise a toast asks for consent and nothing is
                            // sent.
                            val dialog = ConfirmPolicyDialog(getUsername())
                            dialog.setOkListener { isCheck ->
                                if (isCheck){
                                    lifecycleScope.launch {
                                        vm.signUp(getEmail(), getUsername(), getPassword())
                                    }
                                } else {
                                    Toast.makeText(
                                        requireContext(),
                                        "Пожалуйста подтвердите условия пользования.",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            }
                            dialog.show(parentFragmentManager, "confirmPolicyDialog")
                        }
                    }else{
                        Toast.makeText(
                            requireContext(),
                            "Пожалуйста заполните поля.",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    // Returning true consumes the done action on the last field, whichever
                    // validation branch ran.
                    return@setOnEditorActionListener true
                }
            }
            return@setOnEditorActionListener false
        }
        vm.loading.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) {
                progressDialog.show()
            } else {
                progressDialog.dismiss()
            }
        }
        // Field initializers run during construction, so confirmEmailObserver is already set
        // before setupViews can reference it, even though it is declared below.
        vm.getSuccessData().observe(viewLifecycleOwner, confirmEmailObserver)
        // Codes 0 and 422 show only the message. Any other code is prefixed, so code 500 with "x"
        // becomes "500: x". Code 422 goes to a short toast, while every other code, including 0,
        // opens a blank dialog.
        vm.errorData.observe(viewLifecycleOwner) { error ->
            val errorText = if (error.code != 0 && error.code != 422) {
                "${error.code}: ${error.message}"
            } else {
                error.message
            }
            if (error.code == 422) {
                Toast.makeText(requireContext(), errorText, Toast.LENGTH_SHORT).show()
            } else {
                with(AppUtils) { showBlankDialog(errorText) }
            }
        }
    }
    // Opens the e-mail confirmation screen once sign-up succeeds
    private val confirmEmailObserver = Observer<Any> {
        val fragment = ConfirmEmailFragment()
        val bundle = Bundle()
        // Email and password are read from the fields when success arrives and passed under the
        // keys "mail_sign_up" and "new_password", which ConfirmEmailFragment must read with the
        // same names.
        bundle.putString("mail_sign_up", getEmail())
        bundle.putString("new_password", getPassword())
        fragment.arguments = bundle
        // Replace is committed without addToBackStack, so pressing back from the confirmation
        // screen does not return to this form.
        parentFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment)
            .commit()
    }
}
