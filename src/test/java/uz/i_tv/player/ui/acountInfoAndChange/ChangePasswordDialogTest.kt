/*
 * Tests for ChangePasswordDialog, opened from AccountInfoFragment with the ProfileTestBase helpers
 * against the stub server's user stored under email. A matching repeat changes the stored password
 * and closes the dialog; a mismatch shows a toast and leaves both the password and the dialog
 * unchanged.
 */
package uz.i_tv.player.ui.acountInfoAndChange

import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import uz.i_tv.player.R
import uz.i_tv.player.ui.profile.ProfileTestBase
import uz.i_tv.player.ui.profile.acountInfoAndChange.AccountInfoFragment

/** The account page's "change password" opens the older ChangePasswordDialog, which changes it on the server. */
class ChangePasswordDialogTest : ProfileTestBase() {

    private fun openDialog(): ChangePasswordDialog {
        val page = page(AccountInfoFragment())
        page.requireView().v<android.view.View>(R.id.changePassword).tap()
        // The dialog is found by its tag in the page's parent manager, and the cast fails if that
        // fragment is of another type.
        return dialog(page.parentFragmentManager, "changePasswordDialog") as ChangePasswordDialog
    }

    /**
     * The three fields are filled in order and then save is tapped.
     */
    private fun ChangePasswordDialog.fill(old: String, new: String, again: String) = requireView().run {
        v<EditText>(R.id.enterOldPassword).type(old)
        v<EditText>(R.id.enterNewPassword).type(new)
        v<EditText>(R.id.enterNewPasswordAgain).type(again)
        v<android.view.View>(R.id.saveButton).tap()
    }

    @Test fun changesThePassword() {
        val dialog = openDialog()
        dialog.fill("secret1", "newpass12", "newpass12")
        // Dismissal counts either as no dialog object at all or as a dialog that is no longer
        // showing.
        until("dismissed") { dialog.dialog == null || !dialog.dialog!!.isShowing }
        assertEquals("newpass12", server.users[email]!!.get("password").asString)
    }

    @Test fun mismatchedRepeatKeepsTheDialogOpen() {
        val dialog = openDialog()
        dialog.fill("secret1", "newpass12", "newpass13")
        // The toast and the open dialog are checked right after the tap, with no polling.
        assertNotNull(ShadowToast.getTextOfLatestToast())
        assertEquals(true, dialog.dialog?.isShowing)
        assertEquals("secret1", server.users[email]!!.get("password").asString)
    }
}
