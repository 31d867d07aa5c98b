/*
 * Shows a full-screen, non-cancelable dialog with two cards: one opens the system Wi-Fi settings
 * and the other opens the data roaming settings. create returns an instance with no title. onStart
 * stretches the window to match its parent each time the dialog starts. onViewCreated binds the
 * cards and turns off cancel, so back presses and outside taps do not close it. Nothing in this
 * class dismisses the dialog.
 */
package app.ui.dialogs

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.fragment.app.DialogFragment
import uz.i_tv.player.R

/**
 * Dialog to show no internet will provide button towards wifi and network related settings
 */

class NoInternetDialog : DialogFragment() {

    private lateinit var networkSettingsCard: CardView
    private lateinit var wifiCard: CardView

    companion object NoInternetDialogFactory {
        fun create(): NoInternetDialog {
            val dialog = NoInternetDialog()
            // Theme 0 leaves the theme choice to the default, and the getTheme override below
            // returns BottomSheetDialog.
            dialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
            return dialog
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
       networkSettingsCard = view.findViewById<CardView>(R.id.networkSettings)
        wifiCard = view.findViewById<CardView>(R.id.wifi_btn)

        wifiCard.setOnClickListener {
            openWifiSettings()
        }
        networkSettingsCard.setOnClickListener {
            openDataRoamingSettings()
        }
        // This changes only the Dialog, not the fragment's own isCancelable flag.
        dialog?.setCancelable(false)
    }

    private fun openDataRoamingSettings() {
        val intent = Intent(Settings.ACTION_DATA_ROAMING_SETTINGS)
        try {
            // Catching ActivityNotFoundException means that on a device without this screen, the
            // tap does nothing and the dialog stays open.
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No settings screen for this action exists on the device.
        }
    }

    private fun openWifiSettings() {
        val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No settings screen for this action exists on the device.
        }
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_lost_internet, container)
    }
}
