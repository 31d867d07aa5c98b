/*
 * Shows a full-screen welcome dialog that greets userName and displays a QR code for the
 * terms-of-use page, with its dark modules in black. The primary button passes true to the
 * listener given to setOkListener, if there is one, and then closes the dialog.
 */
package uz.i_tv.player_tv.ui.auth

import android.view.ViewGroup
import com.github.alexzhirkevich.customqrgenerator.style.Color
import com.github.alexzhirkevich.customqrgenerator.vector.createQrVectorOptions
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorColor
import uz.i_tv.player_tv.R.style as ThemeStyles
import com.github.alexzhirkevich.customqrgenerator.QrData
import uz.i_tv.core_tv.core.ui.BaseDialogFragment
import uz.i_tv.player_tv.R
import app.binding.ActionButtonsLayout

class ConfirmPolicyDialog(
    private val userName: String = "",
) : BaseDialogFragment(R.layout.action_buttons_layout) {
    private lateinit var binding: ActionButtonsLayout
    /**
     * Set by setOkListener; a dialog the system re-creates has none, and primaryButton only closes
     * it.
     */
    private lateinit var listenerOk: (Boolean) -> Unit

    /**
     * Returns the same dialogTheme that initViews passes to setStyle.
     */
    override fun getTheme(): Int = ThemeStyles.dialogTheme

    override fun initViews() {
        applyWindowLayout(1)
        setStyle(
            STYLE_NORMAL,
            ThemeStyles.dialogTheme
        )
        binding = ActionButtonsLayout.bind(requireView())
        binding.titleText.text = "${resources.getString(R.string.welcome)} $userName!"


        binding.primaryButton.setOnClickListener {
            if (::listenerOk.isInitialized) listenerOk.invoke(true)
            dialog?.dismiss()
        }
        // QR code pointing to the terms of use, drawn in black
        val data = QrData.Url("https://tv-service.example/terms-of-use")
        val options = createQrVectorOptions {
            colors {
                dark = QrVectorColor.Solid(Color(0xFF000000))
            }
        }
        val drawable = com.github.alexzhirkevich.customqrgenerator.vector.QrCodeDrawable(requireContext(), data, options)
        binding.iconImage.setImageDrawable(drawable)
    }



    override fun onStart() {
        super.onStart()


        // The dialog window exists by onStart, so stretching it to match parent here makes the
        // dialog fill the screen.
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    /**
     * Must be called before the primary button is pressed for the result to be delivered; a later
     * call replaces the earlier listener.
     */
    fun setOkListener(listener: (Boolean) -> Unit) {
        listenerOk = listener
    }
}
