/*
 * Shows a restart prompt once a Play in-app update has finished downloading. register must run
 * first to create the update manager. resume and pause then add and remove the install-state
 * listener with the screen's lifecycle. resume also checks for a download that finished while
 * paused, which the listener would not report.
 */
package uz.i_tv.player

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus

/**
 * Watches the Play update client while the screen is resumed: once an update has been downloaded,
 * a dialog offers to restart into it.
 */
class UpdateHelper {
    private var updateManager: AppUpdateManager? = null
    private var fragmentManager: FragmentManager? = null
    /**
     * Kept in a field so the very instance registered in resume can be unregistered in pause.
     */
    private val listener = InstallStateUpdatedListener { state ->
        if (state.installStatus() == InstallStatus.DOWNLOADED) offerRestart()
    }

    fun register(activity: Activity, fragmentManager: FragmentManager) {
        updateManager = AppUpdateManagerFactory.create(activity.applicationContext)
        this.fragmentManager = fragmentManager
    }

    fun resume() {
        updateManager?.registerListener(listener)
        updateManager?.appUpdateInfo?.addOnSuccessListener { info ->
            if (info.installStatus() == InstallStatus.DOWNLOADED) offerRestart()
        }
    }

    fun pause() {
        updateManager?.unregisterListener(listener)
    }

    private fun offerRestart() {
        val fm = fragmentManager ?: return
        // Skips once state is saved, since showing then would throw, and when a dialog with this
        // tag exists, since both the listener and the resume check can report one download.
        if (fm.isStateSaved || fm.findFragmentByTag(TAG) != null) return
        RestartDialog().show(fm, TAG)
    }

    class RestartDialog : DialogFragment() {
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
            AlertDialog.Builder(requireContext())
                .setMessage(R.string.update_downloaded)
                .setPositiveButton(R.string.update_restart) { _, _ ->
                    AppUpdateManagerFactory.create(requireContext().applicationContext).completeUpdate()
                }
                .create()
    }

    private companion object {
        const val TAG = "UpdateHelper"
    }
}
