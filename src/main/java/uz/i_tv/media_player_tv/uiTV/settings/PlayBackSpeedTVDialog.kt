/*
 * Lets the user choose among five playback speeds, saves the choice to AppPreferences.playSpeed
 * and hands it to a callback. onCreateView inflates the binding that initViews later reads, so
 * that order is required. initViews checks, marks and focuses the button for the stored speed,
 * then listens for a new check. Each pick is saved, reported with its label string and followed by
 * dismissal.
 */
package uz.i_tv.media_player_tv.uiTV.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.koin.android.ext.android.inject
import app.settings.AppPreferences
import uz.i_tv.core_tv.core.ui.BaseDialogFragment
import uz.i_tv.media_player_tv.R
import uz.i_tv.media_player_tv.databinding.TvDialogPlaybackSpeedBinding

class PlayBackSpeedTVDialog : BaseDialogFragment() {

    private lateinit var binding: TvDialogPlaybackSpeedBinding

    private lateinit var listener: (String, Float) -> Unit

    /**
     * Injected through Koin; its playSpeed supplies the initial selection and receives each new
     * choice.
     */
    private val viewModel by inject<AppPreferences>()

    override fun initViews() {
        applyWindowLayout(1)
        val currentSpeed = viewModel.playSpeed

        // Exact float comparison picks the matching button. Any stored value other than the five
        // listed, for example 0.75f, falls to the else branch and shows 1x as selected.
        if (currentSpeed == 2f) {
            binding.rbSpeed2x.isChecked = true
            binding.rbSpeed2x.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check, 0)
            binding.rbSpeed2x.requestFocus()
        } else if (currentSpeed == 1.5f) {
            binding.rbSpeed15x.isChecked = true
            binding.rbSpeed15x.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check, 0)
            binding.rbSpeed15x.requestFocus()
        } else if (currentSpeed == 1.25f) {
            binding.rbSpeed125x.isChecked = true
            binding.rbSpeed125x.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check, 0)
            binding.rbSpeed125x.requestFocus()
        } else if (currentSpeed == 1f) {
            binding.rbSpeed1x.isChecked = true
            binding.rbSpeed1x.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check, 0)
            binding.rbSpeed1x.requestFocus()
        } else if (currentSpeed == 0.5f) {
            binding.rbSpeed05x.isChecked = true
            binding.rbSpeed05x.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check, 0)
            binding.rbSpeed05x.requestFocus()
        } else {
            binding.rbSpeed1x.isChecked = true
            binding.rbSpeed1x.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check, 0)
            binding.rbSpeed1x.requestFocus()
        }

        // Attached only after the initial isChecked above, so restoring the stored speed does not
        // save it again, call the listener or dismiss the dialog.
        binding.rgSpeed.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                // Each branch follows the same order: show the check icon, save to preferences,
                // call the listener with the label and speed, then dismiss. The preference is
                // therefore already updated when the callback runs.
                binding.rbSpeed2x.id -> {
                    binding.rbSpeed2x.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check, 0)
                    viewModel.playSpeed = 2f
                    listener(
                        getString(R.string.speed_2X),
                        2f
                    )
                    dialog?.dismiss()
                }

                binding.rbSpeed15x.id -> {
                    binding.rbSpeed15x.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check, 0)
                    viewModel.playSpeed = 1.5f
                    listener(
                        getString(R.string.speed_15X),
                        1.5f
                    )
                    dialog?.dismiss()
                }

                binding.rbSpeed125x.id -> {
                    binding.rbSpeed125x.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check, 0)
                    viewModel.playSpeed = 1.25f
                    listener(
                        getString(R.string.speed_125x),
                        1.25f
                    )
                    dialog?.dismiss()
                }

                binding.rbSpeed1x.id -> {
                    binding.rbSpeed1x.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check, 0)
                    viewModel.playSpeed = 1f
                    listener(
                        getString(R.string.speed_1X),
                        1f
                    )
                    dialog?.dismiss()
                }

                binding.rbSpeed05x.id -> {
                    binding.rbSpeed05x.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check, 0)
                    viewModel.playSpeed = 0.5f
                    listener(
                        getString(R.string.speed_05X),
                        0.5f
                    )
                    dialog?.dismiss()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = TvDialogPlaybackSpeedBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Must be called before the user selects a speed, because listener is lateinit and reading it
     * while unset throws UninitializedPropertyAccessException.
     */
    fun setSpeedListener(listener: (String, Float) -> Unit) {
        this.listener = listener
    }
}
