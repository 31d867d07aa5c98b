/*
 * Dialog for choosing the player buffer size from four fixed values. On open it checks and focuses
 * the button matching the stored bufferSize. A click stores that button's value, passes its label
 * text to the listener, and dismisses the dialog. setListener has to be called before the first
 * click, because listener is lateinit.
 */
package uz.i_tv.player_tv.ui.page_settings

import by.kirich1409.viewbindingdelegate.viewBinding
import org.koin.android.ext.android.inject
import app.settings.AppPreferences
import uz.i_tv.core_tv.core.ui.BaseDialogFragment
import uz.i_tv.player_tv.R
import uz.i_tv.player_tv.databinding.ChooseBufferSizeDialogBinding

class ChooseBufferSizeDialog : BaseDialogFragment(R.layout.choose_buffer_size_dialog) {
    private val binding by viewBinding(ChooseBufferSizeDialogBinding::bind)
    private val settings by inject<AppPreferences>()
    /**
     * Gets the button text, not the integer stored in bufferSize, so callers that need the number
     * should read settings instead.
     */
    private lateinit var listener: (selected: String) -> Unit

    override fun initViews() {
        applyWindowLayout(1)
        // Matching is exact. A stored 600000 checks option600000, while a stored 50000 reaches
        // else and shows 30000 as chosen. The setting itself stays 50000 until an option is
        // clicked, since opening the dialog writes nothing.
        when (settings.bufferSize) {
            10000 -> {
                binding.option10000.requestFocus()
                binding.option10000.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_check,
                    0
                )
            }

            30000 -> {
                binding.option30000.requestFocus()
                binding.option30000.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_check,
                    0
                )
            }

            300000 -> {
                binding.option300000.requestFocus()
                binding.option300000.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_check,
                    0
                )
            }

            600000 -> {
                binding.option600000.requestFocus()
                binding.option600000.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_check,
                    0
                )
            }

            // Any other stored size falls back to the 30000 option
            else -> {
                binding.option30000.requestFocus()
                binding.option30000.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_check,
                    0
                )
            }
        }

        // Each of the four handlers follows the same steps with its own button and constant: draw
        // the check, write bufferSize, notify the listener, and dismiss. A new option needs a case
        // above and a handler here.
        binding.option10000.setOnClickListener {
            binding.option10000.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_check,
                0
            )
            // The value is saved before the listener runs, so the callback can read the new
            // bufferSize.
            settings.bufferSize = 10000
            listener(binding.option10000.text.toString())
            dialog?.dismiss()
        }

        binding.option30000.setOnClickListener {
            binding.option30000.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_check,
                0
            )
            settings.bufferSize = 30000
            listener(binding.option30000.text.toString())
            dialog?.dismiss()
        }

        binding.option300000.setOnClickListener {
            binding.option300000.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_check,
                0
            )
            settings.bufferSize = 300000
            listener(binding.option300000.text.toString())
            dialog?.dismiss()
        }

        binding.option600000.setOnClickListener {
            binding.option600000.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_check,
                0
            )
            settings.bufferSize = 600000
            listener(binding.option600000.text.toString())
            dialog?.dismiss()
        }
    }

    /**
     * Replaces any earlier listener; only clicks made after this call reach the new one.
     */
    fun setListener(listener: (selected: String) -> Unit) {
        this.listener = listener
    }
}
