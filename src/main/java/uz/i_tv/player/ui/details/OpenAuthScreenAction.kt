/*
 * Serves as a no-argument callback that closes the unauthenticated-user dialog, then starts
 * AuthActivity through the activity's authLauncher.
 */
package uz.i_tv.player.ui.details

import android.content.Intent
import uz.i_tv.player.ui.auth.AuthActivity
import uz.i_tv.player.ui.library.UnAuthUserDialog

internal class OpenAuthScreenAction(
    private val unAuthDialog: UnAuthUserDialog,
    private val activity: MovieDetailActivity,
) : () -> Unit {
    override fun invoke() {
        openAuthScreen()
    }

    private fun openAuthScreen() {
        // The dialog is dismissed first so it is not left open behind the auth screen.
        unAuthDialog.dismiss()
        val authIntent = Intent(activity, AuthActivity::class.java)
        activity.authLauncher.launch(authIntent)
    }
}
