/*
 * Dialog for choosing the stream type, "hls" or "dash". On open it marks the stored type with a
 * check icon at the end of its button and gives it focus. A click saves the new type, passes the
 * clicked button's label to the listener set through setListener, and dismisses the dialog.
 */
package uz.i_tv.player_tv.ui.page_settings

import by.kirich1409.viewbindingdelegate.viewBinding
import org.koin.android.ext.android.inject
import app.settings.AppPreferences
import uz.i_tv.core_tv.core.ui.BaseDialogFragment
import uz.i_tv.player_tv.R
import uz.i_tv.player_tv.databinding.ChangeStandartOfStreamBinding

class ChangeStandartOfStream : BaseDialogFragment(R.layout.change_standart_of_stream) {
    private val binding by viewBinding(ChangeStandartOfStreamBinding::bind)
    private val settings by inject<AppPreferences>()
    /**
     * Being lateinit, it must be set through setListener before either button is clicked, or the
     * click throws UninitializedPropertyAccessException.
     */
    private lateinit var listener: (selected: String) -> Unit

    override fun initViews() {
        applyWindowLayout(1)
        // Only the two exact strings mark a button; any other stored value leaves both buttons
        // without check or requested focus.
        when (settings.streamType) {
            "hls" -> {
                binding.hlsButton.requestFocus()
                binding.hlsButton.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_check,
                    0
                )
            }

            "dash" -> {
                binding.dashButton.requestFocus()
                binding.dashButton.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_check,
                    0
                )
            }
        }

        binding.hlsButton.setOnClickListener {
            binding.hlsButton.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_check,
                0
            )
            // The preference is written before the listener runs, so the callback sees the new
            // streamType. The listener receives the visible label, not the "hls" or "dash" key.
            settings.streamType = "hls"
            listener(binding.hlsButton.text.toString())
            dialog?.dismiss()
        }

        binding.dashButton.setOnClickListener {
            binding.dashButton.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_check,
                0
            )
            settings.streamType = "dash"
            listener(binding.dashButton.text.toString())
            dialog?.dismiss()
        }
    }

    fun setListener(listener: (selected: String) -> Unit) {
        this.listener = listener
    }
}
