/*
 * A dialog that offers five fixed playback speeds as radio buttons, checks the one matching the
 * speed passed in, and reports a new choice back as a label and a multiplier. It is opened through
 * the companion show helpers from a SettingsDialogRight, which host it in that fragment's child
 * fragment manager under one fixed tag. initViews sets the initial checked button before it
 * installs the group's change listener, so the preselection does not trigger the callback. A real
 * change calls the listener and closes the dialog.
 */
package uz.i_tv.media_player_tv.uiTV.settings

import org.koin.android.ext.android.inject
import app.settings.AppPreferences
import uz.i_tv.core_tv.core.ui.BaseDialogFragment
import uz.i_tv.media_player_tv.R
import uz.i_tv.media_player_tv.databinding.TvDialogSpeedRightBinding
import by.kirich1409.viewbindingdelegate.viewBinding

/**
 * The speed argument chooses the initially checked option; the listener receives the localized
 * label and the numeric speed of the option the user picks.
 */
class SpeedDialogRight(private val speed: Float, private val listener: (String, Float) -> Unit) :
    BaseDialogFragment(R.layout.tv_dialog_speed_right) {
    private val binding by viewBinding(TvDialogSpeedRightBinding::bind)
    private val preferences: AppPreferences by inject()

    companion object {
        // The JVM name keeps this helper apart from the extension show below, which compiles to
        // the same JVM parameter list (SettingsDialogRight, Float, function).
        @JvmName("showFrom")
        fun show(fragmentActivity: SettingsDialogRight, currentSpeed: Float, onClickListener: (String, Float) -> Unit) =
            fragmentActivity.show(currentSpeed, onClickListener)

        fun SettingsDialogRight.show(
            speed: Float,
            listener: (String, Float) -> Unit
        ) {
            val tag = "SpeedDialogRight"
            val fm = childFragmentManager
            // If a dialog is already registered under this tag, no second one is created, so
            // repeated presses open it only once.
            if (fm.findFragmentByTag(tag) == null) {
                val dialog = SpeedDialogRight(speed, listener)
                dialog.show(fm, tag)
            }
        }
    }

    override fun initViews() {
        dialog?.window?.setWindowAnimations(R.style.DialogNoAnim)
        applyWindowLayout(2)
        // Exact float equality works here because 2, 1.5, 1.25, 1 and 0.5 are all exactly
        // representable in binary floating point; the incoming value must equal one of them to be
        // matched.
        if (speed == 2f) {
            binding.twoVideoSpeed.isChecked = true
            binding.twoVideoSpeed.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_quality_selected,
                0
            )
            binding.twoVideoSpeed.requestFocus()
        } else if (speed == 1.5f) {
            binding.oneAndHalfVideoSpeed.isChecked = true
            binding.oneAndHalfVideoSpeed.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_quality_selected,
                0
            )
            binding.oneAndHalfVideoSpeed.requestFocus()
        } else if (speed == 1.25f) {
            binding.oneAndOneFourthVideoSpeed.isChecked = true
            binding.oneAndOneFourthVideoSpeed.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_quality_selected,
                0
            )
            binding.oneAndOneFourthVideoSpeed.requestFocus()
        } else if (speed == 1f) {
            binding.originalSpeed.isChecked = true
            binding.originalSpeed.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_quality_selected,
                0
            )
            binding.originalSpeed.requestFocus()
        } else if (speed == 0.5f) {
            binding.halfVideoSpeed.isChecked = true
            binding.halfVideoSpeed.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_quality_selected,
                0
            )
            binding.halfVideoSpeed.requestFocus()
        } else {
            binding.originalSpeed.isChecked = true
            binding.originalSpeed.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_quality_selected,
                0
            )
            binding.originalSpeed.requestFocus()
        }

        // RadioGroup reports only changes, so picking the option that is already checked calls
        // nothing and leaves the dialog open. Each branch shows the selected icon, passes the
        // matching label and speed, then dismisses.
        binding.qualities.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == binding.twoVideoSpeed.id) {
                binding.twoVideoSpeed.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_quality_selected,
                    0
                )
                listener(getString(R.string.speed_2X), 2f)
                dialog?.dismiss()
            } else if (checkedId == binding.oneAndHalfVideoSpeed.id) {
                binding.oneAndHalfVideoSpeed.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_quality_selected,
                    0
                )
                listener(getString(R.string.speed_15X), 1.5f)
                dialog?.dismiss()
            } else if (checkedId == binding.oneAndOneFourthVideoSpeed.id) {
                binding.oneAndOneFourthVideoSpeed.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_quality_selected,
                    0
                )
                listener(getString(R.string.speed_125x), 1.25f)
                dialog?.dismiss()
            } else if (checkedId == binding.originalSpeed.id) {
                binding.originalSpeed.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_quality_selected,
                    0
                )
                listener(getString(R.string.tv_normal_speed), 1f)
                dialog?.dismiss()
            } else if (checkedId == binding.halfVideoSpeed.id) {
                binding.halfVideoSpeed.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_quality_selected,
                    0
                )
                listener(getString(R.string.speed_05X), 0.5f)
                dialog?.dismiss()
            }
        }
    }

    override fun getTheme(): Int {
        return R.style.FullScreenTransparentDialogTheme
    }

}
