/*
 * Dialog that lets the user turn spoiler mode on or off, storing the choice in AppPreferences and
 * passing it to a callback supplied by the caller. On opening it reads the stored value, focuses
 * the matching button and puts a check icon at that button's end. Clicking either button marks it,
 * writes the new value, calls the listener with the same boolean and dismisses the dialog.
 */
package uz.i_tv.player_tv.ui.page_settings

import databinding.ChangeSpoylerModeDialogBinding
import org.koin.android.ext.android.inject
import app.settings.AppPreferences
import uz.i_tv.core_tv.core.ui.BaseDialogFragment
import uz.i_tv.player_tv.DrawableIds
import uz.i_tv.player_tv.LayoutIds
import viewbinding.FragmentBindingFactory

class SpoylerModeChangeDialog : BaseDialogFragment(LayoutIds.SPOILER_MODE_DIALOG) {
    private val binding by FragmentBindingFactory.viewBinding(
        this,
        ChangeSpoylerModeDialogBinding::bind
    )

    private val viewModel: AppPreferences by inject()
    /**
     * setListener must be called before either button is clicked, because reading an unset
     * lateinit property throws UninitializedPropertyAccessException.
     */
    private lateinit var listener: (Boolean) -> Unit

    override fun initViews() {
        applyWindowLayout(1)
        val value = viewModel.spoilerMode
        if (value) {
            binding.enableButton.requestFocus()
            // Relative drawables put the check on the end side: the right in left-to-right layouts
            // and the left in right-to-left ones.
            binding.enableButton.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                DrawableIds.CHECK,
                0
            )
        } else if (!value) {
            binding.disableButton.requestFocus()
            binding.disableButton.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                DrawableIds.CHECK,
                0
            )
        }

        binding.enableButton.setOnClickListener {
            binding.enableButton.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                DrawableIds.CHECK,
                0
            )
            // The preference is written before the listener runs, so a callback that reads it sees
            // the new value.
            viewModel.spoilerMode = true
            listener.invoke(true)
            dialog?.dismiss()
        }

        binding.disableButton.setOnClickListener {
            binding.disableButton.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                DrawableIds.CHECK,
                0
            )
            viewModel.spoilerMode = false
            listener.invoke(false)
            dialog?.dismiss()
        }
    }

    fun setListener(listener: (Boolean) -> Unit) {
        this.listener = listener
    }

}
