package uz.i_tv.player_tv.ui.content

import app.binding.ConfirmBuyContentBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import uz.i_tv.core_tv.core.ui.BaseDialogFragment
import uz.i_tv.core_tv.model.user.UserDataModel
import uz.i_tv.player_tv.LayoutIds
import uz.i_tv.player_tv.StringRes
import uz.i_tv.player_tv.R.style as ThemeStyles
import android.view.View
import android.view.ViewGroup

class BuyContentDialogConfirm(
    private val paySum: String = ""
) : BaseDialogFragment(LayoutIds.confirmBuyContent) {
    private val binding by viewBinding(ConfirmBuyContentBinding::bind)
    private val viewModel by viewModel<BuyMovieVM>()
    /**
     * Set by setOkListener; a dialog the system re-creates has none, and its buttons only close it.
     */
    private lateinit var listenerOk: ((Boolean) -> Unit)

    /**
     * Displays the user's account information in the binding view.
     *
     * @param user The user's data model.
     */
    private fun showAccountInfo(user: UserDataModel?) {
        // A null user leaves the account text as it was.
        if (user != null) {
            binding.accountInfo.text = getString(
                StringRes.accountInfoFormat,
                user.accountNumber.toString(),
                user.balance.toString()
            )
        }
    }

    /**
     * Handles the click event for the OK button.
     *
     * @param view The view that was clicked.
     */
    private fun onOkClicked(view: View) {
        // The caller is told the result before the dialog is dismissed.
        if (::listenerOk.isInitialized) listenerOk.invoke(true)
        dialog?.dismiss()
    }

    private fun onCancelClicked(view: View) {
        if (::listenerOk.isInitialized) listenerOk.invoke(false)
        dialog?.dismiss()
    }

    override fun getTheme() = ThemeStyles.dialogTheme

    override fun initViews() {
        applyWindowLayout(1)

        viewModel.loadGetMe()

        viewModel.user.observe(viewLifecycleOwner, ::showAccountInfo)
        binding.okButton.setOnClickListener(::onOkClicked)
        binding.cancelButton.setOnClickListener(::onCancelClicked)
        binding.paySumText.text = getString(StringRes.paySumFormat, paySum)
    }

    override fun onStart() {
        super.onStart()
        // This runs after super.onStart, once the dialog window exists, so the full-screen size
        // applies to that window.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    fun setOkListener(listener: ((Boolean) -> Unit)) {
        this.listenerOk = listener
    }
}
