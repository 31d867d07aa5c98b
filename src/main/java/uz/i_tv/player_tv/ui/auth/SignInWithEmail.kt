/*
 * Signs a user in from two text fields, or at once from credentials handed over in the fragment
 * arguments after sign-up. Each attempt launches on the fragment's lifecycle scope, calls
 * vm.signIn and routes every emitted result into collectSignIn. collectSignIn stores the login and
 * account name on the shared viewModel, marks the user authenticated and finishes the host
 * activity with a result code. showSessionLimit retries the same sign-in from the sessions dialog
 * callback.
 */
package uz.i_tv.player_tv.ui.auth

import android.content.Context
import android.text.method.PasswordTransformationMethod
import android.text.method.SingleLineTransformationMethod
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import uz.i_tv.core_tv.core.ui.BaseFragment
import uz.i_tv.core_tv.model.Result2 as Result
import uz.i_tv.core_tv.model.user.SessionDataModel
import uz.i_tv.core_tv.model.user.UserDataModel
import uz.i_tv.player_tv.LayoutIds
import app.binding.SignInScreenBinding
import uz.i_tv.player_tv.ui.auth.sessions.SessionsDF.Companion.show
import by.kirich1409.viewbindingdelegate.viewBinding

class SignInWithEmail : BaseFragment(LayoutIds.sign_in_screen) {

    /**
     * The binding is created from the fragment's view by the delegate, so it is usable only while
     * that view exists, as in setupViews and the listeners it sets.
     */
    private val binding: SignInScreenBinding by viewBinding(SignInScreenBinding::bind)
    private val vm: SignInTvVM by viewModel()

    override fun setupViews() {
        // Making both fields single-line means the keyboard's Enter key sends an editor action
        // rather than a newline, which the editor-action listeners below depend on.
        binding.c.apply { maxLines = 1; isSingleLine = true }

        binding.e.apply { maxLines = 1; isSingleLine = true }

        binding.c.requestFocus()

        // The empty default means a missing key skips the automatic sign-in, and so do null
        // arguments.
        val email = arguments?.getString("mail_sign_up", "")

        // Sign in right away when credentials were handed over from sign-up
        if (!email.isNullOrEmpty()) {
            // On this path both the email and the password from the arguments are trimmed before
            // sign-in.
            lifecycleScope.launch {
                vm.signIn(
                    arguments?.getString("mail_sign_up", "")!!.trim(),
                    arguments?.getString("new_password", "")!!.trim()
                ).collect(::collectSignIn)
            }
        }

        // Changing the transformation method redraws the text. Resetting the selection to the text
        // length keeps the cursor at the end, or at 0 for empty text.
        binding.f.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.e.transformationMethod = SingleLineTransformationMethod()
            } else {
                binding.e.transformationMethod = PasswordTransformationMethod()
            }
            binding.e.setSelection(binding.e.text?.length ?: 0)
        }
        // Gaining focus asks for the soft keyboard for this field, and losing focus hides it using
        // the field's own window token.
        binding.c.onFocusChangeListener = View.OnFocusChangeListener { view, b ->
            if (b) {
                (activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(
                    binding.c,
                    InputMethodManager.SHOW_IMPLICIT
                )
            } else {
                val imm: InputMethodManager? =
                    activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                imm?.hideSoftInputFromWindow(view.windowToken, 0)
            }
        }

        binding.e.onFocusChangeListener = View.OnFocusChangeListener { view, b ->
            if (b) {
                (activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(
                    binding.e,
                    InputMethodManager.SHOW_IMPLICIT
                )
            } else {
                val imm: InputMethodManager? =
                    activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                imm?.hideSoftInputFromWindow(view.windowToken, 0)
            }
        }

        // Done on binding.c only moves focus to binding.e. Returning false leaves the action to
        // the default handling as well.
        binding.c.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                binding.e.requestFocus()
            }
            false
        })

        // The email is trimmed both in the check and in the call, but the password is used as
        // typed. For example, an email of "  " shows the toast and sends nothing.
        binding.e.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (binding.c.text.toString()
                        .trim().isEmpty() || binding.e.text.toString().isEmpty()
                ) {
                    Toast.makeText(requireContext(), "Empty params", Toast.LENGTH_SHORT).show()
                } else {
                    lifecycleScope.launch {
                        vm.signIn(
                            binding.c.text.toString().trim(),
                            binding.e.text.toString()
                        ).collect(::collectSignIn)
                    }
                }
            }
            false
        })

        // Each click creates a new ForgotPasswordDialog under the same tag.
        binding.d.setOnClickListener {
            val dialog = ForgotPasswordDialog()
            dialog.show(parentFragmentManager, "ForgotPasswordDialog")
        }
    }

    override fun showSessionLimit(message: String?, sessions: List<SessionDataModel>?) {
        // A null or empty list shows no dialog. After a session is freed, sign-in is retried with
        // the current field contents, or with the handed-over credentials when the email field is empty.
        sessions?.takeIf { it.isNotEmpty() }?.let {
            show(it) {
                lifecycleScope.launch {
                    val mail = binding.c.text.toString().trim()
                    // This choice depends only on the email field. With an empty email, both
                    // values come from the arguments even if a password was typed.
                    val fromArgs = mail.isEmpty()
                    vm.signIn(
                        if (fromArgs) arguments?.getString("mail_sign_up", "").orEmpty().trim() else mail,
                        if (fromArgs) arguments?.getString("new_password", "").orEmpty().trim()
                        else binding.e.text.toString()
                    ).collect(::collectSignIn)
                }
            }
        }
    }

    /**
     * Every sign-in path funnels here. Only the lambda given to result.collect updates shared
     * state, then closes the activity.
     */
    private fun collectSignIn(result: Result<UserDataModel>) = result.collect { userModel ->
        Log.d("ITV_SIGN_IN", "${userModel.login} + ${userModel.name}")
        Log.d("FCM", viewModel.fcmToken.toString())
        viewModel.loginKey = userModel.login
        viewModel.setAccountName(userModel.name)
        viewModel.isAuthenticated = true
        // This result code reaches whichever caller started the activity for a result, and it must
        // be set before finish().
        requireActivity().setResult(-1001)
        requireActivity().finish()
    }

}
