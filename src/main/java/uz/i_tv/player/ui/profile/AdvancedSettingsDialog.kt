/*
 * Lets the user view and change player settings stored in PlayerPreferences: buffer size, stream
 * type, app type and landscape playback. setupViews first reads each stored value and checks the
 * matching control. When a buffer size or stream type is not recognised, it checks a default and
 * writes that default back. Only after that does it attach listeners that persist each later
 * change, so the initial programmatic checks do not trigger any writes.
 */
package uz.i_tv.player.ui.profile

import android.widget.Toast
import androidx.core.graphics.toColorInt
import by.kirich1409.viewbindingdelegate.viewBinding
import org.koin.android.ext.android.inject
import uz.i_tv.core.core.ui.BaseDialogFragment
import uz.i_tv.core.utils.Constants.AppType
import uz.i_tv.core.utils.PlayerPreferences
import uz.i_tv.player.R
import uz.i_tv.player.databinding.AdvancedSettingsDialogBinding

class AdvancedSettingsDialog : BaseDialogFragment(R.layout.advanced_settings_dialog) {
    /**
     * Despite its name, this is the PlayerPreferences instance injected by Koin; every read and
     * write in this dialog goes straight to it.
     */
    private val viewModel by inject<PlayerPreferences>()
    private val binding by viewBinding(AdvancedSettingsDialogBinding::bind)

    override fun setupViews() {
        setDialogLayout(1)
        with(binding) {
            playerOrientationModeSwitch.apply {
                // Blank labels keep the switch free of on/off text.
                labelOn = ""
                labelOff = ""
            }
            backImg.setOnClickListener { dismiss() }

            // Stored values 10_000, 30_000, 600_000 and 1_800_000 select the sec10, sec30, min10
            // and min30 buttons respectively.
            when (viewModel.getBufferSize()) {
                30_000 -> sec30RB.isChecked = true
                10_000 -> sec10RB.isChecked = true
                600_000 -> min10RB.isChecked = true
                1_800_000 -> min30RB.isChecked = true
                else -> {
                    sec30RB.isChecked = true
                    viewModel.setBufferSize(30_000)
                }
            }

            when (viewModel.getStreamType()) {
                "dash" -> dashRB.isChecked = true
                "hls" -> hlsRB.isChecked = true
                else -> {
                    // An unknown or unset stream type becomes "dash" in both the UI and the
                    // preferences.
                    dashRB.isChecked = true
                    viewModel.setStreamType("dash")
                }
            }

            // For any other app type, no button is checked and nothing is written.
            when (viewModel.getAppType()) {
                AppType.PHONE -> mobileRB.isChecked = true
                AppType.TV -> androidTVRB.isChecked = true
                else -> {}
            }

            // The switch's on-colour follows the stored mode: dark grey when off and green when
            // on. The toggle listener below applies the same colours.
            when (viewModel.isPlayerLandscapeMode()) {
                false -> {
                    playerOrientationModeSwitch.setOn(false)
                    playerOrientationModeSwitch.colorOn = "#303030".toColorInt()
                }
                true -> {
                    playerOrientationModeSwitch.setOn(true)
                    playerOrientationModeSwitch.colorOn = "#52B038".toColorInt()
                }
            }

            // These listeners are attached after the initial checks above, so restoring the saved
            // state does not write it back again.
            bufferSizeRG.setOnCheckedChangeListener { _, checkedId ->
                when (checkedId) {
                    R.id.min10RB -> viewModel.setBufferSize(600_000)
                    R.id.min30RB -> viewModel.setBufferSize(1_800_000)
                    R.id.sec10RB -> viewModel.setBufferSize(10_000)
                    R.id.sec30RB -> viewModel.setBufferSize(30_000)
                }
            }
            streamTypeRG.setOnCheckedChangeListener { _, checkedId ->
                when (checkedId) {
                    R.id.dashRB -> viewModel.setStreamType("dash")
                    R.id.hlsRB -> viewModel.setStreamType("hls")
                }
            }
            appTypeRG.setOnCheckedChangeListener { _, checkedId ->
                when (checkedId) {
                    R.id.mobileRB -> viewModel.setAppType(AppType.PHONE)
                    // Only switching to TV shows a toast asking for a restart; choosing phone just
                    // stores the value.
                    R.id.androidTVRB -> {
                        viewModel.setAppType(AppType.TV)
                        Toast.makeText(requireContext(), getString(R.string.restart_app), Toast.LENGTH_SHORT).show()
                    }
                }
            }

            playerOrientationModeSwitch.setOnToggledListener { _, isOn ->
                viewModel.setPlayerLandscapeMode(isOn)
                when (isOn) {
                    false -> playerOrientationModeSwitch.colorOn = "#303030".toColorInt()
                    true -> playerOrientationModeSwitch.colorOn = "#52B038".toColorInt()
                }
            }
        }
    }

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme
}
