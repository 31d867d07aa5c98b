/*
 * Bottom-level dialog fragment built on the add-card layout; its view setup currently only calls
 * applyWindowLayout with the argument 1.
 */
package uz.i_tv.player_tv.ui.page_profile.payment

import uz.i_tv.core_tv.core.ui.BaseDialogFragment
import uz.i_tv.player_tv.R
import uz.i_tv.player_tv.databinding.TvAddCardDialogBinding
import by.kirich1409.viewbindingdelegate.viewBinding

class AddCardDialog : BaseDialogFragment(R.layout.tv_add_card_dialog) {

    private val binding by viewBinding(TvAddCardDialogBinding::bind)

    override fun initViews() {
        applyWindowLayout(1)

    }


}
