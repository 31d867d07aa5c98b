package messaging

import androidx.fragment.app.Fragment
import ui.toast.ToastHelper

/**
 * Messages of a screen as toasts: success messages in the custom toast, the rest (errors, notices)
 * in the plain one. A null message shows an empty toast.
 */
object FragmentMessenger {
    fun showMessage(fragment: Fragment, message: String?) = ToastHelper.showFragmentToast(fragment, message.orEmpty())

    fun send(fragment: Fragment, message: String?) = showMessage(fragment, message)

    fun showError(fragment: Fragment, message: String?) = showMessage(fragment, message)

    fun showErrorMessage(fragment: Fragment, message: String?) = showMessage(fragment, message)

    fun showSuccess(fragment: Fragment, message: String?) = ToastHelper.showFragmentCustomToast(fragment, message.orEmpty())

    fun showSuccessMessage(fragment: Fragment, message: String?) = showSuccess(fragment, message)
}
