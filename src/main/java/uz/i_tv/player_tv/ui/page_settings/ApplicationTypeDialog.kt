/*
 * Lets the user choose the phone or TV app type. On setup it focuses and checks the option that
 * matches the stored type. A click checks that option, saves the type to AppPreferences and shows
 * a toast. It then passes false for phone or true for TV to the listener set through setListener,
 * and dismisses the dialog.
 */
package uz.i_tv.player_tv.ui.page_settings

import android.widget.Toast
import by.kirich1409.viewbindingdelegate.viewBinding
import org.koin.android.ext.android.inject
import app.settings.AppPreferences
import uz.i_tv.core_tv.core.ui.BaseDialogFragment
import uz.i_tv.core_tv.utils.Constants
import uz.i_tv.player_tv.R
import uz.i_tv.player_tv.databinding.ChangeApplicationTypeDialogBinding

class ApplicationTypeDialog : BaseDialogFragment(R.layout.change_application_type_dialog) {

    private val binding by viewBinding(ChangeApplicationTypeDialogBinding::bind)


    private val viewModel by inject<AppPreferences>()

    override fun initViews() {
        applyWindowLayout(1)
        // Any stored value other than PHONE, including unknown ones, selects the TV option, so
        // exactly one option starts checked and focused.
        when (viewModel.appType) {
            Constants.AppType.PHONE -> {
                binding.radioOne.requestFocus()
                binding.radioOne.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0, 0, R.drawable.ic_check, 0
                )
            }

            Constants.AppType.TV -> {
                binding.radioTwo.requestFocus()
                binding.radioTwo.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0, 0, R.drawable.ic_check, 0
                )
            }

            else -> {
                binding.radioTwo.requestFocus()
                binding.radioTwo.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0, 0, R.drawable.ic_check, 0
                )
            }
        }

        // Only the clicked option gets the check icon; the other option keeps its icon because the
        // dialog closes right after.
        binding.radioOne.setOnClickListener {
            binding.radioOne.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0, 0, R.drawable.ic_check, 0
            )
            viewModel.appType = Constants.AppType.PHONE
            Toast.makeText(requireContext(), getString(R.string.app_type_changed), Toast.LENGTH_SHORT).show()
            if (this::listener.isInitialized) {
                listener.invoke(false)
            } else {
                // No listener was set (the system re-created the dialog): an empty one stands in
                setListener {}
                listener.invoke(false)
            }
            dialog?.dismiss()
        }
        binding.radioTwo.setOnClickListener {
            binding.radioTwo.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0, 0, R.drawable.ic_check, 0
            )
            viewModel.appType = Constants.AppType.TV
            Toast.makeText(requireContext(), getString(R.string.app_type_changed), Toast.LENGTH_SHORT).show()
            // Unlike the phone option, this branch skips the listener when none was set.
            if (this::listener.isInitialized) listener.invoke(true)
            dialog?.dismiss()
        }
    }

    /**
     * Set this through setListener before showing the dialog. Either option click invokes it; a
     * dialog the system re-creates has none, and its options only save the type and close it.
     */
    private lateinit var listener: (Boolean) -> Unit
    /**
     * Replaces any listener set earlier; the phone option also calls this with an empty lambda
     * when none was set.
     */
    fun setListener(listener: (Boolean) -> Unit) {
        this.listener = listener
    }
}
