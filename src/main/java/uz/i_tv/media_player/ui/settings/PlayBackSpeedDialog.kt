/*
 * Shows a bottom sheet where the user picks one of five playback speeds, with the speed stored in
 * AppTypeStore checked first. When another option is checked, the new speed is saved to the store
 * and passed, with its label string, to the callback from setListener, and the sheet then closes.
 * setListener must be called before the user picks a speed, because listener is lateinit and
 * calling it unset throws.
 */
package uz.i_tv.media_player.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import bindings.DialogPlaybackSpeedBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.android.ext.android.inject
import resources.R
import uz.i_tv.core.utils.AppTypeStore

class PlayBackSpeedDialog : BottomSheetDialogFragment() {

    private val speedPrefs: AppTypeStore by inject()
    private lateinit var binding: DialogPlaybackSpeedBinding
    private lateinit var listener: (String, Float) -> Unit
    fun setListener(listener: (String, Float) -> Unit) { this.listener = listener }
    override fun getTheme(): Int = R.style.PlaybackSpeedBottomSheetTheme

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogPlaybackSpeedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED

        // Restore previous selection
        val current = speedPrefs.getPlaybackSpeed()
        // Compares the stored value by exact float equality. Any other value, such as 0.75f, falls
        // back to checking 1x.
        when (current) {
            2.0f  -> binding.rb2x.isChecked  = true
            1.5f  -> binding.rb15x.isChecked = true
            1.25f -> binding.rb125x.isChecked = true
            1.0f  -> binding.rb1x.isChecked  = true
            0.5f  -> binding.rb05x.isChecked = true
            else  -> binding.rb1x.isChecked  = true
        }

        // Attached only after the selection above is restored, so checking a button in code does
        // not save, notify and dismiss at once.
        binding.radioGroup.setOnCheckedChangeListener { group, checkedId ->
            onSpeedSelected(group, checkedId)
        }
    }

    private fun onSpeedSelected(group: RadioGroup, checkedId: Int) {
        // Each branch saves the speed first, then passes the label and value to the callback, then
        // dismisses the sheet. An id that matches no branch does nothing. Tapping the button that
        // is already checked causes no change event, so the sheet stays open.
        when (checkedId) {
            binding.rb2x.id -> {
                speedPrefs.setPlaybackSpeed(2.0f)
                val speed = getString(R.string.speed_2X)
                listener(speed, 2.0f)
                if (dialog != null) dialog!!.dismiss()
            }
            binding.rb15x.id -> {
                speedPrefs.setPlaybackSpeed(1.5f)
                val speed = getString(R.string.speed_15X)
                listener(speed, 1.5f)
                if (dialog != null) dialog!!.dismiss()
            }
            binding.rb125x.id -> {
                speedPrefs.setPlaybackSpeed(1.25f)
                val speed = getString(R.string.speed_125x)
                listener(speed, 1.25f)
                if (dialog != null) dialog!!.dismiss()
            }
            binding.rb1x.id -> {
                speedPrefs.setPlaybackSpeed(1.0f)
                val speed = getString(R.string.speed_1X)
                listener(speed, 1.0f)
                if (dialog != null) dialog!!.dismiss()
            }
            binding.rb05x.id -> {
                speedPrefs.setPlaybackSpeed(0.5f)
                val speed = getString(R.string.speed_05X)
                listener(speed, 0.5f)
                if (dialog != null) dialog!!.dismiss()
            }
        }
    }
}
