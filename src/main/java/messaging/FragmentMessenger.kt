package messaging

import android.widget.Toast
import androidx.fragment.app.Fragment

/**
 * Shows a screen's message, success or error text to the user as a toast; the other message
 * packages (messages, messenger, util, bh, ui.message) name this one.
 */
object FragmentMessenger {
    val instance get() = this

    fun showMessage(fragment: Fragment, message: String?) {
        Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_LONG).show()
    }

    fun showToast(fragment: Fragment, message: String?) = showMessage(fragment, message)

    fun send(fragment: Fragment, message: String?) = showMessage(fragment, message)

    fun showSuccess(fragment: Fragment, message: String?) = showMessage(fragment, message)

    fun showSuccessMessage(fragment: Fragment, message: String?) = showMessage(fragment, message)

    fun showError(fragment: Fragment, message: String?) = showMessage(fragment, message)

    fun showErrorMessage(fragment: Fragment, message: String?) = showMessage(fragment, message)
}
