/*
 * Bottom sheet that inflates and binds forgot_password_dialog_tv; onSheetReady adds no behaviour,
 * so it only shows the layout.
 */
package uz.i_tv.player_tv.ui.auth

import uz.i_tv.core_tv.core.ui.BaseBottomSheetDF
import uz.i_tv.player_tv.R
import app.binding.ForgotPasswordDialogTvBinding
import by.kirich1409.viewbindingdelegate.viewBinding

class ForgotPasswordDialog : BaseBottomSheetDF(R.layout.forgot_password_dialog_tv) {

    private val binding by viewBinding(ForgotPasswordDialogTvBinding::bind)
    override fun onSheetReady() {

    }
}
